/*
 * Response wrapper that pairs a RewardData under the JSON key data with a Metadata under metadata.
 * The data key holds a different type than in RedemptionTransactionDataModel.
 */
package in.solsavia.android.ui.modules.userProfile.indigoRewards.dao;

import in.solsavia.android.data.remote.user.model.login.response.Metadata;

import com.google.gson.annotations.SerializedName;

public class TransactionDataModel {

	@SerializedName("data")
	private RewardData mData;


	@SerializedName("metadata")
	private Metadata metadata;



	public RewardData getData() {
		return mData;
	}

	public Metadata getMetadata() {
		return metadata;
	}

	public void setData(RewardData data) {
		mData = data;
	}

	public void setMetadata(Metadata metadata) {
		this.metadata = metadata;
	}
}
