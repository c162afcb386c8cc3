/*
 * Groups the SSR entries for one segment: its details, its key, and a list of GetSSRDetail items.
 * It mirrors GetSSRLegSsrs at segment level. Gson fills it, and Realm stores the whole graph.
 */
package in.solsavia.android.data.local.booking.model.ssrs.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

public class GetSSRSegmentSsrs extends RealmObject {

    @SerializedName("segmentDetails")
    @Expose
    private GetSSRSegmentDetails segmentDetails;
    @SerializedName("segmentKey")
    @Expose
    private String segmentKey;
    /**
     * A RealmList, because Realm keeps to-many links only in that type; it stays null until it is
     * set.
     */
    @SerializedName("ssrs")
    @Expose
    private RealmList<GetSSRDetail> ssrs;

    public GetSSRSegmentDetails getSegmentDetails() {
        return segmentDetails;
    }

    public void setSegmentDetails(GetSSRSegmentDetails segmentDetails) {
        this.segmentDetails = segmentDetails;
    }

    public String getSegmentKey() {
        return segmentKey;
    }

    public void setSegmentKey(String segmentKey) {
        this.segmentKey = segmentKey;
    }

    public RealmList<GetSSRDetail> getSsrs() {
        return ssrs;
    }

    public void setSsrs(RealmList<GetSSRDetail> ssrs) {
        this.ssrs = ssrs;
    }

}
