/*
 * Forms a policy-creation request body from two parts, a TravelDetails and a Plan, which Gson
 * writes under the keys "travelDetails" and "plan"; either part stays null until its setter is
 * called.
 */
package in.solsavia.android.data.remote.booking.model.travelAssist.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TravelAssistCreatePolicyRequest {

    @Expose
    @SerializedName("travelDetails")
    private TravelDetails travelDetails;
    @Expose
    @SerializedName("plan")
    private Plan plan;

    public Plan getPlan() {
        return plan;
    }

    public TravelDetails getTravelDetails() {
        return travelDetails;
    }

    public void setPlan(Plan plan) {
        this.plan = plan;
    }

    public void setTravelDetails(TravelDetails travelDetails) {
        this.travelDetails = travelDetails;
    }
}
