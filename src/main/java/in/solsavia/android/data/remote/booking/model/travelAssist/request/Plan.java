package in.solsavia.android.data.remote.booking.model.travelAssist.request;

import com.google.gson.annotations.SerializedName;

/** The travel-assistance plan a policy is created for. */
public class Plan {
    @SerializedName("planName")
    private String planName;

    public void setPlanName(String planName) {
        this.planName = planName;
    }
}
