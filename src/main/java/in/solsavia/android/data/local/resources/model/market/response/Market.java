/*
 * Holds one market entry as a Realm-stored object. It carries location and travel-location codes
 * and types, four check-in bounds kept as ints, an inactive flag, two text flags and a promotional
 * banner. Every public getter and setter forwards to the matching realmGet$ or realmSet$ method,
 * and toString reads the same way. Those methods are the only code that touch the fields, so a
 * Realm proxy that overrides them can serve stored values in place of the plain fields. MarketData
 * keeps these objects in its marketList.
 */
package in.solsavia.android.data.local.resources.model.market.response;

import in.solsavia.android.data.local.home.promotionalBanner.PromotionalBannerMarket;

import io.realm.RealmObject;
import io.realm.in_solsavia_android_data_local_resources_model_market_response_MarketRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Market extends RealmObject
        implements in_solsavia_android_data_local_resources_model_market_response_MarketRealmProxyInterface {

    /**
     * With no Gson annotation, Gson reads this from a key spelled exactly "locationCode". A Gson
     * instance built to require Expose skips it entirely, and the same holds for the other
     * unannotated fields.
     */
    private String locationCode;
    /**
     * The four check-in ints start at 0 on a new instance and stay 0 when the JSON lacks their
     * key, so a stored 0 cannot be told apart from an absent value.
     */
    private int earliestCheckInFrom;
    private int earliestCheckInTo;
    /**
     * False unless set. Callers read it through isInActive, which follows the same realmGet$ path
     * as the other getters.
     */
    private boolean inActive;
    /**
     * Kept as text rather than a boolean, so callers compare strings; travelLocationsRequired
     * works the same way.
     */
    private String includesTaxesAndFees;
    private int latestCheckInFrom;
    private int latestCheckInTo;
    private String locationType;
    private String travelLocationCode;
    private String travelLocationType;
    private String travelLocationsRequired;
    /**
     * Only this field carries the SerializedName and Expose annotations in this class; the other fields have
     * none.
     */
    @SerializedName("promotionalBanner")
    @Expose
    private PromotionalBannerMarket promotionalBanner;

    /**
     * Only a Realm proxy subclass passes the instanceof test and gets its object context injected.
     * A plain new Market() skips the call and stays an unmanaged object until copied into Realm.
     */
    public Market() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Getters call realmGet$ rather than reading the field, so an overriding proxy can supply the
     * stored value. On a plain instance the result is just the field.
     */
    public int getEarliestCheckInFrom() {
        return realmGet$earliestCheckInFrom();
    }

    public int getEarliestCheckInTo() {
        return realmGet$earliestCheckInTo();
    }

    public String getIncludesTaxesAndFees() {
        return realmGet$includesTaxesAndFees();
    }

    public int getLatestCheckInFrom() {
        return realmGet$latestCheckInFrom();
    }

    public int getLatestCheckInTo() {
        return realmGet$latestCheckInTo();
    }

    public String getLocationCode() {
        return realmGet$locationCode();
    }

    public String getLocationType() {
        return realmGet$locationType();
    }

    public PromotionalBannerMarket getPromotionalBanner() {
        return realmGet$promotionalBanner();
    }

    public String getTravelLocationCode() {
        return realmGet$travelLocationCode();
    }

    public String getTravelLocationType() {
        return realmGet$travelLocationType();
    }

    public String getTravelLocationsRequired() {
        return realmGet$travelLocationsRequired();
    }

    /**
     * Named isInActive for the inActive field; returns false on a fresh instance.
     */
    public boolean isInActive() {
        return realmGet$inActive();
    }

    /**
     * Setters go through realmSet$ for the same reason as the getters. On a managed object, Realm
     * refuses a write made outside a write transaction.
     */
    public void setEarliestCheckInFrom(int earliestCheckInFrom) {
        realmSet$earliestCheckInFrom(earliestCheckInFrom);
    }

    public void setEarliestCheckInTo(int earliestCheckInTo) {
        realmSet$earliestCheckInTo(earliestCheckInTo);
    }

    public void setInActive(boolean inActive) {
        realmSet$inActive(inActive);
    }

    public void setIncludesTaxesAndFees(String includesTaxesAndFees) {
        realmSet$includesTaxesAndFees(includesTaxesAndFees);
    }

    public void setLatestCheckInFrom(int latestCheckInFrom) {
        realmSet$latestCheckInFrom(latestCheckInFrom);
    }

    public void setLatestCheckInTo(int latestCheckInTo) {
        realmSet$latestCheckInTo(latestCheckInTo);
    }

    public void setLocationCode(String locationCode) {
        realmSet$locationCode(locationCode);
    }

    public void setLocationType(String locationType) {
        realmSet$locationType(locationType);
    }

    public void setPromotionalBanner(PromotionalBannerMarket promotionalBanner) {
        realmSet$promotionalBanner(promotionalBanner);
    }

    public void setTravelLocationCode(String travelLocationCode) {
        realmSet$travelLocationCode(travelLocationCode);
    }

    public void setTravelLocationType(String travelLocationType) {
        realmSet$travelLocationType(travelLocationType);
    }

    public void setTravelLocationsRequired(String travelLocationsRequired) {
        realmSet$travelLocationsRequired(travelLocationsRequired);
    }

    @Override
    public String toString() {
        // Builds its text from the realmGet$ accessors, so a managed proxy prints stored values.
        // promotionalBanner is not included, so two markets that differ only in their banner print
        // the same.
        return "Market{" +
                "locationCode='" + realmGet$locationCode() + '\'' +
                ", earliestCheckInFrom=" + realmGet$earliestCheckInFrom() +
                ", earliestCheckInTo=" + realmGet$earliestCheckInTo() +
                ", inActive=" + realmGet$inActive() +
                ", includesTaxesAndFees='" + realmGet$includesTaxesAndFees() + '\'' +
                ", latestCheckInFrom=" + realmGet$latestCheckInFrom() +
                ", latestCheckInTo=" + realmGet$latestCheckInTo() +
                ", locationType='" + realmGet$locationType() + '\'' +
                ", travelLocationCode='" + realmGet$travelLocationCode() + '\'' +
                ", travelLocationType='" + realmGet$travelLocationType() + '\'' +
                ", travelLocationsRequired='" + realmGet$travelLocationsRequired() + '\'' +
                '}';
    }

    /**
     * The realmGet$ and realmSet$ pairs below implement the proxy interface and touch the plain
     * fields directly. They are what a proxy subclass overrides, so any new stored field needs a
     * pair here and in that interface.
     */
    @Override
    public int realmGet$earliestCheckInFrom() {
        return earliestCheckInFrom;
    }

    @Override
    public int realmGet$earliestCheckInTo() {
        return earliestCheckInTo;
    }

    @Override
    public boolean realmGet$inActive() {
        return inActive;
    }

    @Override
    public String realmGet$includesTaxesAndFees() {
        return includesTaxesAndFees;
    }

    @Override
    public int realmGet$latestCheckInFrom() {
        return latestCheckInFrom;
    }

    @Override
    public int realmGet$latestCheckInTo() {
        return latestCheckInTo;
    }

    @Override
    public String realmGet$locationCode() {
        return locationCode;
    }

    @Override
    public String realmGet$locationType() {
        return locationType;
    }

    @Override
    public PromotionalBannerMarket realmGet$promotionalBanner() {
        return promotionalBanner;
    }

    @Override
    public String realmGet$travelLocationCode() {
        return travelLocationCode;
    }

    @Override
    public String realmGet$travelLocationType() {
        return travelLocationType;
    }

    @Override
    public String realmGet$travelLocationsRequired() {
        return travelLocationsRequired;
    }

    @Override
    public void realmSet$earliestCheckInFrom(int earliestCheckInFrom) {
        this.earliestCheckInFrom = earliestCheckInFrom;
    }

    @Override
    public void realmSet$earliestCheckInTo(int earliestCheckInTo) {
        this.earliestCheckInTo = earliestCheckInTo;
    }

    @Override
    public void realmSet$inActive(boolean inActive) {
        this.inActive = inActive;
    }

    @Override
    public void realmSet$includesTaxesAndFees(String includesTaxesAndFees) {
        this.includesTaxesAndFees = includesTaxesAndFees;
    }

    @Override
    public void realmSet$latestCheckInFrom(int latestCheckInFrom) {
        this.latestCheckInFrom = latestCheckInFrom;
    }

    @Override
    public void realmSet$latestCheckInTo(int latestCheckInTo) {
        this.latestCheckInTo = latestCheckInTo;
    }

    @Override
    public void realmSet$locationCode(String locationCode) {
        this.locationCode = locationCode;
    }

    @Override
    public void realmSet$locationType(String locationType) {
        this.locationType = locationType;
    }

    @Override
    public void realmSet$promotionalBanner(PromotionalBannerMarket promotionalBanner) {
        this.promotionalBanner = promotionalBanner;
    }

    @Override
    public void realmSet$travelLocationCode(String travelLocationCode) {
        this.travelLocationCode = travelLocationCode;
    }

    @Override
    public void realmSet$travelLocationType(String travelLocationType) {
        this.travelLocationType = travelLocationType;
    }

    @Override
    public void realmSet$travelLocationsRequired(String travelLocationsRequired) {
        this.travelLocationsRequired = travelLocationsRequired;
    }
}
