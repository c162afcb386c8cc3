/*
 * Aggregates one flight search request as a Realm object with a primary key. It ties together trip
 * criteria, code criteria, fare filters and passenger criteria, and Gson serializes the exposed
 * parts. The constructor fills in defaults: an empty-string key, a fresh FareFilters, a fixed
 * taxesAndFees string, a literal captcha token and the current time in epoch milliseconds.
 * primaryKey, specialFareCode, date and infantCount carry no @Expose. When Gson is set to require
 * the annotation, these four fields stay out of the JSON and are kept only on the object and in
 * Realm.
 */
package in.solsavia.android.data.local.searchFlights.model.result.request;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FlightSearchRequest extends RealmObject {

    /**
     * setFareFilters runs here, so a new request always has fare filters with their default types.
     */
    public FlightSearchRequest() {
        setPrimaryKey("");
        setFareFilters(new FareFilters());
        taxesAndFees = "TaxesAndFees";
        setCaptchaToken("captchaToken");
        setDate(new Date().getTime());
    }

    /**
     * The key starts as "" for every new instance. Two requests stored with the same key refer to
     * the same Realm row.
     */
    @PrimaryKey
    private String primaryKey;
    @Expose
    @SerializedName("captchaToken")
    private String captchaToken;
    @Expose
    @SerializedName("criteria")
    private RealmList<AvailabilityByTrip> criteria;
    @Expose
    @SerializedName("codes")
    private AvailabilityCodeCriteria codes;
    /**
     * Only the constructor assigns this field in this class, because no setter exists.
     */
    @Expose
    @SerializedName("taxesAndFees")
    private String taxesAndFees;
    @Expose
    @SerializedName("fareFilters")
    private FareFilters fareFilters;
    @Expose
    @SerializedName("passengers")
    private PassengerTypeCriteria passengers;
    private String specialFareCode;
    /**
     * Holds the creation time in milliseconds since the epoch, taken from new Date().getTime().
     */
    private Long date;
    private int infantCount;

    public String getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }

    public RealmList<AvailabilityByTrip> getCriteria() {
        return criteria;
    }

    public void setCriteria(RealmList<AvailabilityByTrip> criteria) {
        this.criteria = criteria;
    }

    public AvailabilityCodeCriteria getCodes() {
        return codes;
    }

    public void setCodes(AvailabilityCodeCriteria codes) {
        this.codes = codes;
    }

    public String getTaxesAndFees() {
        return taxesAndFees;
    }

    public FareFilters getFareFilters() {
        return fareFilters;
    }

    public void setFareFilters(FareFilters fareFilters) {
        this.fareFilters = fareFilters;
    }

    public PassengerTypeCriteria getPassengers() {
        return passengers;
    }

    public void setPassengers(PassengerTypeCriteria passengers) {
        this.passengers = passengers;
    }

    public String getSpecialFareCode() {
        return specialFareCode;
    }

    public void setSpecialFareCode(String specialFareCode) {
        this.specialFareCode = specialFareCode;
    }

    public String getCaptchaToken() {
        return captchaToken;
    }

    public void setCaptchaToken(String captchaToken) {
        this.captchaToken = captchaToken;
    }

    /**
     * A null argument is ignored, so the field keeps its earlier value. Right after construction,
     * that is the creation time.
     */
    public void setDate(Long date) {
        if (date != null)
            this.date = date;
    }

    public int getInfantCount() {
        return infantCount;
    }

    /**
     * Infant count is a primitive int, so it defaults to 0. No setter here checks the count
     * against the passenger criteria.
     */
    public void setInfantCount(int infantCount) {
        this.infantCount = infantCount;
    }
}
