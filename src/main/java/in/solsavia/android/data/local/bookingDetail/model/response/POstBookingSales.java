/*
 * Groups three point-of-sale records, which Gson maps from the JSON keys created, modified and
 * source, into one Realm object; the class declares an accessor for created alone.
 */
package in.solsavia.android.data.local.bookingDetail.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class POstBookingSales extends RealmObject {

    @Expose
    @SerializedName("created")
    private PostBookingPointOfSale created;

    @Expose
    @SerializedName("modified")
    private PostBookingPointOfSale modified;

    @Expose
    @SerializedName("source")
    private PostBookingPointOfSale source;

    public PostBookingPointOfSale getCreated() {
        return created;
    }
}
