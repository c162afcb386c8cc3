/*
 * Holds an actual and an estimated gate value, mapped from JSON by Gson and stored through Realm.
 * Both are free strings, and either stays null when the response omits its key; nothing here
 * chooses between them.
 */
package in.solsavia.android.data.local.bookingDetail.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class PostBookingGateInformation extends RealmObject {
    @SerializedName("actualGate")
    @Expose
    private String actualGate;
    @SerializedName("estimatedGate")
    @Expose
    private String estimatedGate;

    public PostBookingGateInformation() {
    }

    public String getActualGate() {
        return actualGate;
    }

    public String getEstimatedGate() {
        return estimatedGate;
    }

    public void setActualGate(String actualGate) {
        this.actualGate = actualGate;
    }

    public void setEstimatedGate(String estimatedGate) {
        this.estimatedGate = estimatedGate;
    }
}
