/*
 * SSR offerings for a single journey. journeyKey identifies the journey, ssrs lists the
 * GetSSRDetail offerings, and journeyDetails gives route and date. GetSSRAvailability holds these
 * in its journeySsrs list.
 */
package in.solsavia.android.data.local.booking.model.ssrs.response;

import io.realm.RealmList;
import io.realm.RealmObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetSSRJourneySsrs extends RealmObject {

    @SerializedName("journeyKey")
    @Expose
    private String journeyKey;
    /**
     * Null when the JSON has no "ssrs" key. Each detail carries its own per-passenger prices.
     */
    @SerializedName("ssrs")
    @Expose
    private RealmList<GetSSRDetail> ssrs;
    @SerializedName("journeyDetails")
    @Expose
    private GetSSRJourneyDetails journeyDetails;

    public String getJourneyKey() {
        return journeyKey;
    }

    public void setJourneyKey(String journeyKey) {
        this.journeyKey = journeyKey;
    }

    public RealmList<GetSSRDetail> getSsrs() {
        return ssrs;
    }

    public void setSsrs(RealmList<GetSSRDetail> ssrs) {
        this.ssrs = ssrs;
    }

    public GetSSRJourneyDetails getJourneyDetails() {
        return journeyDetails;
    }

    public void setJourneyDetails(GetSSRJourneyDetails journeyDetails) {
        this.journeyDetails = journeyDetails;
    }
}
