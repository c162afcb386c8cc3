/*
 * Confirm-payment body for FNPL, serialized by Gson under confirmPayment in
 * FNPLConfirmPaymentRequest; it carries two identifiers and the same PaymentMethodRequest type
 * that SetPayment uses.
 */
package in.solsavia.android.data.remote.payments.model.FNPL.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FNPLConfirmPayment {

    /**
     * Key casing differs per field (IndigoTransactionId, OrderId, then paymentMethodRequest), and
     * Gson matches keys exactly, so keep each annotation as written.
     */
    @Expose
    @SerializedName("IndigoTransactionId")
    private String indigoTransactionId;

    @Expose
    @SerializedName("OrderId")
    private String OrderId;

    @Expose
    @SerializedName("paymentMethodRequest")
    private PaymentMethodRequest paymentMethodRequest;

    public String getIndigoTransactionId() {
        return indigoTransactionId;
    }

    public String getOrderId() {
        return OrderId;
    }

    public PaymentMethodRequest getPaymentMethodRequest() {
        return paymentMethodRequest;
    }

    public void setIndigoTransactionId(String indigoTransactionId) {
        this.indigoTransactionId = indigoTransactionId;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public void setPaymentMethodRequest(PaymentMethodRequest paymentMethodRequest) {
        this.paymentMethodRequest = paymentMethodRequest;
    }
}
