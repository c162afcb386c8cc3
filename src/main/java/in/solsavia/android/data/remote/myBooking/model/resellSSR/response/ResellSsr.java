/*
 * Wraps the "resellSsrs" list of ResellSsr_ entries; the field stays null when the key is absent,
 * so callers must check it before iterating.
 */
package in.solsavia.android.data.remote.myBooking.model.resellSSR.response;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResellSsr {
    @Expose
    @SerializedName("resellSsrs")
    private List<ResellSsr_> resellSsrs = null;

    public List<ResellSsr_> getResellSsrs() {
        return resellSsrs;
    }

    public void setResellSsrs(List<ResellSsr_> resellSsrs) {
        this.resellSsrs = resellSsrs;
    }
}
