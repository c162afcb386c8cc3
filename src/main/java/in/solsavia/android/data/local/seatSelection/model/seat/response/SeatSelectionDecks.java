/*
 * One key/value entry for a deck, kept in Realm: a string key and a SeatSelectionDecksInfo read
 * from the JSON "value" key.
 */
package in.solsavia.android.data.local.seatSelection.model.seat.response;

import io.realm.RealmObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SeatSelectionDecks extends RealmObject {

    @Expose
    @SerializedName("key")
    private String key;

    @Expose
    @SerializedName("value")
    private SeatSelectionDecksInfo seatSelectionDecksInfo;

    public String getKey() {
        return key;
    }

    public SeatSelectionDecksInfo getSeatSelectionDecksInfo() {
        return seatSelectionDecksInfo;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setSeatSelectionDecksInfo(SeatSelectionDecksInfo seatSelectionDecksInfo) {
        this.seatSelectionDecksInfo = seatSelectionDecksInfo;
    }

    /**
     * Builds a debug string with the value first, then the key; the value part comes from that
     * object's own toString, or reads "null" when unset.
     */
    @Override
    public String toString() {
        return "ClassPojo [value = " + seatSelectionDecksInfo + ", key = " + key + "]";
    }
}
