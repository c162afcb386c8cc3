package in.solsavia.android.data.remote.rewardsDashboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A tab of the rewards transactions: its title and the transaction type it lists. */
public class RewardTransactionType {
    @SerializedName("title") @Expose private String title;
    @SerializedName("transactionType") @Expose private String transactionType;
    public String getTitle() { return title; }
    public String getTransactionType() { return transactionType; }
}
