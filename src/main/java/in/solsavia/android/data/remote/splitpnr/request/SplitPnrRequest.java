/*
 * Builds the JSON body for splitting a booking: the passenger keys to move, the record locators
 * involved, and Boolean switches for payments, comments, cancelling the source, overriding
 * restrictions, and queueing negative balances. Gson maps each field under the same name.
 */
package in.solsavia.android.data.remote.splitpnr.request;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SplitPnrRequest {

    @Expose
    @SerializedName("addComments")
    private Boolean addComments;
    /**
     * Starts as TRUE, so payments are sent to be auto-divided unless a caller sets this to false
     * or null.
     */
    @Expose
    @SerializedName("autoDividePayments")
    private Boolean autoDividePayments = Boolean.TRUE;
    @Expose
    @SerializedName("cancelSourceBooking")
    private Boolean cancelSourceBooking;
    /**
     * Starts as an empty list rather than null, so callers can add to it through the getter
     * without creating one.
     */
    @Expose
    @SerializedName("crsRecordLocators")
    private List<CrsRecordLocator> crsRecordLocators = new ArrayList<>();
    @Expose
    @SerializedName("overrideRestrictions")
    private Boolean overrideRestrictions;
    /**
     * Also starts empty; the getter hands out this same list, so adding through it changes the
     * request directly.
     */
    @Expose
    @SerializedName("passengerKeys")
    private List<String> passengerKeys = new ArrayList<>();
    /**
     * Like addComments, cancelSourceBooking and overrideRestrictions, this stays null unless it is
     * set.
     */
    @Expose
    @SerializedName("queueNegativeBalanceBookings")
    private Boolean queueNegativeBalanceBookings;

    public Boolean getAddComments() {
        return addComments;
    }

    public Boolean getAutoDividePayments() {
        return autoDividePayments;
    }

    public Boolean getCancelSourceBooking() {
        return cancelSourceBooking;
    }

    public List<CrsRecordLocator> getCrsRecordLocators() {
        return crsRecordLocators;
    }

    public Boolean getOverrideRestrictions() {
        return overrideRestrictions;
    }

    public List<String> getPassengerKeys() {
        return passengerKeys;
    }

    public Boolean getQueueNegativeBalanceBookings() {
        return queueNegativeBalanceBookings;
    }

    public void setAddComments(Boolean addComments) {
        this.addComments = addComments;
    }

    public void setAutoDividePayments(Boolean autoDividePayments) {
        this.autoDividePayments = autoDividePayments;
    }

    public void setCancelSourceBooking(Boolean cancelSourceBooking) {
        this.cancelSourceBooking = cancelSourceBooking;
    }

    public void setCrsRecordLocators(List<CrsRecordLocator> crsRecordLocators) {
        this.crsRecordLocators = crsRecordLocators;
    }

    public void setOverrideRestrictions(Boolean overrideRestrictions) {
        this.overrideRestrictions = overrideRestrictions;
    }

    /**
     * Replaces the list reference outright; passing null drops the empty default and leaves the
     * field null.
     */
    public void setPassengerKeys(List<String> passengerKeys) {
        this.passengerKeys = passengerKeys;
    }

    public void setQueueNegativeBalanceBookings(Boolean queueNegativeBalanceBookings) {
        this.queueNegativeBalanceBookings = queueNegativeBalanceBookings;
    }

}
