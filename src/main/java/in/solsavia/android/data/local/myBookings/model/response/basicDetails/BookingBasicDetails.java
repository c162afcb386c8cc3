/*
 * Gson target for a bookings response: the JSON "bookings" array maps to a list of `BasicDetail`
 * summaries, and "serverInfo" maps to the accompanying server metadata.
 */
package in.solsavia.android.data.local.myBookings.model.response.basicDetails;

import in.solsavia.android.data.local.bookingDetail.model.response.ServerInfo;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookingBasicDetails {

	@SerializedName("bookings")
	@Expose
	private List<BasicDetail> basicDetail;
	@SerializedName("serverInfo")
	@Expose
	private ServerInfo serverInfo;

	public List<BasicDetail> getBasicDetail() {
		return basicDetail;
	}

	public ServerInfo getServerInfo() {
		return serverInfo;
	}

	public void setBasicDetail(List<BasicDetail> basicDetail) {
		this.basicDetail = basicDetail;
	}

	public void setServerInfo(ServerInfo serverInfo) {
		this.serverInfo = serverInfo;
	}
}
