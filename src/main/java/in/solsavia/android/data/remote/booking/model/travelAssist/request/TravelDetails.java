/*
 * Holds the travel span for a policy request as departure and arrival date strings plus a day
 * count.
 */
package in.solsavia.android.data.remote.booking.model.travelAssist.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TravelDetails {

    @Expose
    @SerializedName("departureDate")
    private String departureDate;
    @Expose
    @SerializedName("arrivalDate")
    private String arrivalDate;
    /**
     * days is set independently of the two dates; nothing here derives it from them or checks it
     * against them, and if never set it is written as 0.
     */
    @Expose
    @SerializedName("days")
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
