/*
 * Middle layer of the hold reply. HoldAndPayResponse keeps this object under "data", and Gson
 * fills indigoBookingHoldCommitRoute from the JSON key of the same name, or leaves it null when
 * the key is absent.
 */
package in.solsavia.android.data.remote.payments.model.hold.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {
    @SerializedName("indigoBookingHoldCommitRoute")
    @Expose
    private IndigoBookingHoldCommitRoute indigoBookingHoldCommitRoute;

    public IndigoBookingHoldCommitRoute getIndigoBookingHoldCommitRoute() {
        return indigoBookingHoldCommitRoute;
    }

    public void setIndigoBookingHoldCommitRoute(IndigoBookingHoldCommitRoute indigoBookingHoldCommitRoute) {
        this.indigoBookingHoldCommitRoute = indigoBookingHoldCommitRoute;
    }
}
