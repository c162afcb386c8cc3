/*
 * The payment choice inside the initiate body: the method and amount, plus an upiVpa string.
 */
package in.solsavia.android.data.remote.payments.model.razorPay.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SetPayment {
    @SerializedName("paymentMethodRequest")
    @Expose
    private PaymentMethodRequest paymentMethodRequest;
    /**
     * Sent only when set, since Gson drops null fields by default.
     */
    @SerializedName("upiVpa")
    @Expose
    private String upiVpa;

    public PaymentMethodRequest getPaymentMethodRequest() {
        return paymentMethodRequest;
    }

    public String getUpiVpa() {
        return upiVpa;
    }

    public void setPaymentMethodRequest(PaymentMethodRequest paymentMethodRequest) {
        this.paymentMethodRequest = paymentMethodRequest;
    }

    public void setUpiVpa(String upiVpa) {
        this.upiVpa = upiVpa;
    }
}
