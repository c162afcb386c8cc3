/*
 * Wraps the split result, a single bookingDivide object, which stays null when the JSON has no
 * such key.
 */
package in.solsavia.android.data.remote.splitpnr.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SplitPnrResponse {

    @Expose
    @SerializedName("bookingDivide")
    private BookingDivide bookingDivide;

    public BookingDivide getBookingDivide() {
        return bookingDivide;
    }

    public void setBookingDivide(BookingDivide bookingDivide) {
        this.bookingDivide = bookingDivide;
    }

}
