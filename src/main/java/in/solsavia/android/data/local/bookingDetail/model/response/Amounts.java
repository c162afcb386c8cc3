/*
 * Realm and Gson model for an amount and its currency code.
 */
package in.solsavia.android.data.local.bookingDetail.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;

public class Amounts extends RealmObject {
    /**
     * A boxed Double, so it is null when the JSON omits amount, and unboxing it then throws.
     */
    @Expose
    @SerializedName("amount")
    private Double amount;
    @Expose
    @SerializedName("currencyCode")
    private String currencyCode;

    public Double getAmount() {
        return amount;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }
}
