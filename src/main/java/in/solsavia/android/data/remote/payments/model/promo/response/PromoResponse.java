package in.solsavia.android.data.remote.payments.model.promo.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import in.solsavia.android.data.local.bookingDetail.model.response.Booking;

/** ApplyPromo's / DeletePromo's data: the booking with the promotion applied or removed. */
public class PromoResponse {
    @SerializedName("booking") @Expose private Booking booking;
    public Booking getBooking() { return booking; }
}
