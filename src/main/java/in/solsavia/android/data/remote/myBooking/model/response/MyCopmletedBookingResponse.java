/*
 * Model for getMyCompletedBooking: the booking list is read from the "indigoGetUserBookings" key,
 * which differs from the key MyAllBookingResponse reads, and is returned by getData.
 */
package in.solsavia.android.data.remote.myBooking.model.response;

import in.solsavia.android.data.local.bookingDetail.model.response.IndigoUserBookingRoute;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MyCopmletedBookingResponse {

	@SerializedName("indigoGetUserBookings")
	@Expose
	List<IndigoUserBookingRoute> indigoGetUserBookings;

	public List<IndigoUserBookingRoute> getData() {
		return indigoGetUserBookings;
	}

	public void setData(List<IndigoUserBookingRoute> data) {
		this.indigoGetUserBookings = data;
	}
}
