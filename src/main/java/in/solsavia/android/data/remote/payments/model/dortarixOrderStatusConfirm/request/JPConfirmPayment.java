/*
 * Travels under the confirmPayment key of the status-confirm request. Callers set the order id,
 * the transaction id and the method through setters, and with Gson's default settings any that
 * stay null are left out.
 */
package in.solsavia.android.data.remote.payments.model.dortarixOrderStatusConfirm.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The order paid through the payment SDK, the app's transaction id and the payment method. */
public class JPConfirmPayment {
    @SerializedName("orderId") @Expose private String orderId;
    @SerializedName("indigoTransactionId") @Expose private String indigoTransactionId;
    @SerializedName("paymentMethodRequest") @Expose private JPConfirmPaymentMethodRequest paymentMethodRequest;
    public void setOrderId(String orderId) { this.orderId = orderId; }
    public void setIndigoTransactionId(String indigoTransactionId) { this.indigoTransactionId = indigoTransactionId; }
    public void setPaymentMethodRequest(JPConfirmPaymentMethodRequest paymentMethodRequest) { this.paymentMethodRequest = paymentMethodRequest; }
}
