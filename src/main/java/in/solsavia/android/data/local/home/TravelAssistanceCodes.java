package in.solsavia.android.data.local.home;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * The travel assistance plan codes of the app's UI config: the domestic and inbound-status plans,
 * and plan codes by station (Asia, outside USA/Canada, inbound). One block of the config fills the
 * members it names.
 */
public class TravelAssistanceCodes {
    @SerializedName("domestic")
    private String domestic;
    @SerializedName("statusInboundPlan")
    private String statusInboundPlan;
    @SerializedName("asiaCodes")
    private Map<String, String> asiaCodes;
    @SerializedName("codes")
    private Map<String, String> codes;
    @SerializedName("planCodes")
    private Map<String, String> planCodes;

    public String getDomestic() {
        return domestic;
    }

    public String getStatusInboundPlan() {
        return statusInboundPlan;
    }

    public Map<String, String> getAsiaCodes() {
        return asiaCodes;
    }

    public Map<String, String> getCodes() {
        return codes;
    }

    public Map<String, String> getPlanCodes() {
        return planCodes;
    }
}
