/*
 * Carries flight details for a travel-assist request as eight string fields that Gson writes under
 * PascalCase JSON keys such as "FlightNumber", unlike the camelCase keys used by the neighbouring
 * request classes. Values are stored exactly as given, and nothing here checks the dates, times or
 * airport codes. The class is plain state: setters fill it, and getters or toString read it back.
 */
package in.solsavia.android.data.remote.booking.model.travelAssist.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PartnerMetadata {

    /**
     * With a Gson instance built to exclude fields lacking Expose, only annotated fields are
     * written. Every field here carries both annotations, so all eight take part, and the
     * SerializedName string, not the Java field name, is the JSON key.
     */
    @Expose
    @SerializedName("FlightNumber")
    private String flightNumber;
    @Expose
    @SerializedName("FlightDepartureTime")
    private String flightDepartureTime;
    @Expose
    @SerializedName("FlightArrivalTime")
    private String flightArrivalTime;
    @Expose
    @SerializedName("DepartureAirportCode")
    private String departureAirportCode;
    @Expose
    @SerializedName("DestinationAirportCode")
    private String destinationAirportCode;
    @Expose
    @SerializedName("Remark")
    private String remark;
    @Expose
    @SerializedName("DepartureDate")
    private String departureDate;
    @Expose
    @SerializedName("ReturnDate")
    private String returnDate;

    public String getDepartureAirportCode() {
        return departureAirportCode;
    }

    public String getDepartureDate() {
        return departureDate;
    }

    public String getDestinationAirportCode() {
        return destinationAirportCode;
    }

    public String getFlightArrivalTime() {
        return flightArrivalTime;
    }

    public String getFlightDepartureTime() {
        return flightDepartureTime;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public String getRemark() {
        return remark;
    }

    public String getReturnDate() {
        return returnDate;
    }

    public void setDepartureAirportCode(String departureAirportCode) {
        this.departureAirportCode = departureAirportCode;
    }

    public void setDepartureDate(String departureDate) {
        this.departureDate = departureDate;
    }

    public void setDestinationAirportCode(String destinationAirportCode) {
        this.destinationAirportCode = destinationAirportCode;
    }

    public void setFlightArrivalTime(String flightArrivalTime) {
        this.flightArrivalTime = flightArrivalTime;
    }

    public void setFlightDepartureTime(String flightDepartureTime) {
        this.flightDepartureTime = flightDepartureTime;
    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setReturnDate(String returnDate) {
        this.returnDate = returnDate;
    }

    @Override
    public String toString() {
        // Builds a readable dump of every field. A null field prints inside quotes as the text
        // null, for example flightNumber='null', so an unset value and the literal string "null"
        // look the same here.
        return "PartnerMetadata{" +
                "flightNumber='" + flightNumber + '\'' +
                ", flightDepartureTime='" + flightDepartureTime + '\'' +
                ", flightArrivalTime='" + flightArrivalTime + '\'' +
                ", departureAirportCode='" + departureAirportCode + '\'' +
                ", destinationAirportCode='" + destinationAirportCode + '\'' +
                ", remark='" + remark + '\'' +
                ", departureDate='" + departureDate + '\'' +
                ", returnDate='" + returnDate + '\'' +
                '}';
    }
}
