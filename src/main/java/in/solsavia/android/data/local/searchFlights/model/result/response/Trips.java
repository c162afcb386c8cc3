/*
 * Realm-persisted trip from a flight search result, holding origin and destination strings and a
 * RealmList of available journeys. Gson maps the JSON keys destination, journeysAvailable and
 * origin onto the fields, and the getters and setters read and write them directly, with no
 * checks.
 */
package in.solsavia.android.data.local.searchFlights.model.result.response;

import io.realm.RealmList;
import io.realm.RealmObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Trips extends RealmObject {
    @SerializedName("destination")
    @Expose
    private String destination;
    @SerializedName("journeysAvailable")
    @Expose
    private RealmList<JourneysAvailable> journeysAvailable;
    @SerializedName("origin")
    @Expose
    private String origin;

    public String getDestination() {
        return destination;
    }

    public RealmList<JourneysAvailable> getJourneysAvailable() {
        return journeysAvailable;
    }

    public String getOrigin() {
        return origin;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setJourneysAvailable(RealmList<JourneysAvailable> journeysAvailable) {
        this.journeysAvailable = journeysAvailable;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }
}
