/*
 * Gson wrapper whose single key paymentCustomerCreditsv2 holds one PaymentCustomerCreditsv2; Data
 * can reach the credits through this wrapper or through its own key of the same name.
 */
package in.solsavia.android.data.remote.payments.model.availableCredit.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AvailableCredits {

    @Expose
    @SerializedName("paymentCustomerCreditsv2")
    private PaymentCustomerCreditsv2 paymentCustomerCreditsv2;

    public PaymentCustomerCreditsv2 getPaymentCustomerCreditsv2() {
        return paymentCustomerCreditsv2;
    }

    public void setPaymentCustomerCreditsv2(PaymentCustomerCreditsv2 paymentCustomerCreditsv2) {
        this.paymentCustomerCreditsv2 = paymentCustomerCreditsv2;
    }
}
