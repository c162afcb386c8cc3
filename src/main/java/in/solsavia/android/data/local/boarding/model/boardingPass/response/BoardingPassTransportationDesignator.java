/*
 * Realm and Gson model for a segment's origin and destination, with its departure and arrival
 * values, all held as the strings Gson read.
 */
package in.solsavia.android.data.local.boarding.model.boardingPass.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;

public class BoardingPassTransportationDesignator extends RealmObject {
    /**
     * No field is parsed or validated, so a key missing from the JSON leaves that field null.
     */
    @Expose
    @SerializedName("arrival")
    private String arrival;
    @Expose
    @SerializedName("departure")
    private String departure;
    @Expose
    @SerializedName("destination")
    private String destination;
    @Expose
    @SerializedName("origin")
    private String origin;

    public String getArrival() {
        return arrival;
    }

    public String getDeparture() {
        return departure;
    }

    public String getDestination() {
        return destination;
    }

    public String getOrigin() {
        return origin;
    }
}
