/*
 * One segment of a journey: a route Designator, two Identifiers, an international flag and its
 * legs. JourneysAvailable lists these and each one holds Legs, so the tree runs from journey to
 * segment to leg.
 */
package in.solsavia.android.data.local.searchFlights.model.result.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmList;
import io.realm.RealmObject;

public class Segments extends RealmObject {
    @Expose
    @SerializedName("designator")
    private Designator designator;
    @Expose
    @SerializedName("externalIdentifier")
    private Identifier externalIdentifier;
    @Expose
    @SerializedName("identifier")
    private Identifier identifier;
    /**
     * A primitive boolean, so it reads as false when absent from the JSON. Its getter is
     * getInternational, not isInternational.
     */
    @Expose
    @SerializedName("international")
    private boolean international;
    @Expose
    @SerializedName("legs")
    private RealmList<Legs> legs;

    public Designator getDesignator() {
        return designator;
    }

    public Identifier getExternalIdentifier() {
        return externalIdentifier;
    }

    public Identifier getIdentifier() {
        return identifier;
    }

    public boolean getInternational() {
        return international;
    }

    public RealmList<Legs> getLegs() {
        return legs;
    }
}
