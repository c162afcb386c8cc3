package in.solsavia.android.data.remote.booking.model.travelAssist.response;

import kb.a_2;
import kb.c_2;

/**
 * The Java field is named policyData, but its c_2 annotation string is "data".
 */
public class TravelAssistCreatePolicyResponse {

    @a_2
    @c_2("data")
    private CreatePolicyData policyData;

    public CreatePolicyData getPolicyData() {
        return policyData;
    }

    public void setPolicyData(CreatePolicyData policyData) {
        this.policyData = policyData;
    }
}
