package in.solsavia.android.data.local.booking.model.tripSell.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The booking in state once the trip is added: its key and currency. */
public class TripAdd {
    @SerializedName("bookingKey") @Expose private String bookingKey;
    @SerializedName("currencyCode") @Expose private String currencyCode;
    public String getBookingKey() { return bookingKey; }
    public String getCurrencyCode() { return currencyCode; }
}
