/*
 * Holds the ccAvenuePaymentOptions part of a payment response, nesting one PaymentOptions under
 * the "paymentOptions" key, which stays null when that key is missing.
 */
package in.solsavia.android.data.remote.resources.model.paymentOptions.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CcAvenuePaymentOptions {
    @SerializedName("paymentOptions")
    @Expose
    private PaymentOptions paymentOptions;

    public PaymentOptions getPaymentOptions() {
        return paymentOptions;
    }

    public void setPaymentOptions(PaymentOptions paymentOptions) {
        this.paymentOptions = paymentOptions;
    }

}
