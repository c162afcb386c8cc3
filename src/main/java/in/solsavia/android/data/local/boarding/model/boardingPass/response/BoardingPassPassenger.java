/*
 * Realm and Gson model that wraps the passenger name object of a boarding pass and holds nothing
 * else.
 */
package in.solsavia.android.data.local.boarding.model.boardingPass.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;

public class BoardingPassPassenger extends RealmObject {
    @Expose
    @SerializedName("name")
    private BoardingPassPassengerName name;

    /**
     * Null when the JSON has no name.
     */
    public BoardingPassPassengerName getName() {
        return name;
    }
}
