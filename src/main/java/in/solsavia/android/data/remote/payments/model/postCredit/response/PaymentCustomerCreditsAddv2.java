/*
 * Pairs the Payment from a customer credit add with threeDSecure. threeDSecure is typed as Object,
 * so Gson keeps whatever JSON shape arrives, and either getter returns null when its key is
 * missing.
 */
package in.solsavia.android.data.remote.payments.model.postCredit.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentCustomerCreditsAddv2 {

    @SerializedName("payment")
    @Expose
    private Payment payment;
    @SerializedName("threeDSecure")
    @Expose
    private Object threeDSecure;

    public Payment getPayment() {
        return payment;
    }

    public Object getThreeDSecure() {
        return threeDSecure;
    }

    public void setPayment(Payment payment) {
        this.payment = payment;
    }

    public void setThreeDSecure(Object threeDSecure) {
        this.threeDSecure = threeDSecure;
    }
}
