package in.solsavia.android.data.remote.booking.model.feelist.response;

import com.google.gson.annotations.SerializedName;

/** One fee of the fee list: its code and amount. */
public class DataItemItem {
    @SerializedName("code")
    private String code;
    @SerializedName("amount")
    private double amount;

    public String getCode() {
        return code;
    }

    public double getAmount() {
        return amount;
    }
}
