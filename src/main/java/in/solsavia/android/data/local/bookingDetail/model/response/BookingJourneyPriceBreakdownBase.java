/*
 * Realm model holding a journey's total discount as a nullable Double that Gson reads from the key
 * totalDiscount.
 */
package in.solsavia.android.data.local.bookingDetail.model.response;

import io.realm.RealmObject;

public class BookingJourneyPriceBreakdownBase extends RealmObject {
    @com.google.gson.annotations.SerializedName("totalDiscount")
    private Double totalDiscount;

    public Double getTotalDiscount() {
        return totalDiscount;
    }
}
