/*
 * The data key fills the list of other bookings; if the key is missing, getData returns null
 * rather than an empty list.
 */
package in.solsavia.android.data.remote.myBooking.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/** The user's other bookings. */
public class GetOtherBookingResponse {
    @SerializedName("data") @Expose private List<OtherBookingItem> data;
    public List<OtherBookingItem> getData() { return data; }
}
