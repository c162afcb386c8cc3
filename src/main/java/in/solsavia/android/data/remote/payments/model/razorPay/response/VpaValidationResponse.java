package in.solsavia.android.data.remote.payments.model.razorPay.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Whether a UPI address (VPA) is valid, and whose it is. */
public class VpaValidationResponse {
    @SerializedName("success") @Expose private boolean success;
    public boolean isSuccess() { return success; }
}
