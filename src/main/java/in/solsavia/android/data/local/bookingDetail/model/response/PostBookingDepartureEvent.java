/*
 * Holds scheduled and estimated departure times as Gson-mapped strings persisted by Realm. Nothing
 * here parses or compares them, so their format is whatever the response supplied, and either may
 * stay null.
 */
package in.solsavia.android.data.local.bookingDetail.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class PostBookingDepartureEvent extends RealmObject {

    @SerializedName("estimated")
    @Expose
    private String estimated;
    @SerializedName("scheduled")
    @Expose
    private String scheduled;

    public PostBookingDepartureEvent() {
    }

    public String getEstimated() {
        return estimated;
    }

    public String getScheduled() {
        return scheduled;
    }

    public void setEstimated(String estimated) {
        this.estimated = estimated;
    }

    public void setScheduled(String scheduled) {
        this.scheduled = scheduled;
    }
}
