package in.solsavia.android.data.remote.booking.model.planB;

import com.google.gson.annotations.SerializedName;

/** The answer of indigo/bookingPlanBEligible: whether the booking may take plan B. */
public class PlanBEligibilityResponse {
    @SerializedName("data")
    private boolean data;

    public boolean isData() {
        return data;
    }
}
