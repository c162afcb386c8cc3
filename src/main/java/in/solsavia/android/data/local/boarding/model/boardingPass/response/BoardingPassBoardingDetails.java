/*
 * Realm-stored, Gson-mapped boarding details for a pass leg: a numeric sequence and a zone string.
 */
package in.solsavia.android.data.local.boarding.model.boardingPass.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;

public class BoardingPassBoardingDetails extends RealmObject {
    /**
     * A primitive int, so it reads 0 rather than null when the JSON omits it.
     */
    @Expose
    @SerializedName("boardingSequence")
    private int boardingSequence;
    @Expose
    @SerializedName("boardingZone")
    private String boardingZone;

    public int getBoardingSequence() {
        return boardingSequence;
    }

    public String getBoardingZone() {
        return boardingZone;
    }
}
