/*
 * Describes one segment in the SSR response: a departure date, an origin and a destination as
 * strings, plus a nested GetSSRIdentifier. It has the same shape as GetSSRLegDetails but is a
 * separate Realm class, which GetSSRSegmentSsrs reaches through segmentDetails.
 */
package in.solsavia.android.data.local.booking.model.ssrs.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class GetSSRSegmentDetails extends RealmObject {

    /**
     * Stored exactly as the JSON string; nothing here parses or validates the date format.
     */
    @SerializedName("departureDate")
    @Expose
    private String departureDate;
    @SerializedName("destination")
    @Expose
    private String destination;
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
