/*
 * Groups the three text parts of the alert sub-header: a FlightInfo, a FlightNumber and a title.
 * The title is typed Title_, not Title, so it is a separate class from the header's title, though
 * both hold text, color and family.
 */
package in.solsavia.android.data.remote.firebaseremoteconfig;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubHeader {

    @SerializedName("flightInfo")
    @Expose
    private FlightInfo flightInfo;
    @SerializedName("flightNumber")
    @Expose
    private FlightNumber flightNumber;
    @SerializedName("title")
    @Expose
    private Title_ title;

    public FlightInfo getFlightInfo() {
        return flightInfo;
    }

    public FlightNumber getFlightNumber() {
        return flightNumber;
    }

    public Title_ getTitle() {
        return title;
    }

    public void setFlightInfo(FlightInfo flightInfo) {
        this.flightInfo = flightInfo;
    }

    public void setFlightNumber(FlightNumber flightNumber) {
        this.flightNumber = flightNumber;
    }

    public void setTitle(Title_ title) {
        this.title = title;
    }

}
