package in.solsavia.android.data.local.bookingDetail.model.response;

import io.realm.RealmObject;

import kb.a_2;
import kb.c_2;

/**
 * Origin, destination, arrival and departure are held as plain strings. This class neither parses
 * nor checks them, so their format depends entirely on whoever sets them.
 */
public class DesignatorBookingDetails extends RealmObject {

    @c_2("destination")
    @a_2
    private String destination;

    @c_2("origin")
    @a_2
    private String origin;

    @c_2("arrival")
    @a_2
    private String arrival;

    @c_2("departure")
    @a_2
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
