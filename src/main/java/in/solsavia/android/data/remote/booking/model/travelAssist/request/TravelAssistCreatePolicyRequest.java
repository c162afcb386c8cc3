package in.solsavia.android.data.remote.booking.model.travelAssist.request;

import kb.a_2;
import kb.c_2;

/**
 * Wraps travel details and a plan. Either part stays null if its setter is never called.
 */
public class TravelAssistCreatePolicyRequest {

    @a_2
    @c_2("travelDetails")
    private TravelDetails travelDetails;
    @a_2
    @c_2("plan")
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
