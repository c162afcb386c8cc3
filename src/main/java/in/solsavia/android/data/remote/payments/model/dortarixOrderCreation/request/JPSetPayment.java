package in.solsavia.android.data.remote.payments.model.dortarixOrderCreation.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The payment to set on the order: the UPI address (empty when none) and the payment method. */
public class JPSetPayment {
    @SerializedName("upiVpa") @Expose private String upiVpa;
    @SerializedName("paymentMethodRequest") @Expose private JPPaymentMethodRequest paymentMethodRequest;
    public void setUpiVpa(String upiVpa) { this.upiVpa = upiVpa; }
    public void setPaymentMethodRequest(JPPaymentMethodRequest paymentMethodRequest) { this.paymentMethodRequest = paymentMethodRequest; }
}
