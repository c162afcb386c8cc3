/*
 * Gson model for fare rules data: the "fareRules" key is read into a list of
 * FareRulesByJourneyItem, and toString prints that list in quotes.
 */
package in.solsavia.android.data.remote.myBooking.model.response;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class FareRulesResponse {
    @SerializedName("fareRules")
    private List<FareRulesByJourneyItem> fareRulesByJourney;

    public List<FareRulesByJourneyItem> getFareRulesByJourney() {
        return fareRulesByJourney;
    }

    public void setFareRulesByJourney(List<FareRulesByJourneyItem> fareRulesByJourney) {
        this.fareRulesByJourney = fareRulesByJourney;
    }

    @Override
    public String toString() {
        return
                "FareRulesResponse{" +
                        "fareRulesByJourney = '" + fareRulesByJourney + '\'' +
                        "}";
    }
}
