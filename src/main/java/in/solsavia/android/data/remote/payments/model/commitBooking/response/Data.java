/*
 * Middle layer of the commit reply: one nested object maps to IndigoBookingCommitRoute. A caller
 * reaches the record locator through getData(), then this getter, then getRecordLocator().
 */
package in.solsavia.android.data.remote.payments.model.commitBooking.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("indigoBookingCommitRoute")
    @Expose
    private IndigoBookingCommitRoute indigoBookingCommitRoute;

    public IndigoBookingCommitRoute getIndigoBookingCommitRoute() {
        return indigoBookingCommitRoute;
    }

    /**
     * If the reply lacks the nested key, the field stays null, and chained calls on it must guard
     * against that.
     */
    public void setIndigoBookingCommitRoute(IndigoBookingCommitRoute indigoBookingCommitRoute) {
        this.indigoBookingCommitRoute = indigoBookingCommitRoute;
    }

}
