/*
 * Built with its one key through the constructor, which is the only way to set it; Gson sends it
 * under fareRuleKey.
 */
package in.solsavia.android.data.remote.myBooking.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The fare rules asked for: the fare's key. */
public class FareRuleRequest {
    @SerializedName("fareRuleKey") @Expose private String fareRuleKey;
    public String getFareRuleKey() { return fareRuleKey; }
    public FareRuleRequest(String fareRuleKey) {
        this.fareRuleKey = fareRuleKey;
    }
}
