/*
 * Model for getAllBooking. The list is read from the "indigoUserBookingsRouteMember" key, not from
 * the field's own name, so renaming the field leaves the mapping unchanged; getData returns it.
 */
package in.solsavia.android.data.remote.myBooking.model.response;

import in.solsavia.android.data.local.bookingDetail.model.response.IndigoUserBookingRoute;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MyAllBookingResponse {

	@SerializedName("indigoUserBookingsRouteMember")
	@Expose
	List<IndigoUserBookingRoute> indigoGetUserBookings;

	public List<IndigoUserBookingRoute> getData() {
		return indigoGetUserBookings;
	}

	public void setData(List<IndigoUserBookingRoute> data) {
		this.indigoGetUserBookings = data;
	}
}
