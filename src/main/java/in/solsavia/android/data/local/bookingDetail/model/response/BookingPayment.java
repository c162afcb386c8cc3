/*
 * Realm and Gson model for one booking payment: a code plus a nested Amounts object with the value
 * and currency.
 */
package in.solsavia.android.data.local.bookingDetail.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;

public class BookingPayment extends RealmObject {
    @Expose
    @SerializedName("amounts")
    private Amounts amounts;
    @Expose
    @SerializedName("code")
    private String code;

    /**
     * Null when the JSON has no amounts, so check it before reading.
     */
    public Amounts getAmounts() {
        return amounts;
    }

    public String getCode() {
        return code;
    }
}
