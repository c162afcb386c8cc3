/*
 * Realm and Gson model that holds only the seat designator string of a boarding-pass leg and has
 * no setter.
 */
package in.solsavia.android.data.local.boarding.model.boardingPass.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;

public class BoardingPassSeatDetails extends RealmObject {
    @Expose
    @SerializedName("designator")
    private String designator;

    public String getDesignator() {
        return designator;
    }
}
