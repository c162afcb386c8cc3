package in.solsavia.android.data.local.booking.model.ssrs.response;

import io.realm.RealmList;
import io.realm.RealmObject;

import kb.a_2;
import kb.c_2;

/**
 * SSR availability at three levels: leg, segment and journey. Any of the lists can be null when
 * the response leaves it out, so check before iterating.
 */
public class GetSSRAvailability extends RealmObject {

    @c_2("legSsrs")
    @a_2
    private RealmList<GetSSRLegSsrs> legSsrs;
    @a_2
    @c_2("segmentSsrs")
    private RealmList<GetSSRSegmentSsrs> segmentSsrs = null;
    @c_2("journeySsrs")
    @a_2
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
