/*
 * Only unwraps one level: Gson places the object found under indigoUsersUpcomingOrPastBookings
 * into a BookingBasicDetails from the local model package. The getter returns it, or null when the
 * key is absent.
 */
package in.solsavia.android.data.remote.myBooking.model.response.basicDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import in.solsavia.android.data.local.myBookings.model.response.basicDetails.BookingBasicDetails;

/** BookingBasicDetails's data: the user's upcoming or past bookings in brief. */
public class BasicDetailsResponse {
    @SerializedName("indigoUsersUpcomingOrPastBookings") @Expose private BookingBasicDetails indigoUsersUpcomingOrPastBookings;
    public BookingBasicDetails getIndigoUsersUpcomingOrPastBookings() { return indigoUsersUpcomingOrPastBookings; }
}
