/*
 * Pairs an int key with a SeatSelectionGroupList of seat-selection fees. SeatSelectionGroups holds
 * a list of these pairs under its own string key.
 */
package in.solsavia.android.data.local.seatSelection.model.seat.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SeatSelectionGroupKeyValue {
    @Expose
    @SerializedName("key")
    private int key;
    @Expose
    @SerializedName("seatSelectionGroupList")
    private SeatSelectionGroupList seatSelectionGroupList;

    public int getKey() {
        return key;
    }

    public SeatSelectionGroupList getSeatSelectionGroupList() {
        return seatSelectionGroupList;
    }
}
