/*
 * Realm-persistable, Gson-mapped container that groups SSR availability three ways: per leg, per
 * segment and per journey. Each list holds its own element type and is null when the JSON omits
 * that key. Per-journey entries carry a journey key, route details and GetSSRDetail offerings.
 */
package in.solsavia.android.data.local.booking.model.ssrs.response;

import io.realm.RealmList;
import io.realm.RealmObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetSSRAvailability extends RealmObject {

    @SerializedName("legSsrs")
    @Expose
    private RealmList<GetSSRLegSsrs> legSsrs;
    /**
     * The explicit null is the same as the default, so a missing "segmentSsrs" key leaves this
     * null. Callers must check for null before iterating, just as with the other two lists.
     */
    @Expose
    @SerializedName("segmentSsrs")
    private RealmList<GetSSRSegmentSsrs> segmentSsrs = null;
    @SerializedName("journeySsrs")
    @Expose
    private RealmList<GetSSRJourneySsrs> journeySsrs;

    public RealmList<GetSSRJourneySsrs> getJourneySsrs() {
        return journeySsrs;
    }

    public void setJourneySsrs(RealmList<GetSSRJourneySsrs> journeySsrs) {
        this.journeySsrs = journeySsrs;
    }

    public RealmList<GetSSRLegSsrs> getLegSsrs() {
        return legSsrs;
    }

    public void setLegSsrs(RealmList<GetSSRLegSsrs> legSsrs) {
        this.legSsrs = legSsrs;
    }

    public RealmList<GetSSRSegmentSsrs> getSegmentSsrs() {
        return segmentSsrs;
    }

    public void setSegmentSsrs(RealmList<GetSSRSegmentSsrs> segmentSsrs) {
        this.segmentSsrs = segmentSsrs;
    }

}
