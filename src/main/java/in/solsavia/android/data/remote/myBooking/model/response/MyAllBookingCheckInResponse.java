/*
 * Holds the "indigoUserCheckInJourneyRoute" list returned by getAllBookingCheckIn, one
 * IndigoUserCheckInJourneyRoute per booking, reached through getData and null when the key is
 * absent.
 */
package in.solsavia.android.data.remote.myBooking.model.response;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MyAllBookingCheckInResponse {

	@SerializedName("indigoUserCheckInJourneyRoute")
	@Expose
	List<IndigoUserCheckInJourneyRoute> indigoUserCheckInJourneyRoute;

	public List<IndigoUserCheckInJourneyRoute> getData() {
		return indigoUserCheckInJourneyRoute;
	}

	public void setData(List<IndigoUserCheckInJourneyRoute> data) {
		this.indigoUserCheckInJourneyRoute = data;
	}
}
