/*
 * Holds a changed-flight booking as returned by the server and kept in Realm. Gson fills it from
 * the JSON keys named in each @SerializedName, and because it extends RealmObject the same
 * instance can be copied into a Realm. The nested AddOn, Journey, Passengers and
 * BookingPriceBreakdown types come from the trip-sell booking model, so this trip shares their
 * shape. All state is plain fields, read and written through accessors with no checks.
 */
package in.solsavia.android.data.remote.changeFlight.response;

import in.solsavia.android.data.local.booking.model.tripSell.response.AddOn;
import in.solsavia.android.data.local.booking.model.tripSell.response.BookingPriceBreakdown;
import in.solsavia.android.data.local.booking.model.tripSell.response.Journey;
import in.solsavia.android.data.local.booking.model.tripSell.response.Passengers;

import io.realm.RealmList;
import io.realm.RealmObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Realm requires model classes like this one to keep a public no-argument constructor, which the
 * implicit default constructor supplies. Once the object is managed by a Realm, its setters must
 * run inside a write transaction.
 */
public class ChangeFlightTrip extends RealmObject {

    /**
     * Lists use RealmList so Realm can persist them as relationships; a key absent from the JSON
     * leaves the list null rather than empty.
     */
    @SerializedName("addOns")
    @Expose
    private RealmList<AddOn> addOns;
    @SerializedName("bookingKey")
    @Expose
    private String bookingKey;
    @SerializedName("breakdown")
    @Expose
    private BookingPriceBreakdown breakdown;
    @SerializedName("currencyCode")
    @Expose
    private String currencyCode;
    @SerializedName("groupName")
    @Expose
    private String groupName;
    @SerializedName("journeys")
    @Expose
    private RealmList<Journey> journeys;
    @SerializedName("passengers")
    @Expose
    private RealmList<Passengers> passengers;
    @SerializedName("recordLocator")
    @Expose
    private String recordLocator;

    public RealmList<AddOn> getAddOns() {
        return addOns;
    }

    public String getBookingKey() {
        return bookingKey;
    }

    public BookingPriceBreakdown getBreakdown() {
        return breakdown;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getGroupName() {
        return groupName;
    }

    public RealmList<Journey> getJourneys() {
        return journeys;
    }

    public RealmList<Passengers> getPassengers() {
        return passengers;
    }

    public String getRecordLocator() {
        return recordLocator;
    }

    public void setAddOns(RealmList<AddOn> addOns) {
        this.addOns = addOns;
    }

    public void setBookingKey(String bookingKey) {
        this.bookingKey = bookingKey;
    }

    public void setBreakdown(BookingPriceBreakdown breakdown) {
        this.breakdown = breakdown;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setJourneys(RealmList<Journey> journeys) {
        this.journeys = journeys;
    }

    public void setPassengers(RealmList<Passengers> passengers) {
        this.passengers = passengers;
    }

    public void setRecordLocator(String recordLocator) {
        this.recordLocator = recordLocator;
    }

}
