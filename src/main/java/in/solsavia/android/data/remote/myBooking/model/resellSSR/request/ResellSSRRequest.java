/*
 * Callers set the journey key and three flags, and Gson sends all four. The flags are primitive
 * booleans, so each one is always written, and any flag never set goes out as false.
 */
package in.solsavia.android.data.remote.myBooking.model.resellSSR.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A journey whose add-ons (SSRs) and seats are sold again after a flight change. */
public class ResellSSRRequest {
    @SerializedName("journeyKey") @Expose private String journeyKey;
    @SerializedName("resellSsrs") @Expose private boolean resellSsrs;
    /**
     * Set apart from resellSsrs, so the two flags can be sent with different values.
     */
    @SerializedName("resellUnitSsrs") @Expose private boolean resellUnitSsrs;
    @SerializedName("waiveSeatFee") @Expose private boolean waiveSeatFee;
    public String getJourneyKey() { return journeyKey; }
    public void setJourneyKey(String journeyKey) { this.journeyKey = journeyKey; }
    public boolean isResellSsrs() { return resellSsrs; }
    public void setResellSsrs(boolean resellSsrs) { this.resellSsrs = resellSsrs; }
    public boolean isResellUnitSsrs() { return resellUnitSsrs; }
    public void setResellUnitSsrs(boolean resellUnitSsrs) { this.resellUnitSsrs = resellUnitSsrs; }
    public boolean isWaiveSeatFee() { return waiveSeatFee; }
    public void setWaiveSeatFee(boolean waiveSeatFee) { this.waiveSeatFee = waiveSeatFee; }
}
