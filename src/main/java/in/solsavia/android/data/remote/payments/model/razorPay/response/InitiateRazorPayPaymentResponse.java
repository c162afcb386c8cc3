/*
 * Gson target for the UPI or pay-later initiation reply, exposing only its data object.
 */
package in.solsavia.android.data.remote.payments.model.razorPay.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The UPI / pay-later initiation answer. */
public class InitiateRazorPayPaymentResponse {
    /**
     * Null if the reply carries no data key.
     */
    @SerializedName("data") @Expose private Data data;
    public Data getData() { return data; }
}
