/*
 * Payment part of InitiateFNPLPaymentRequest, written under setPayment: a PaymentMethodRequest
 * plus a upiVpa string.
 */
package in.solsavia.android.data.remote.payments.model.FNPL.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SetPayment {

    @Expose
    @SerializedName("paymentMethodRequest")
    private PaymentMethodRequest paymentMethodRequest;

    /**
     * Either field can be null, and Gson then omits its key by default; a null upiVpa leaves only
     * paymentMethodRequest.
     */
    @Expose
    @SerializedName("upiVpa")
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
