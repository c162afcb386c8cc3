/*
 * A flight booking returned after a trip sell, stored as a Realm object and also mapped from JSON
 * by Gson: booking key, currency, group name, record locator, add-ons, price breakdown, journeys
 * and passengers. Each public getter and setter goes through the matching realmGet$ or realmSet$
 * method instead of touching the field. On a plain instance those methods just read or write the
 * field. A subclass that overrides them can read and write database storage instead, so callers
 * should always use the public accessors.
 */
package in.solsavia.android.data.local.booking.model.tripSell.response;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.in_solsavia_android_data_local_booking_model_tripSell_response_TripSellResposneRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TripSellResposne extends RealmObject
        implements in_solsavia_android_data_local_booking_model_tripSell_response_TripSellResposneRealmProxyInterface {

    @Expose
    @SerializedName("bookingKey")
    private String bookingKey;

    @Expose
    @SerializedName("currencyCode")
    private String currencyCode;


    @Expose
    @SerializedName("groupName")
    private String groupName;


    @Expose
    @SerializedName("recordLocator")
    private String recordLocator;

    /**
     * The JSON key here is "addOnsLocal", not "addOns", so a payload that uses the plain name
     * leaves this list null.
     */
    @Expose
    @SerializedName("addOnsLocal")
    private RealmList<AddOn> addOns;

    @Expose
    @SerializedName("breakdown")
    private BookingPriceBreakdown breakdown;

    @Expose
    @SerializedName("journeys")
    private RealmList<Journey> journeys;

    /**
     * Mapped from "passengersLocal"; as with add-ons, the key differs from the field name.
     */
    @Expose
    @SerializedName("passengersLocal")
    private RealmList<Passengers> passengers;

    /**
     * For an instance that is also a RealmObjectProxy, the object context is injected here, before
     * any accessor runs. A plain new instance skips this and stays a standalone object until it is
     * copied into a Realm.
     */
    public TripSellResposne() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public RealmList<AddOn> getAddOns() {
        return realmGet$addOns();
    }

    public String getBookingKey() {
        return realmGet$bookingKey();
    }

    public BookingPriceBreakdown getBreakdown() {
        return realmGet$breakdown();
    }

    public String getCurrencyCode() {
        return realmGet$currencyCode();
    }

    public String getGroupName() {
        return realmGet$groupName();
    }

    public RealmList<Journey> getJourneys() {
        return realmGet$journeys();
    }

    public RealmList<Passengers> getPassengers() {
        return realmGet$passengers();
    }

    public String getRecordLocator() {
        return realmGet$recordLocator();
    }

    public void setAddOns(RealmList<AddOn> addOns) {
        realmSet$addOns(addOns);
    }

    public void setBookingKey(String bookingKey) {
        realmSet$bookingKey(bookingKey);
    }

    public void setBreakdown(BookingPriceBreakdown breakdown) {
        realmSet$breakdown(breakdown);
    }

    public void setCurrencyCode(String currencyCode) {
        realmSet$currencyCode(currencyCode);
    }

    public void setGroupName(String groupName) {
        realmSet$groupName(groupName);
    }

    public void setJourneys(RealmList<Journey> journeys) {
        realmSet$journeys(journeys);
    }

    public void setPassengers(RealmList<Passengers> passengers) {
        realmSet$passengers(passengers);
    }

    public void setRecordLocator(String recordLocator) {
        realmSet$recordLocator(recordLocator);
    }

    /**
     * The raw RealmList return type satisfies the proxy interface's signature; getAddOns gives
     * callers the typed RealmList<AddOn> view of the same list.
     */
    @Override
    public RealmList realmGet$addOns() {
        return addOns;
    }

    @Override
    public String realmGet$bookingKey() {
        return bookingKey;
    }

    @Override
    public BookingPriceBreakdown realmGet$breakdown() {
        return breakdown;
    }

    @Override
    public String realmGet$currencyCode() {
        return currencyCode;
    }

    @Override
    public String realmGet$groupName() {
        return groupName;
    }

    @Override
    public RealmList realmGet$journeys() {
        return journeys;
    }

    @Override
    public RealmList realmGet$passengers() {
        return passengers;
    }

    @Override
    public String realmGet$recordLocator() {
        return recordLocator;
    }

    /**
     * Stores the caller's list reference as given, so later changes to that list show through
     * getAddOns on a plain instance.
     */
    @Override
    public void realmSet$addOns(RealmList addOns) {
        this.addOns = addOns;
    }

    @Override
    public void realmSet$bookingKey(String bookingKey) {
        this.bookingKey = bookingKey;
    }

    @Override
    public void realmSet$breakdown(BookingPriceBreakdown breakdown) {
        this.breakdown = breakdown;
    }

    @Override
    public void realmSet$currencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    @Override
    public void realmSet$groupName(String groupName) {
        this.groupName = groupName;
    }

    @Override
    public void realmSet$journeys(RealmList journeys) {
        this.journeys = journeys;
    }

    @Override
    public void realmSet$passengers(RealmList passengers) {
        this.passengers = passengers;
    }

    @Override
    public void realmSet$recordLocator(String recordLocator) {
        this.recordLocator = recordLocator;
    }
}
