package in.solsavia.android.data.remote.booking.model.travelAssist.response;

import java.util.List;

import kb.a_2;
import kb.c_2;

/**
 * Both fields are null until set. The error field is a raw Object, so its runtime type depends on
 * what is assigned to it.
 */
public class CreatePolicyData {

    @a_2
    @c_2("error")
    private Object error;
    /**
     * Starts out null rather than empty. Check for null before iterating.
     */
    @a_2
    @c_2("insuranceResponses")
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
