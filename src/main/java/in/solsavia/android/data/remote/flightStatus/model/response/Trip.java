/*
 * Gson fills the journey list; sortJourneyByTimeASC orders it by each journey's designator
 * departure string and leaves the segments and legs inside untouched.
 */
package in.solsavia.android.data.remote.flightStatus.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/** A trip found: its journeys. */
public class Trip {
    @SerializedName("journeys") @Expose private List<Journey> journeys;
    public List<Journey> getJourneys() { return journeys; }
    /** Earliest departure first. */
    public void sortJourneyByTimeASC() {
        journeys.sort(java.util.Comparator.comparing(journey -> journey.getDesignator().getDeparture()));
    }
}
