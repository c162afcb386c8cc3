/*
 * Gson model for the GetAllFilterdBooking data when it arrives under the
 * "indigoUserBookingsByPNRRoute" key; getData and setData read and write that list of
 * IndigoUserBookingRoute.
 */
package in.solsavia.android.data.remote.myBooking.model.response;

import in.solsavia.android.data.local.bookingDetail.model.response.IndigoUserBookingRoute;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MyAllBookingByPNRResponse {

	@SerializedName("indigoUserBookingsByPNRRoute")
	@Expose
	List<IndigoUserBookingRoute> indigoUserBookingsByPNRRoute;

	public List<IndigoUserBookingRoute> getData() {
		return indigoUserBookingsByPNRRoute;
	}

	public void setData(List<IndigoUserBookingRoute> data) {
		this.indigoUserBookingsByPNRRoute = data;
	}
}
