/*
 * Part of the confirm-payment request body: pairs an order id with the method and amount being
 * paid, and ConfirmRazorPayPaymentRequest nests it under "confirmPayment".
 */
package in.solsavia.android.data.remote.payments.model.razorPay.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConfirmPayment {
    /**
     * SetPayment uses this same type, so one object shape carries the amount and method code in
     * both the initiate and confirm bodies.
     */
    @SerializedName("paymentMethodRequest")
    @Expose
    private PaymentMethodRequest paymentMethodRequest;
    /**
     * If left null, Gson omits the key by default rather than sending null.
     */
    @SerializedName("razorPayOrderId")
    @Expose
    private String razorPayOrderId;

    public PaymentMethodRequest getPaymentMethodRequest() {
        return paymentMethodRequest;
    }

    public String getRazorPayOrderId() {
        return razorPayOrderId;
    }

    public void setPaymentMethodRequest(PaymentMethodRequest paymentMethodRequest) {
        this.paymentMethodRequest = paymentMethodRequest;
    }

    public void setRazorPayOrderId(String razorPayOrderId) {
        this.razorPayOrderId = razorPayOrderId;
    }
}
