/*
 * Top of the hold confirmation chain, which runs Data, then BookingCommitv3, then Hold. The JSON
 * key indigoBookingHoldDefaultRoute maps to a field named bookingCommitv3, so renaming the field
 * does not change parsing.
 */
package in.solsavia.android.data.remote.payments.model.holdConfirmation.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("indigoBookingHoldDefaultRoute")
    @Expose
    private BookingCommitv3 bookingCommitv3;

    public BookingCommitv3 getBookingCommitv3() {
        return bookingCommitv3;
    }

    public void setBookingCommitv3(BookingCommitv3 bookingCommitv3) {
        this.bookingCommitv3 = bookingCommitv3;
    }
}
