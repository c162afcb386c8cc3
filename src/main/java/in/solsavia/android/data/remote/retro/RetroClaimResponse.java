/*
 * Outer response whose data key holds a RetroClaimData used as a raw type, so its retroData
 * payload has no declared element type.
 */
package in.solsavia.android.data.remote.retro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RetroClaimResponse {

    @SerializedName("data")
    @Expose
    private RetroClaimData data;

    public RetroClaimData getData() {
        return data;
    }

    public void setData(RetroClaimData data) {
        this.data = data;
    }

}
