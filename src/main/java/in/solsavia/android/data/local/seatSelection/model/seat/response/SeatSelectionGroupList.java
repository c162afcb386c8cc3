/*
 * A Realm model wrapping a RealmList of SeatSelectionFee. It is reached through
 * SeatSelectionGroupKeyValue, a plain Gson object that holds one of these.
 */
package in.solsavia.android.data.local.seatSelection.model.seat.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmList;
import io.realm.RealmObject;

public class SeatSelectionGroupList extends RealmObject {
    @Expose
    @SerializedName("seatSelectionFees")
    private RealmList<SeatSelectionFee> seatSelectionFees;

    public RealmList<SeatSelectionFee> getSeatSelectionFees() {
        return seatSelectionFees;
    }
}
