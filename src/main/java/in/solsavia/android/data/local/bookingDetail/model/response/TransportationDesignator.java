/*
 * Holds one transport leg's origin, destination, arrival and departure as strings in a
 * Realm-persisted object. Gson fills each field from the JSON key of the same name. Apart from
 * getOriginDestination, the getters and setters pass values through unchanged.
 */
package in.solsavia.android.data.local.bookingDetail.model.response;

import io.realm.RealmObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransportationDesignator extends RealmObject {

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

    /**
     * Joins origin and destination with a hyphen, so origin "A" and destination "B" give "A-B". A
     * null field shows up as the text "null", because string concatenation does not skip it.
     */
    public String getOriginDestination() {
        return origin+"-"+destination;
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
