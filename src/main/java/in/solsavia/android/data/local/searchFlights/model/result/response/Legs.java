/*
 * One leg of a segment: a Designator for its route and times, its LegInfo, and a RealmList of
 * LegSsr counts. Segments keeps these in its legs list, so a leg's data is reached through its
 * segment.
 */
package in.solsavia.android.data.local.searchFlights.model.result.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmList;
import io.realm.RealmObject;

public class Legs extends RealmObject {
    @Expose
    @SerializedName("designator")
    private Designator designator;
    @Expose
    @SerializedName("legInfo")
    private LegInfo legInfo;
    @Expose
    @SerializedName("ssrs")
    private RealmList<LegSsr> ssrs;

    public Designator getDesignator() {
        return designator;
    }

    public LegInfo getLegInfo() {
        return legInfo;
    }

    public RealmList<LegSsr> getSsrs() {
        return ssrs;
    }
}
