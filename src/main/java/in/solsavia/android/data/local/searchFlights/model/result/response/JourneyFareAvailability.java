/*
 * Holds one journey fare's key. The same key names an entry in Availabilityv2's faresAvailable
 * list, which FaresAvailable matches by key.
 */
package in.solsavia.android.data.local.searchFlights.model.result.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;

public class JourneyFareAvailability extends RealmObject {
    @Expose
    @SerializedName("fareAvailabilityKey")
    private String fareAvailabilityKey;

    public String getFareAvailabilityKey() {
        return fareAvailabilityKey;
    }
}
