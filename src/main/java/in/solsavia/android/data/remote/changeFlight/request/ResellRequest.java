/*
 * Carries the body of a resell call as a mutable bean: callers fill it through setters, and Gson
 * writes each field under the JSON key named in its @SerializedName. Fields left unset stay null,
 * and Gson by default leaves null fields out of the output.
 */
package in.solsavia.android.data.remote.changeFlight.request;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResellRequest {

    @SerializedName("journeyKey")
    @Expose
    private String journeyKey;

    /**
     * Holds several keys alongside the single journeyKey; nothing here keeps the two consistent or
     * checks which one is set.
     */
    @SerializedName("journeyKeys")
    @Expose
    private List<String> journeyKeys;

    /**
     * Uses Boolean wrappers rather than primitives, so an unset flag stays null and is omitted
     * instead of being sent as false.
     */
    @SerializedName("resellSsrs")
    @Expose
    private Boolean resellSsrs;

    @SerializedName("resellUnitSsrs")
    @Expose
    private Boolean resellUnitSsrs;

    @SerializedName("waiveSeatFee")
    @Expose
    private Boolean waiveSeatFee;

    public String getJourneyKey() {
        return journeyKey;
    }

    public List<String> getJourneyKeys() {
        return journeyKeys;
    }

    public Boolean getResellSsrs() {
        return resellSsrs;
    }

    public Boolean getResellUnitSsrs() {
        return resellUnitSsrs;
    }

    public Boolean getWaiveSeatFee() {
        return waiveSeatFee;
    }

    public void setJourneyKey(String journeyKey) {
        this.journeyKey = journeyKey;
    }

    public void setJourneyKeys(List<String> journeyKeys) {
        this.journeyKeys = journeyKeys;
    }

    public void setResellSsrs(Boolean resellSsrs) {
        this.resellSsrs = resellSsrs;
    }

    public void setResellUnitSsrs(Boolean resellUnitSsrs) {
        this.resellUnitSsrs = resellUnitSsrs;
    }

    public void setWaiveSeatFee(Boolean waiveSeatFee) {
        this.waiveSeatFee = waiveSeatFee;
    }

}
