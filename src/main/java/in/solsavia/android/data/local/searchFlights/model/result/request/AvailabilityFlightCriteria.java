/*
 * Carries the flight-level criteria of an availability request as a Realm object serialized by
 * Gson. It covers the carrier, flight number, connection limit, a collections mode code and a
 * type. Every field starts null, because the empty constructor assigns nothing. Plain setters fill
 * the fields, and no setter validates or links its value to another field.
 */
package in.solsavia.android.data.local.searchFlights.model.result.request;

import io.realm.RealmObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AvailabilityFlightCriteria extends RealmObject {

    @Expose
    @SerializedName("carrierCode")
    private String carrierCode;
    @Expose
    @SerializedName("flightNumber")
    private String flightNumber;
    /**
     * This is a boxed Integer, so "no limit given" stays null and is kept apart from zero
     * connections.
     */
    @Expose
    @SerializedName("maxConnectingFlights")
    private Integer maxConnectingFlights;
    /**
     * The numeric mode code is passed through as given. Nothing here checks its range.
     */
    @Expose
    @SerializedName("ssrCollectionsMode")
    private Integer ssrCollectionsMode;
    @Expose
    @SerializedName("type")
    private String type;

    public AvailabilityFlightCriteria() {
    }

    public String getCarrierCode() {
        return carrierCode;
    }

    public void setCarrierCode(String carrierCode) {
        this.carrierCode = carrierCode;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    public Integer getMaxConnectingFlights() {
        return maxConnectingFlights;
    }

    public void setMaxConnectingFlights(Integer maxConnectingFlights) {
        this.maxConnectingFlights = maxConnectingFlights;
    }

    public Integer getSsrCollectionsMode() {
        return ssrCollectionsMode;
    }

    public void setSsrCollectionsMode(Integer ssrCollectionsMode) {
        this.ssrCollectionsMode = ssrCollectionsMode;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Prints type first, then carrier, flight number and connection limit. String fields are
        // quoted, so a null prints as 'null' in quotes.
        return "AvailabilityFlightCriteria{" +
                "type='" + type + '\'' +
                ", carrierCode='" + carrierCode + '\'' +
                ", flightNumber='" + flightNumber + '\'' +
                ", maxConnectingFlights=" + maxConnectingFlights +
                '}';
    }
}
