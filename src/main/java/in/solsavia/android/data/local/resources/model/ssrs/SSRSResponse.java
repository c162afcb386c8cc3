package in.solsavia.android.data.local.resources.model.ssrs;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Data of the ssrDetails query: the SSRs' codes and names. */
public class SSRSResponse {
    @SerializedName("ssrDetails")
    private List<ValuesItem> ssrDetails;

    public List<ValuesItem> getSsrDetails() {
        return ssrDetails;
    }
}
