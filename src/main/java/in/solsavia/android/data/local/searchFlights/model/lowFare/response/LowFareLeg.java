/*
 * Realm-persisted description of one flight leg in the low-fare data. It holds origin,
 * destination, departure and arrival times, carrier codes, flight number and equipment type, all
 * kept as strings straight from JSON. Public accessors route through realmGet$/realmSet$, which a
 * RealmObjectProxy subclass overrides to use stored data. Only getEquipmentType changes the value
 * on the way out. Every other getter returns exactly what was stored, including null.
 */
package in.solsavia.android.data.local.searchFlights.model.lowFare.response;

import io.realm.RealmObject;
import io.realm.in_solsavia_android_data_local_searchFlights_model_lowFare_response_LowFareLegRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LowFareLeg extends RealmObject
        implements in_solsavia_android_data_local_searchFlights_model_lowFare_response_LowFareLegRealmProxyInterface {
    /**
     * Held as the raw JSON string; no time parsing happens here.
     */
    @Expose
    @SerializedName("arrivalTime")
    private String arrivalTime;

    /**
     * carrierCode and operatingCarrier come from separate keys and are stored independently;
     * nothing here makes one default to the other.
     */
    @Expose
    @SerializedName("carrierCode")
    private String carrierCode;

    @Expose
    @SerializedName("departureTime")
    private String departureTime;

    @Expose
    @SerializedName("destination")
    private String destination;

    @Expose
    @SerializedName("equipmentType")
    private String equipmentType;

    @Expose
    @SerializedName("flightNumber")
    private String flightNumber;

    @Expose
    @SerializedName("operatingCarrier")
    private String operatingCarrier;

    @Expose
    @SerializedName("origin")
    private String origin;

    /**
     * Only a RealmObjectProxy gets its context injected; a plain new LowFareLeg skips the call and
     * keeps values in its own fields.
     */
    public LowFareLeg() {
        // Realm proxies need their object context set up on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getArrivalTime() {
        return realmGet$arrivalTime();
    }

    public String getCarrierCode() {
        return realmGet$carrierCode();
    }

    public String getDepartureTime() {
        return realmGet$departureTime();
    }

    public String getDestination() {
        return realmGet$destination();
    }

    /**
     * Maps a null equipmentType to an empty string so callers can use the result without a null
     * check. A leg whose JSON omits equipmentType returns "", while a stored "X1" comes back
     * unchanged. It calls realmGet$equipmentType twice, so on a proxy both reads go to stored
     * data.
     */
    public String getEquipmentType() {
        return realmGet$equipmentType() == null ? "" : realmGet$equipmentType();
    }

    /**
     * The flight number stays a string, so any leading zeros or letters are kept exactly as
     * received.
     */
    public String getFlightNumber() {
        return realmGet$flightNumber();
    }

    public String getOperatingCarrier() {
        return realmGet$operatingCarrier();
    }

    public String getOrigin() {
        return realmGet$origin();
    }

    public void setArrivalTime(String arrivalTime) {
        realmSet$arrivalTime(arrivalTime);
    }

    public void setCarrierCode(String carrierCode) {
        realmSet$carrierCode(carrierCode);
    }

    public void setDepartureTime(String departureTime) {
        realmSet$departureTime(departureTime);
    }

    public void setDestination(String destination) {
        realmSet$destination(destination);
    }

    /**
     * Stores null as given. The empty-string substitution happens only in getEquipmentType, so
     * realmGet$equipmentType still returns null afterwards.
     */
    public void setEquipmentType(String equipmentType) {
        realmSet$equipmentType(equipmentType);
    }

    public void setFlightNumber(String flightNumber) {
        realmSet$flightNumber(flightNumber);
    }

    public void setOperatingCarrier(String operatingCarrier) {
        realmSet$operatingCarrier(operatingCarrier);
    }

    public void setOrigin(String origin) {
        realmSet$origin(origin);
    }

    @Override
    public String realmGet$arrivalTime() {
        return arrivalTime;
    }

    @Override
    public String realmGet$carrierCode() {
        return carrierCode;
    }

    @Override
    public String realmGet$departureTime() {
        return departureTime;
    }

    @Override
    public String realmGet$destination() {
        return destination;
    }

    /**
     * Returns the stored value with no null mapping; code that needs the "" fallback must go
     * through getEquipmentType.
     */
    @Override
    public String realmGet$equipmentType() {
        return equipmentType;
    }

    @Override
    public String realmGet$flightNumber() {
        return flightNumber;
    }

    @Override
    public String realmGet$operatingCarrier() {
        return operatingCarrier;
    }

    @Override
    public String realmGet$origin() {
        return origin;
    }

    @Override
    public void realmSet$arrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    @Override
    public void realmSet$carrierCode(String carrierCode) {
        this.carrierCode = carrierCode;
    }

    @Override
    public void realmSet$departureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    @Override
    public void realmSet$destination(String destination) {
        this.destination = destination;
    }

    @Override
    public void realmSet$equipmentType(String equipmentType) {
        this.equipmentType = equipmentType;
    }

    @Override
    public void realmSet$flightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    @Override
    public void realmSet$operatingCarrier(String operatingCarrier) {
        this.operatingCarrier = operatingCarrier;
    }

    @Override
    public void realmSet$origin(String origin) {
        this.origin = origin;
    }
}
