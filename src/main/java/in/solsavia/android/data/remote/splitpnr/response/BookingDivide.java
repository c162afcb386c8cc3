/*
 * Holds the booking produced by a split: its key, currency code, record locator, and the
 * passengers it holds, read from JSON by Gson.
 */
package in.solsavia.android.data.remote.splitpnr.response;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookingDivide {

    @Expose
    @SerializedName("bookingKey")
    private String bookingKey;

    @Expose
    @SerializedName("currencyCode")
    private String currencyCode;

    /**
     * Initialized to an empty list, so when the JSON has no passengers key, callers get an empty
     * list rather than null.
     */
    @Expose
    @SerializedName("passengers")
    private List<Passenger> passengers = new ArrayList<>();

    @Expose
    @SerializedName("recordLocator")
    private String recordLocator;

    public String getBookingKey() {
        return bookingKey;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public List<Passenger> getPassengers() {
        return passengers;
    }

    public String getRecordLocator() {
        return recordLocator;
    }

    public void setBookingKey(String bookingKey) {
        this.bookingKey = bookingKey;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    /**
     * Replaces the list reference; a null argument leaves the field null.
     */
    public void setPassengers(List<Passenger> passengers) {
        this.passengers = passengers;
    }

    public void setRecordLocator(String recordLocator) {
        this.recordLocator = recordLocator;
    }

}
