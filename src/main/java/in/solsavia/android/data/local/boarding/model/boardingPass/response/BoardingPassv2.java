/*
 * Realm and Gson model for one passenger's boarding pass: the passenger plus the journey segments
 * it covers, where each segment holds legs with seat and boarding details.
 */
package in.solsavia.android.data.local.boarding.model.boardingPass.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmList;
import io.realm.RealmObject;

public class BoardingPassv2 extends RealmObject {
    @Expose
    @SerializedName("passenger")
    private BoardingPassPassenger passenger;
    /**
     * The segments keep the order of the JSON array.
     */
    @Expose
    @SerializedName("segments")
    private RealmList<BoardingPassJourneySegment> segments;

    public BoardingPassPassenger getPassenger() {
        return passenger;
    }

    public RealmList<BoardingPassJourneySegment> getSegments() {
        return segments;
    }
}
