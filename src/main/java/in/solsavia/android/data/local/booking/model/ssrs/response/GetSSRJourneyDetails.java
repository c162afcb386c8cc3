package in.solsavia.android.data.local.booking.model.ssrs.response;

import io.realm.RealmObject;

import kb.a_2;
import kb.c_2;

/**
 * Route and date of the journey an SSR list belongs to. departureDate is kept as the string
 * received and is not parsed here.
 */
public class GetSSRJourneyDetails extends RealmObject {

    @c_2("departureDate")
    @a_2
    private String departureDate;
    @c_2("destination")
    @a_2
    private String destination;
    /**
     * Stored as a linked Realm object, so it can be null when the response leaves it out.
     */
    @c_2("identifier")
    @a_2
    private GetSSRIdentifier identifier;
    @c_2("origin")
    @a_2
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
