/*
 * Amount and method code for one payment, shared by the initiate body through SetPayment and the
 * confirm body through ConfirmPayment.
 */
package in.solsavia.android.data.remote.payments.model.razorPay.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentMethodRequest {
    /**
     * A double, so a value such as 1999.5 keeps its fraction, and an unset amount is still sent as
     * 0.0.
     */
    @SerializedName("amount")
    @Expose
    private double amount;
    @SerializedName("paymentMethodCode")
    @Expose
    private String paymentMethodCode;

    public double getAmount() {
        return amount;
    }

    public String getPaymentMethodCode() {
        return paymentMethodCode;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setPaymentMethodCode(String paymentMethodCode) {
        this.paymentMethodCode = paymentMethodCode;
    }
}
