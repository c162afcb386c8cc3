/*
 * Top-level Gson model for the resellSsr reply: the "resellSsr" key holds a ResellSsr, which in
 * turn holds the per-passenger entries.
 */
package in.solsavia.android.data.remote.myBooking.model.resellSSR.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResellBaseResponse {
    @Expose
    @SerializedName("resellSsr")
    private ResellSsr resellSsr;

    public ResellSsr getResellSsr() {
        return resellSsr;
    }

    public void setResellSsr(ResellSsr resellSsr) {
        this.resellSsr = resellSsr;
    }
}
