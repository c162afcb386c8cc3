/*
 * Groups the SSR entries for one leg: the leg's details, its key, and a list of GetSSRDetail
 * items. Gson reads them, and Realm stores them as one linked object graph.
 */
package in.solsavia.android.data.local.booking.model.ssrs.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

public class GetSSRLegSsrs extends RealmObject {

    @SerializedName("legDetails")
    @Expose
    private GetSSRLegDetails legDetails;
    @SerializedName("legKey")
    @Expose
    private String legKey;
    /**
     * This is a RealmList rather than a java.util.List because Realm keeps to-many links only in
     * RealmList fields. It stays null until Gson or the setter fills it.
     */
    @SerializedName("ssrs")
    @Expose
    private RealmList<GetSSRDetail> ssrs;

    public GetSSRLegDetails getLegDetails() {
        return legDetails;
    }

    public void setLegDetails(GetSSRLegDetails legDetails) {
        this.legDetails = legDetails;
    }

    public String getLegKey() {
        return legKey;
    }

    public void setLegKey(String legKey) {
        this.legKey = legKey;
    }

    public RealmList<GetSSRDetail> getSsrs() {
        return ssrs;
    }

    public void setSsrs(RealmList<GetSSRDetail> ssrs) {
        this.ssrs = ssrs;
    }

}
