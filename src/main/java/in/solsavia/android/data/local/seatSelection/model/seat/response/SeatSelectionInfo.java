/*
 * A Realm model for one flight's seat data: a RealmList of SeatSelectionFeeKeyValue fees and a
 * SeatSelectionMap. Both are read-only here and come from JSON.
 */
package in.solsavia.android.data.local.seatSelection.model.seat.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmList;
import io.realm.RealmObject;

public class SeatSelectionInfo extends RealmObject {
    @Expose
    @SerializedName("fees")
    private RealmList<SeatSelectionFeeKeyValue> fees;
    @Expose
    @SerializedName("seatSelectionMap")
    private SeatSelectionMap seatSelectionMap;

    public RealmList<SeatSelectionFeeKeyValue> getFees() {
        return fees;
    }

    public SeatSelectionMap getSeatSelectionMap() {
        return seatSelectionMap;
    }
}
