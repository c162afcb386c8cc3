/*
 * Gson-mapped pair of plan code strings read from the JSON keys "domestic" and
 * "statusInboundPlan"; the getters return the stored values unchanged, and a value is null when
 * its key was absent.
 */
package in.solsavia.android.data.local.topUps6e.model.topUpListing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TravelAssistancePlanCodes {

    @SerializedName("domestic")
    @Expose
    private String domestic;
    @SerializedName("statusInboundPlan")
    @Expose
    private String statusInboundPlan;

    public String getDomestic() {
        return domestic;
    }

    public void setDomestic(String domestic) {
        this.domestic = domestic;
    }

    public String getStatusInboundPlan() {
        return statusInboundPlan;
    }

    public void setStatusInboundPlan(String statusInboundPlan) {
        this.statusInboundPlan = statusInboundPlan;
    }

}
