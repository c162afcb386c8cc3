package in.solsavia.android.data.local.topUps6e.model.topUpListing;

import kb.a_2;
import kb.c_2;

/**
 * Holds two plan code strings, domestic and statusInboundPlan. Both stay null until set, and the
 * getters return them as stored.
 */
public class TravelAssistancePlanCodes {

    @c_2("domestic")
    @a_2
    private String domestic;
    @c_2("statusInboundPlan")
    @a_2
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
