/*
 * Route and date of one journey in SSR availability: origin, destination, departure date and a
 * nested GetSSRIdentifier. GetSSRJourneySsrs links to it through journeyDetails. Gson fills it
 * from JSON, and Realm can persist it.
 */
package in.solsavia.android.data.local.booking.model.ssrs.response;

import io.realm.RealmObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetSSRJourneyDetails extends RealmObject {

    /**
     * Kept as the raw JSON string. Nothing here parses it, so its format is whatever the response
     * contains.
     */
    @SerializedName("departureDate")
    @Expose
    private String departureDate;
    @SerializedName("destination")
    @Expose
    private String destination;
    /**
     * Realm stores this as a link to a separate GetSSRIdentifier object, not as inline columns.
     */
    @SerializedName("identifier")
    @Expose
    private GetSSRIdentifier identifier;
    @SerializedName("origin")
    @Expose
    private String origin;

    public String getDepartureDate() {
        return departureDate;
    }

    public void setDepartureDate(String departureDate) {
        this.departureDate = departureDate;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public GetSSRIdentifier getIdentifier() {
        return identifier;
    }

    public void setIdentifier(GetSSRIdentifier identifier) {
        this.identifier = identifier;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

}
