/*
 * Model for the getBookingByPNR query: a single IndigoUserBookingRoute read from the
 * "indigoUserBookingRoute" key, left null when the data lacks that key.
 */
package in.solsavia.android.data.remote.myBooking.model.response;

import in.solsavia.android.data.local.bookingDetail.model.response.IndigoUserBookingRoute;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MyBookingResponse{

	@SerializedName("indigoUserBookingRoute")
	@Expose
	IndigoUserBookingRoute indigoUserBookingRoute;

	public IndigoUserBookingRoute getIndigoUserBookingRoute() {
		return indigoUserBookingRoute;
	}

	public void setIndigoUserBookingRoute(IndigoUserBookingRoute indigoUserBookingRoute) {
		this.indigoUserBookingRoute = indigoUserBookingRoute;
	}
}
