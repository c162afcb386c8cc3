/*
 * Holds one journey's entry in the route result: a journey key paired with the list of fee items
 * for that journey, both filled by Gson from JSON.
 */
package in.solsavia.android.data.remote.payments.model.promo.response;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {
    @SerializedName("journeyKey")
    @Expose
    private String journeyKey;
    @SerializedName("ssrList")
    @Expose
    private List<WaiveOffSsr> ssrList;

    public String getJourneyKey() {
        return journeyKey;
    }

    /**
     * Returns null, not an empty list, when the JSON has no "ssrList" key.
     */
    public List<WaiveOffSsr> getSsrList() {
        return ssrList;
    }

    public void setJourneyKey(String journeyKey) {
        this.journeyKey = journeyKey;
    }

    public void setSsrList(List<WaiveOffSsr> ssrList) {
        this.ssrList = ssrList;
    }
}
