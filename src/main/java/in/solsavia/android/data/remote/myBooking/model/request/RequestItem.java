package in.solsavia.android.data.remote.myBooking.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import in.solsavia.android.data.local.bookingDetail.model.response.IndigoUserBookingRoute;

/** One booking asked for by its record locator (PNR) and a passenger's last name. */
public class RequestItem {
    @SerializedName("recordLocator") @Expose private String recordLocator;
    @SerializedName("lastName") @Expose private String lastName;
    public void setRecordLocator(String recordLocator) { this.recordLocator = recordLocator; }
    public void setLastName(String lastName) { this.lastName = lastName; }
    /** This item asking for the route's booking again. */
    public RequestItem convertFromSource(IndigoUserBookingRoute route) {
        recordLocator = route.getBooking().getRecordLocator();
        lastName = route.getBooking().getLastName();
        return this;
    }
}
