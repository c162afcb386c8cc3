/*
 * One key/value entry from JSON, kept as a Realm object: key is a string and value carries the
 * compartment's details as a SeatCompartmentInfo.
 */
package in.solsavia.android.data.local.seatSelection.model.seat.response;

import io.realm.RealmObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SeatCompartment extends RealmObject {

    @Expose
    @SerializedName("key")
    private String key;

    /**
     * Null when the JSON omits "value", so callers should check it before reading it.
     */
    @Expose
    @SerializedName("value")
    private SeatCompartmentInfo value;

    public String getKey() {
        return key;
    }

    public SeatCompartmentInfo getValue() {
        return value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(SeatCompartmentInfo value) {
        this.value = value;
    }
}
