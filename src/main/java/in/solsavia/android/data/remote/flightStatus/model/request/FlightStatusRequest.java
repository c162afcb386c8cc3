/*
 * Callers fill the fields through the setters, and Gson writes each one under its own key as the
 * request body. Every field starts null, and with Gson's default settings a null field is left out
 * of the JSON. So a request set by carrier and number alone carries no origin or destination keys.
 */
package in.solsavia.android.data.remote.flightStatus.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Body of trip/info: the flight (carrier and number) or route, and the day asked about. */
public class FlightStatusRequest {
    @SerializedName("carrierCode") @Expose private String carrierCode;
    @SerializedName("flightNumber") @Expose private String flightNumber;
    @SerializedName("origin") @Expose private String origin;
    @SerializedName("destination") @Expose private String destination;
    /**
     * The date is sent as whatever string the caller sets; no format is checked or applied here.
     */
    @SerializedName("departureDate") @Expose private String departureDate;
    public String getCarrierCode() { return carrierCode; }
    public void setCarrierCode(String carrierCode) { this.carrierCode = carrierCode; }
    public String getFlightNumber() { return flightNumber; }
    public void setFlightNumber(String flightNumber) { this.flightNumber = flightNumber; }
    public String getOrigin() { return origin; }
    public void setOrigin(String origin) { this.origin = origin; }
    public String getDestination() { return destination; }
    public void setDestination(String destination) { this.destination = destination; }
    public String getDepartureDate() { return departureDate; }
    public void setDepartureDate(String departureDate) { this.departureDate = departureDate; }
}
