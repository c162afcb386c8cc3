/*
 * Request body carrying one amount under the JSON key otherFOPAmount.
 */
package in.solsavia.android.data.remote.user.model.rewards;

import com.google.gson.annotations.SerializedName;

public class GetRewardsPointsRequest {

    /**
     * A primitive double is never null, so Gson always writes it; if it is never set, the body is
     * {"otherFOPAmount":0.0}.
     */
    @SerializedName("otherFOPAmount")
    private double otherFOPAmount = 0.0;

    public double getOtherFOPAmount() {
        return otherFOPAmount;
    }

    public void setOtherFOPAmount(double otherFOPAmount) {
        this.otherFOPAmount = otherFOPAmount;
    }

}
