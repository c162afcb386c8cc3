/*
 * A Realm model for the top of a seat-selection response. It keeps the JSON data array as a
 * RealmList of BySegmentSeatResponse, one element per array item.
 */
package in.solsavia.android.data.local.seatSelection.model.seat.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmList;
import io.realm.RealmObject;

public class SeatSelectionsResponse extends RealmObject {
    @Expose
    @SerializedName("data")
    private RealmList<BySegmentSeatResponse> data;

    public RealmList<BySegmentSeatResponse> getData() {
        return data;
    }
}
