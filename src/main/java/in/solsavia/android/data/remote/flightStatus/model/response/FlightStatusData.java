/*
 * Gson fills the trip list from the trips key; the list is null, not empty, when the key is
 * absent.
 */
package in.solsavia.android.data.remote.flightStatus.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/** trip/info's data: the trips found. */
public class FlightStatusData {
    @SerializedName("trips") @Expose private List<Trip> trips;
    public List<Trip> getTrips() { return trips; }
}
