/*
 * Wraps the caller's list under the request key; the constructor keeps the list object itself, so
 * changes made to it afterwards show up in the body.
 */
package in.solsavia.android.data.remote.myBooking.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/** The variables of GetAllFilterdBookingBYPNR: the bookings asked for. */
public class GetBookingsByPNRRequest {
    @SerializedName("request") @Expose private List<RequestItem> request;
    public List<RequestItem> getRequest() { return request; }
    public GetBookingsByPNRRequest(List<RequestItem> request) {
        this.request = request;
    }
}
