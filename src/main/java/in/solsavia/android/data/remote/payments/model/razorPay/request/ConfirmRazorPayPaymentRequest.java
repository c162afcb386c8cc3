/*
 * Outermost body of the confirm call: wraps ConfirmPayment under "confirmPayment" and adds the
 * flex-pay flag.
 */
package in.solsavia.android.data.remote.payments.model.razorPay.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConfirmRazorPayPaymentRequest {
    @SerializedName("confirmPayment")
    @Expose
    private ConfirmPayment confirmPayment;
    /**
     * Primitive, so it is always serialized and goes out as false unless setFlexPay(true) is
     * called; the accessors are isFlexPay and setFlexPay while the JSON key stays "isFlexPay".
     */
    @SerializedName("isFlexPay")
    @Expose
    private boolean isFlexPay;

    public ConfirmPayment getConfirmPayment() {
        return confirmPayment;
    }

    public boolean isFlexPay() {
        return isFlexPay;
    }

    public void setConfirmPayment(ConfirmPayment confirmPayment) {
        this.confirmPayment = confirmPayment;
    }

    public void setFlexPay(boolean flexPay) {
        isFlexPay = flexPay;
    }
}
