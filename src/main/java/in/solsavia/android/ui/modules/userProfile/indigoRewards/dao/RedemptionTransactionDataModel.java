/*
 * Response wrapper that Gson fills from a JSON object whose data key holds an
 * IndigoRewardPointTransaction and whose metadata key holds a Metadata. Either field stays null
 * when its key is absent.
 */
package in.solsavia.android.ui.modules.userProfile.indigoRewards.dao;

import in.solsavia.android.data.remote.user.model.login.response.Metadata;

import com.google.gson.annotations.SerializedName;

public class RedemptionTransactionDataModel {

	@SerializedName("data")
	private IndigoRewardPointTransaction indigoRewardPointTransaction;

	@SerializedName("metadata")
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
