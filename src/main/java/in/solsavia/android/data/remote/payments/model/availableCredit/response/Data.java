/*
 * Available-credit response payload: Gson fills a nested availableCredits wrapper, a direct
 * paymentCustomerCreditsv2 object, or both, depending on which keys the JSON carries.
 */
package in.solsavia.android.data.remote.payments.model.availableCredit.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @Expose
    @SerializedName("availableCredits")
    private AvailableCredits availableCredits;

    /**
     * No setter exists, so only Gson's reflective field writes set this value.
     */
    @Expose
    @SerializedName("paymentCustomerCreditsv2")
    private PaymentCustomerCreditsv2 paymentCustomerCreditsv2;

    public AvailableCredits getAvailableCredits() {
        return availableCredits;
    }

    public PaymentCustomerCreditsv2 getPaymentCustomerCreditsv2() {
        return paymentCustomerCreditsv2;
    }

    public void setAvailableCredits(AvailableCredits availableCredits) {
        this.availableCredits = availableCredits;
    }
}
