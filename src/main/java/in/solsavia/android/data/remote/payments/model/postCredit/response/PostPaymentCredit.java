/*
 * Sits between Data and PaymentCustomerCreditsAddv2. Gson maps the JSON key
 * indigoPaymentCustomerCreditsAddv2 to a field with a shorter name, so that key, not the field
 * name, must match the JSON.
 */
package in.solsavia.android.data.remote.payments.model.postCredit.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PostPaymentCredit {

    @SerializedName("indigoPaymentCustomerCreditsAddv2")
    @Expose
    private PaymentCustomerCreditsAddv2 paymentCustomerCreditsAddv2;

    public PaymentCustomerCreditsAddv2 getPaymentCustomerCreditsAddv2() {
        return paymentCustomerCreditsAddv2;
    }

    public void setPaymentCustomerCreditsAddv2(PaymentCustomerCreditsAddv2 paymentCustomerCreditsAddv2) {
        this.paymentCustomerCreditsAddv2 = paymentCustomerCreditsAddv2;
    }
}
