/*
 * Pairs a segment key with a list of seat-selection entries, mapped from the JSON keys
 * "segmentKey" and "bySegment", and can be stored in Realm because it extends RealmObject.
 */
package in.solsavia.android.data.local.seatSelection.model.seat.response;

import io.realm.RealmList;
import io.realm.RealmObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BySegmentSeatResponse extends RealmObject {

    @Expose
    @SerializedName("segmentKey")
    String segmentKey;

    /**
     * The JSON key "bySegment" lands here, and the field stays null if that key is absent.
     */
    @Expose
    @SerializedName("bySegment")
    RealmList<SeatSelectionInfo> data;

    public RealmList<SeatSelectionInfo> getData() {
        return data;
    }

    public String getSegmentKey() {
        return segmentKey;
    }

    public void setData(RealmList<SeatSelectionInfo> data) {
        this.data = data;
    }

    public void setSegmentKey(String segmentKey) {
        this.segmentKey = segmentKey;
    }
}
