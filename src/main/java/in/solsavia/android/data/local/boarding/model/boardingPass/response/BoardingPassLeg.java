/*
 * Realm and Gson model for one leg of a boarding-pass segment, bundling the boarding details, the
 * seat and the SSR entries for that leg.
 */
package in.solsavia.android.data.local.boarding.model.boardingPass.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmList;
import io.realm.RealmObject;

public class BoardingPassLeg extends RealmObject {
    @Expose
    @SerializedName("boarding")
    private BoardingPassBoardingDetails boarding;
    @Expose
    @SerializedName("seat")
    private BoardingPassSeatDetails seat;
    /**
     * On a managed object this RealmList is live and changes only inside a write transaction.
     */
    @Expose
    @SerializedName("ssrs")
    private RealmList<SsrGlance> ssrs;

    public BoardingPassBoardingDetails getBoarding() {
        return boarding;
    }

    public BoardingPassSeatDetails getSeat() {
        return seat;
    }

    public RealmList<SsrGlance> getSsrs() {
        return ssrs;
    }
}
