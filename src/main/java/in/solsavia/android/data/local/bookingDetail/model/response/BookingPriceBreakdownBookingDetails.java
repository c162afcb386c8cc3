/*
 * Holds the price breakdown of a booking as a Realm-persisted object that Gson also fills from
 * JSON, with each field bound to the JSON key in its @SerializedName. Public getters and setters
 * never touch the fields directly. They go through the realmGet$/realmSet$ accessors, which a
 * Realm-generated proxy subclass overrides so that a managed instance reads and writes the
 * database instead of the Java fields. Totals are held as single nested objects, and per-journey
 * and per-passenger rows as RealmLists. getTotalBookingAmount is the one computed value, built
 * from totalAmount and a negative balanceDue.
 */
package in.solsavia.android.data.local.bookingDetail.model.response;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.in_solsavia_android_data_local_bookingDetail_model_response_BookingPriceBreakdownBookingDetailsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookingPriceBreakdownBookingDetails extends RealmObject
        implements in_solsavia_android_data_local_bookingDetail_model_response_BookingPriceBreakdownBookingDetailsRealmProxyInterface {

    /**
     * Numeric fields are boxed Double and Integer, so a key missing from the JSON leaves the field
     * null rather than 0, and callers must null-check as getTotalBookingAmount does.
     */
    @SerializedName("addOnTotals")
    @Expose
    private BookingAddOnPriceBreakdown addOnTotals;
    @SerializedName("authorizedBalanceDue")
    @Expose
    private Double authorizedBalanceDue;
    @SerializedName("balanceDue")
    @Expose
    private Double balanceDue;
    @SerializedName("journeyTotals")
    @Expose
    private BookingJourneyPriceBreakdownBase journeyTotals;
    @SerializedName("journeys")
    @Expose
    private RealmList<JourneyBookingDetails> journeys;
    @SerializedName("passengerTotals")
    @Expose
    private PassengerPriceBreakdownBaseBookingDetails passengerTotals;
    @SerializedName("passengers")
    @Expose
    private RealmList<PassengerPriceBreakdownBookingDetails> passengers;
    @SerializedName("pointsBalanceDue")
    @Expose
    private Double pointsBalanceDue;
    @SerializedName("totalAmount")
    @Expose
    private Double totalAmount;
    @SerializedName("totalCharged")
    @Expose
    private Double totalCharged;
    @SerializedName("totalPoints")
    @Expose
    private Integer totalPoints;
    @SerializedName("totalPointsToCollect")
    @Expose
    private Integer totalPointsToCollect;
    @SerializedName("totalToCollect")
    @Expose
    private Double totalToCollect;

    /**
     * On a proxy instance the Realm context is injected first, so the realmSet$journeys call that
     * follows dispatches to the proxy's overriding setter. A plain unmanaged instance simply ends
     * construction with journeys set to null.
     */
    public BookingPriceBreakdownBookingDetails() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$journeys(null);
    }

    public BookingAddOnPriceBreakdown getAddOnTotals() {
        return realmGet$addOnTotals();
    }

    public void setAddOnTotals(BookingAddOnPriceBreakdown addOnTotals) {
        this.realmSet$addOnTotals(addOnTotals);
    }

    public Double getAuthorizedBalanceDue() {
        return realmGet$authorizedBalanceDue();
    }

    public void setAuthorizedBalanceDue(Double authorizedBalanceDue) {
        this.realmSet$authorizedBalanceDue(authorizedBalanceDue);
    }

    public Double getBalanceDue() {
        return realmGet$balanceDue();
    }

    public void setBalanceDue(Double balanceDue) {
        this.realmSet$balanceDue(balanceDue);
    }

    public BookingJourneyPriceBreakdownBase getJourneyTotals() {
        return realmGet$journeyTotals();
    }

    public void setJourneyTotals(BookingJourneyPriceBreakdownBase journeyTotals) {
        this.realmSet$journeyTotals(journeyTotals);
    }

    /**
     * Returns null on a freshly constructed unmanaged object because the constructor clears the
     * list, so setJourneys must be called before anything is added.
     */
    public RealmList<JourneyBookingDetails> getJourneys() {
        return realmGet$journeys();
    }

    public void setJourneys(RealmList<JourneyBookingDetails> journeys) {
        this.realmSet$journeys(journeys);
    }

    public PassengerPriceBreakdownBaseBookingDetails getPassengerTotals() {
        return realmGet$passengerTotals();
    }

    public void setPassengerTotals(PassengerPriceBreakdownBaseBookingDetails passengerTotals) {
        this.realmSet$passengerTotals(passengerTotals);
    }

    public RealmList<PassengerPriceBreakdownBookingDetails> getPassengers() {
        return realmGet$passengers();
    }

    public void setPassengers(RealmList<PassengerPriceBreakdownBookingDetails> passengers) {
        this.realmSet$passengers(passengers);
    }

    public Double getPointsBalanceDue() {
        return realmGet$pointsBalanceDue();
    }

    public void setPointsBalanceDue(Double pointsBalanceDue) {
        this.realmSet$pointsBalanceDue(pointsBalanceDue);
    }

    public Double getTotalAmount() {
        return realmGet$totalAmount();
    }

    public void setTotalAmount(Double totalAmount) {
        this.realmSet$totalAmount(totalAmount);
    }

    public Double getTotalCharged() {
        return realmGet$totalCharged();
    }

    public void setTotalCharged(Double totalCharged) {
        this.realmSet$totalCharged(totalCharged);
    }

    public Integer getTotalPoints() {
        return realmGet$totalPoints();
    }

    public void setTotalPoints(Integer totalPoints) {
        this.realmSet$totalPoints(totalPoints);
    }

    public Integer getTotalPointsToCollect() {
        return realmGet$totalPointsToCollect();
    }

    public void setTotalPointsToCollect(Integer totalPointsToCollect) {
        this.realmSet$totalPointsToCollect(totalPointsToCollect);
    }

    public Double getTotalToCollect() {
        return realmGet$totalToCollect();
    }

    public void setTotalToCollect(Double totalToCollect) {
        this.realmSet$totalToCollect(totalToCollect);
    }

    /**
     * Adds the absolute value of balanceDue to totalAmount, but only when balanceDue is negative,
     * and a null field contributes nothing. For totalAmount 100.0 and balanceDue -20.0 the result
     * is 100 + 20 = 120.0. With balanceDue 15.0 it stays 100.0, and with both fields null it is
     * 0.0.
     */
    public double getTotalBookingAmount() {
        double mTotalAmount = 0;
        if (getTotalAmount() != null) {
            mTotalAmount = mTotalAmount + getTotalAmount();
        }
        // A positive balanceDue is ignored here, so it never raises the total.
        if (getBalanceDue() != null && getBalanceDue() < 0) {
            mTotalAmount = mTotalAmount + getBalanceDue() * -1;
        }
        return mTotalAmount;
    }

    /*
    Booking Realm Getter Setters
     */

    @Override
    public RealmList realmGet$journeys() {
        // Returns the raw RealmList type, so getJourneys hands it back as
        // RealmList<JourneyBookingDetails> through an unchecked conversion, with no check on the
        // element type. On a managed instance the proxy overrides this and the field is not read.
        return journeys;
    }

    @Override
    public PassengerPriceBreakdownBaseBookingDetails realmGet$passengerTotals() {
        return passengerTotals;
    }

    @Override
    public RealmList realmGet$passengers() {
        return passengers;
    }

    @Override
    public BookingAddOnPriceBreakdown realmGet$addOnTotals() {
        return addOnTotals;
    }

    @Override
    public Double realmGet$authorizedBalanceDue() {
        return authorizedBalanceDue;
    }

    @Override
    public Double realmGet$balanceDue() {
        return balanceDue;
    }

    @Override
    public BookingJourneyPriceBreakdownBase realmGet$journeyTotals() {
        return journeyTotals;
    }

    @Override
    public Double realmGet$pointsBalanceDue() {
        return pointsBalanceDue;
    }

    @Override
    public Double realmGet$totalAmount() {
        return totalAmount;
    }

    @Override
    public Double realmGet$totalCharged() {
        return totalCharged;
    }

    @Override
    public Integer realmGet$totalPoints() {
        return totalPoints;
    }

    @Override
    public Integer realmGet$totalPointsToCollect() {
        return totalPointsToCollect;
    }

    @Override
    public Double realmGet$totalToCollect() {
        return totalToCollect;
    }

    /**
     * The realmSet$ methods only assign the reference they are given, so a passed list or nested
     * object is shared, not copied. On an unmanaged instance nothing reaches the database from
     * these calls.
     */
    @Override
    public void realmSet$journeys(RealmList journeys) {
        this.journeys = journeys;
    }

    @Override
    public void realmSet$passengerTotals(PassengerPriceBreakdownBaseBookingDetails passengerTotals) {
        this.passengerTotals = passengerTotals;
    }

    @Override
    public void realmSet$passengers(RealmList passengers) {
        this.passengers = passengers;
    }

    @Override
    public void realmSet$addOnTotals(BookingAddOnPriceBreakdown addOnTotals) {
        this.addOnTotals = addOnTotals;
    }

    @Override
    public void realmSet$authorizedBalanceDue(Double authorizedBalanceDue) {
        this.authorizedBalanceDue = authorizedBalanceDue;
    }

    @Override
    public void realmSet$balanceDue(Double balanceDue) {
        this.balanceDue = balanceDue;
    }

    @Override
    public void realmSet$journeyTotals(BookingJourneyPriceBreakdownBase journeyTotals) {
        this.journeyTotals = journeyTotals;
    }

    @Override
    public void realmSet$pointsBalanceDue(Double pointsBalanceDue) {
        this.pointsBalanceDue = pointsBalanceDue;
    }

    @Override
    public void realmSet$totalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }

    @Override
    public void realmSet$totalCharged(Double totalCharged) {
        this.totalCharged = totalCharged;
    }

    @Override
    public void realmSet$totalPoints(Integer totalPoints) {
        this.totalPoints = totalPoints;
    }

    @Override
    public void realmSet$totalPointsToCollect(Integer totalPointsToCollect) {
        this.totalPointsToCollect = totalPointsToCollect;
    }

    @Override
    public void realmSet$totalToCollect(Double totalToCollect) {
        this.totalToCollect = totalToCollect;
    }

}
