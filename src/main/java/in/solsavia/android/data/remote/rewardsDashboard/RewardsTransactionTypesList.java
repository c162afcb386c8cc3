/*
 * Wraps the rewardTransactionTypes JSON array as a list of RewardTransactionType items. The field
 * starts null, so if that key is absent from the response, the getter returns null rather than an
 * empty list.
 */
package in.solsavia.android.data.remote.rewardsDashboard;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RewardsTransactionTypesList {

    @SerializedName("rewardTransactionTypes")
    @Expose
    private List<RewardTransactionType> rewardTransactionTypes = null;

    public List<RewardTransactionType> getRewardTransactionTypes() {
        return rewardTransactionTypes;
    }

    public void setRewardTransactionTypes(List<RewardTransactionType> rewardTransactionTypes) {
        this.rewardTransactionTypes = rewardTransactionTypes;
    }

}
