/*
 * One key/value entry stored in Realm, whose value, read from the JSON "value" key, is a
 * SeatSelectionGroups object under a string key.
 */
package in.solsavia.android.data.local.seatSelection.model.seat.response;

import io.realm.RealmObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SeatSelectionFeeKeyValue extends RealmObject {

    @Expose
    @SerializedName("key")
    private String key;

    @Expose
    @SerializedName("value")
    private SeatSelectionGroups seatSelectionGroups;

    public String getKey() {
        return key;
    }

    public SeatSelectionGroups getSeatSelectionGroups() {
        return seatSelectionGroups;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setSeatSelectionGroups(SeatSelectionGroups seatSelectionGroups) {
        this.seatSelectionGroups = seatSelectionGroups;
    }
}
