package in.solsavia.android.data.local.bookingDetail.model.response;

import io.realm.RealmObject;

import kb.a_2;
import kb.c_2;

/**
 * Stored in Realm. Any of the four fields can be null until its setter runs, because the getters
 * return the raw values.
 */
public class TransportationDesignator extends RealmObject {

    @a_2
    @c_2("arrival")
    private String arrival;
    @a_2
    @c_2("departure")
    private String departure;
    @a_2
    @c_2("destination")
    private String destination;
    @a_2
    @c_2("origin")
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
     * Joins the two codes with a hyphen, e.g. origin "DEL" and destination "BOM" give "DEL-BOM".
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
