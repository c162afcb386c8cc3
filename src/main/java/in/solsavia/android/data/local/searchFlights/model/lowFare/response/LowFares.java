/*
 * Holds one low-fare entry that Gson fills from the JSON keys named in each @SerializedName and
 * that is stored as a Realm object. Each public getter and setter calls the matching realmGet$ or
 * realmSet$ accessor rather than touching the field. On a plain instance those accessors just read
 * or write the field. Realm's generated proxy for a managed object supplies its own versions, so
 * callers get stored values either way. The times and product class are kept as raw strings, and
 * the booking classes and legs as Realm lists.
 */
package in.solsavia.android.data.local.searchFlights.model.lowFare.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.in_solsavia_android_data_local_searchFlights_model_lowFare_response_LowFaresRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class LowFares extends RealmObject
        implements in_solsavia_android_data_local_searchFlights_model_lowFare_response_LowFaresRealmProxyInterface {

    @SerializedName("arrivalTime")
    @Expose
    private String arrivalTime;
    /**
     * Boxed Integer, so a missing availableCount key stays null instead of becoming 0, and
     * unboxing it in a caller would then throw.
     */
    @SerializedName("availableCount")
    @Expose
    private Integer availableCount;
    /**
     * Both list fields start null and stay null unless they are set or present in the parsed JSON,
     * so check for null before iterating.
     */
    @SerializedName("bookingClasses")
    @Expose
    private RealmList<String> bookingClasses;
    @SerializedName("departureTime")
    @Expose
    private String departureTime;
    @SerializedName("legs")
    @Expose
    private RealmList<LowFareLeg> legs;
    @SerializedName("productClass")
    @Expose
    private String productClass;

    /**
     * Only a Realm proxy instance runs realm$injectObjectContext; a plain new LowFares() skips the
     * branch and keeps its own fields.
     */
    public LowFares() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getArrivalTime() {
        return realmGet$arrivalTime();
    }

    public void setArrivalTime(String arrivalTime) {
        realmSet$arrivalTime(arrivalTime);
    }

    public Integer getAvailableCount() {
        return realmGet$availableCount();
    }

    public void setAvailableCount(Integer availableCount) {
        realmSet$availableCount(availableCount);
    }

    public RealmList<String> getBookingClasses() {
        return realmGet$bookingClasses();
    }

    public void setBookingClasses(RealmList<String> bookingClasses) {
        realmSet$bookingClasses(bookingClasses);
    }

    public String getDepartureTime() {
        return realmGet$departureTime();
    }

    public void setDepartureTime(String departureTime) {
        realmSet$departureTime(departureTime);
    }

    public RealmList<LowFareLeg> getLegs() {
        return realmGet$legs();
    }

    public void setLegs(RealmList<LowFareLeg> legs) {
        realmSet$legs(legs);
    }

    public String getProductClass() {
        return realmGet$productClass();
    }

    public void setProductClass(String productClass) {
        realmSet$productClass(productClass);
    }

    /**
     * These accessors return and assign the backing fields directly. The public getters and
     * setters all go through them, so a proxy override changes both paths at once.
     */
    @Override
    public String realmGet$arrivalTime() {
        return arrivalTime;
    }

    @Override
    public Integer realmGet$availableCount() {
        return availableCount;
    }

    @Override
    public RealmList realmGet$bookingClasses() {
        return bookingClasses;
    }

    @Override
    public String realmGet$departureTime() {
        return departureTime;
    }

    @Override
    public RealmList realmGet$legs() {
        return legs;
    }

    @Override
    public String realmGet$productClass() {
        return productClass;
    }

    @Override
    public void realmSet$arrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    @Override
    public void realmSet$availableCount(Integer availableCount) {
        this.availableCount = availableCount;
    }

    @Override
    public void realmSet$bookingClasses(RealmList bookingClasses) {
        this.bookingClasses = bookingClasses;
    }

    @Override
    public void realmSet$departureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    @Override
    public void realmSet$legs(RealmList legs) {
        this.legs = legs;
    }

    @Override
    public void realmSet$productClass(String productClass) {
        this.productClass = productClass;
    }

}
