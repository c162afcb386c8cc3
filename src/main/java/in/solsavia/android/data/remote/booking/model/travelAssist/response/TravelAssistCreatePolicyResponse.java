package in.solsavia.android.data.remote.booking.model.travelAssist.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The Java field is named policyData, but its SerializedName annotation string is "data".
 */
public class TravelAssistCreatePolicyResponse {

    @Expose
    @SerializedName("data")
    private CreatePolicyData policyData;

    public CreatePolicyData getPolicyData() {
        return policyData;
    }

    public void setPolicyData(CreatePolicyData policyData) {
        this.policyData = policyData;
    }
}
