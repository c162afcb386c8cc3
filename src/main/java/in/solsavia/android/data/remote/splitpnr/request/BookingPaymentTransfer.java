/*
 * Holds one payment-transfer entry, a booking payment id and a transfer amount, which Gson maps
 * under the same JSON names.
 */
package in.solsavia.android.data.remote.splitpnr.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookingPaymentTransfer {

    @Expose
    @SerializedName("bookingPaymentId")
    private Integer bookingPaymentId;
    @Expose
    @SerializedName("transferAmount")
    private Integer transferAmount;

    public Integer getBookingPaymentId() {
        return bookingPaymentId;
    }

    public Integer getTransferAmount() {
        return transferAmount;
    }

    public void setBookingPaymentId(Integer bookingPaymentId) {
        this.bookingPaymentId = bookingPaymentId;
    }

    public void setTransferAmount(Integer transferAmount) {
        this.transferAmount = transferAmount;
    }

}
