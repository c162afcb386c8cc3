/*
 * Groups seat-selection fee lists under one string key, as a java.util.List of
 * SeatSelectionGroupKeyValue. A lookup goes from this key to an int key to a fee list.
 */
package in.solsavia.android.data.local.seatSelection.model.seat.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class SeatSelectionGroups {
    @Expose
    @SerializedName("key")
    private String key;
    @Expose
    @SerializedName("seatSelectionGroupKeyValue")
    private List<SeatSelectionGroupKeyValue> seatSelectionGroupKeyValue;

    public String getKey() {
        return key;
    }

    public List<SeatSelectionGroupKeyValue> getSeatSelectionGroupKeyValue() {
        return seatSelectionGroupKeyValue;
    }
}
