/*
 * Gson fills the segment's designator, its legs and two identifiers of the same type.
 * sortLegsByOrder reorders the leg list in place by each leg's designator departure string,
 * separately from the segment ordering done in Journey.
 */
package in.solsavia.android.data.remote.flightStatus.model.response;

import com.google.gson.annotations.Expose;
import in.solsavia.android.data.local.bookingDetail.model.response.TransportationIdentifier;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/** A segment (one flight number): its legs. */
public class Segment {
    @SerializedName("designator") @Expose private Designator designator;
    @SerializedName("legs") @Expose private List<Leg> legs;
    @SerializedName("identifier") @Expose private TransportationIdentifier identifier;
    @SerializedName("externalIdentifier") @Expose private TransportationIdentifier externalIdentifier;
    public Designator getDesignator() { return designator; }
    public List<Leg> getLegs() { return legs; }
    public TransportationIdentifier getIdentifier() { return identifier; }
    public TransportationIdentifier getExternalIdentifier() { return externalIdentifier; }
    /** In the order they are flown. */
    public void sortLegsByOrder() {
        // Compares departure strings, so it throws NullPointerException when legs, a leg's
        // designator or its departure is null.
        legs.sort(java.util.Comparator.comparing(leg -> leg.getDesignator().getDeparture()));
    }
}
