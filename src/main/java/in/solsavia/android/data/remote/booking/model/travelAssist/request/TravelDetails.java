package in.solsavia.android.data.remote.booking.model.travelAssist.request;

import kb.a_2;
import kb.c_2;

/**
 * The departure date, arrival date and day count are set independently. Nothing here derives days
 * from the two dates or checks that they agree.
 */
public class TravelDetails {

    @a_2
    @c_2("departureDate")
    private String departureDate;
    @a_2
    @c_2("arrivalDate")
    private String arrivalDate;
    /**
     * Defaults to 0 when the setter is never called.
     */
    @a_2
    @c_2("days")
    private int days;

    public String getArrivalDate() {
        return arrivalDate;
    }

    public int getDays() {
        return days;
    }

    public String getDepartureDate() {
        return departureDate;
    }

    public void setArrivalDate(String arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setDepartureDate(String departureDate) {
        this.departureDate = departureDate;
    }
}
