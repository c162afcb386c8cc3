/*
 * Realm-stored wrapper around one passenger's segment data, a PassengerSegmentValueBookingDetails
 * under the JSON key value.
 */
package in.solsavia.android.data.local.bookingDetail.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;

public class PassengerSegmentBookingDetails extends RealmObject {
    @Expose
    @SerializedName("value")
    private PassengerSegmentValueBookingDetails value;

    public PassengerSegmentValueBookingDetails getValue() {
        return value;
    }
}
