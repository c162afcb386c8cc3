/*
 * Realm-stored price breakdown that holds only the infant's charge breakdown, found under the JSON
 * key infant.
 */
package in.solsavia.android.data.local.bookingDetail.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;

public class PassengerPriceBreakdownBaseBookingDetails extends RealmObject {
    @Expose
    @SerializedName("infant")
    private BookingChargeBreakdown infant;

    public BookingChargeBreakdown getInfant() {
        return infant;
    }
}
