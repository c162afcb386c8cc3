/*
 * A single origin-to-destination entry in flight search results, pairing the origin and
 * destination strings with the list of JourneysAvailableData offered for that route. Gson fills it
 * from JSON.
 */
package in.solsavia.android.data.local.searchFlights.model.result.response;

import java.util.ArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TripsData {

    /**
     * Null when the response has no "journeysAvailable" key, so callers must check before
     * iterating.
     */
    @Expose
    @SerializedName("journeysAvailable")
    private ArrayList<JourneysAvailableData> journeysAvailable;

    @Expose
    @SerializedName("destination")
    private String destination;


    @Expose
    @SerializedName("origin")
    private String origin;

    public String getDestination() {
        return destination;
    }

    public ArrayList<JourneysAvailableData> getJourneysAvailable() {
        return journeysAvailable;
    }

    public String getOrigin() {
        return origin;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setJourneysAvailable(ArrayList<JourneysAvailableData> journeysAvailable) {
        this.journeysAvailable = journeysAvailable;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }
}
