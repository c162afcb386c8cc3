/*
 * Top-level holder whose JSON "data" key is mapped to PaymentUpiResponse. getData returns null if
 * that key is missing.
 */
package in.solsavia.android.data.remote.resources.model.paymentOptions.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentUpiData {
    @SerializedName("data")
    @Expose
    private PaymentUpiResponse data;

    public PaymentUpiResponse getData() {
        return data;
    }

    public void setData(PaymentUpiResponse data) {
        this.data = data;
    }
}
