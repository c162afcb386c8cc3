/*
 * Realm and Gson model for one leg in booking details: its designator, leg info, leg key and
 * segment key.
 */
package in.solsavia.android.data.local.bookingDetail.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;

public class Leg extends RealmObject {
    @Expose
    @SerializedName("designator")
    private DesignatorBookingDetails designator;
    @Expose
    @SerializedName("legInfo")
    private LegInfoBookingDetails legInfo;
    @Expose
    @SerializedName("legKey")
    private String legKey;
    @Expose
    @SerializedName("segmentKey")
    private String segmentKey;

    public DesignatorBookingDetails getDesignator() {
        return designator;
    }

    public LegInfoBookingDetails getLegInfo() {
        return legInfo;
    }

    public String getLegKey() {
        return legKey;
    }

    /**
     * Only segmentKey has a setter, so code can assign the leg's segment after Gson fills it,
     * while the other fields stay as read.
     */
    public void setSegmentKey(String segmentKey) {
        this.segmentKey = segmentKey;
    }
}
