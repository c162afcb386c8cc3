package in.solsavia.android.data.local.booking.model.ssrs.response;

import io.realm.RealmList;
import io.realm.RealmObject;

import kb.a_2;
import kb.c_2;

/**
 * The SSRs offered for one journey, tied to it by journeyKey. ssrs may be null, so callers must
 * check it before iterating.
 */
public class GetSSRJourneySsrs extends RealmObject {

    @c_2("journeyKey")
    @a_2
    private String journeyKey;
    @c_2("ssrs")
    @a_2
    private RealmList<GetSSRDetail> ssrs;
    @c_2("journeyDetails")
    @a_2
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
