/*
 * Holds the body of a policy-creation result: an error value and a list of InsuranceResponse
 * entries.
 */
package in.solsavia.android.data.remote.booking.model.travelAssist.response;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreatePolicyData {

    /**
     * Typed as Object, so Gson fills it with whatever JSON shape arrives, such as a String, a
     * Double, or a map for a JSON object.
     */
    @Expose
    @SerializedName("error")
    private Object error;
    @Expose
    @SerializedName("insuranceResponses")
    private List<InsuranceResponse> insuranceResponses = null;

    public Object getError() {
        return error;
    }

    public List<InsuranceResponse> getInsuranceResponses() {
        return insuranceResponses;
    }

    public void setError(Object error) {
        this.error = error;
    }

    public void setInsuranceResponses(List<InsuranceResponse> insuranceResponses) {
        this.insuranceResponses = insuranceResponses;
    }
}
