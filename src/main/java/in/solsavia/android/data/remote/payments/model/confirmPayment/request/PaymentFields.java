package in.solsavia.android.data.remote.payments.model.confirmPayment.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One field of a payment method (card number, billing name …): its key and value. */
public class PaymentFields {
    @SerializedName("key") @Expose private String key;
    @SerializedName("value") @Expose private String value;

    public PaymentFields(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
