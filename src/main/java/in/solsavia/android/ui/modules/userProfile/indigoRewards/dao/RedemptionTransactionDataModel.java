package in.solsavia.android.ui.modules.userProfile.indigoRewards.dao;

import in.solsavia.android.data.remote.user.model.login.response.Metadata;

import kb.c_2;

/**
 * Holds the "data" and "metadata" entries. Here "data" is an IndigoRewardPointTransaction, not the
 * RewardData used by TransactionDataModel.
 */
public class RedemptionTransactionDataModel {

	@c_2("data")
	private IndigoRewardPointTransaction indigoRewardPointTransaction;

	@c_2("metadata")
	private Metadata metadata;

	public IndigoRewardPointTransaction getIndigoRewardPointTransaction() {
		return indigoRewardPointTransaction;
	}

	public Metadata getMetadata() {
		return metadata;
	}

	public void setIndigoRewardPointTransaction(IndigoRewardPointTransaction indigoRewardPointTransaction) {
		this.indigoRewardPointTransaction = indigoRewardPointTransaction;
	}

	public void setMetadata(Metadata metadata) {
		this.metadata = metadata;
	}
}
