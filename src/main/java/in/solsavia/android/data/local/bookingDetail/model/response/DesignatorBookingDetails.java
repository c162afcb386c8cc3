/*
 * Realm-stored model holding four strings, origin, destination, arrival and departure, which Gson
 * fills from the JSON keys of the same names. Its getters and setters pass the values through
 * unchanged, with no parsing or checks.
 */
package in.solsavia.android.data.local.bookingDetail.model.response;

import io.realm.RealmObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DesignatorBookingDetails extends RealmObject {

    @SerializedName("destination")
    @Expose
    private String destination;

    @SerializedName("origin")
    @Expose
    private String origin;

    /**
     * Arrival and departure stay as raw strings, and nothing here parses them as dates or times.
     */
    @SerializedName("arrival")
    @Expose
    private String arrival;

    @SerializedName("departure")
    @Expose
    private String departure;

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

    public void setArrival(String arrival) {
        this.arrival = arrival;
    }

    public void setDeparture(String departure) {
        this.departure = departure;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }
}
