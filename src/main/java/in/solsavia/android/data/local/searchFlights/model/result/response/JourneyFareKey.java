/*
 * A Realm wrapper around one JourneyFareAvailability. A journey's fares list holds these, so the
 * key is reached through getJourneyFareAvailability().getFareAvailabilityKey().
 */
package in.solsavia.android.data.local.searchFlights.model.result.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;

public class JourneyFareKey extends RealmObject {
    @Expose
    @SerializedName("journeyFareAvailability")
    private JourneyFareAvailability journeyFareAvailability;

    public JourneyFareAvailability getJourneyFareAvailability() {
        return journeyFareAvailability;
    }
}
