package in.solsavia.android.data.remote.payments.model.creditShell.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The amount to pay from the booking credit. */
public class Request {
    @SerializedName("amount") @Expose private double amount;
    public void setAmount(double amount) { this.amount = amount; }
}
