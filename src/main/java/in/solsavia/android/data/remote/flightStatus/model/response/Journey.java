/*
 * Gson fills the segments, the journey's designator and its key. sortSegmentsByOrder then reorders
 * the segment list in place by each segment's own departure string.
 */
package in.solsavia.android.data.remote.flightStatus.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/** A journey of the trip: its segments. */
public class Journey {
    @SerializedName("segments") @Expose private List<Segment> segments;
    @SerializedName("designator") @Expose private Designator designator;
    @SerializedName("journeyKey") @Expose private String journeyKey;
    public List<Segment> getSegments() { return segments; }
    public Designator getDesignator() { return designator; }
    public String getJourneyKey() { return journeyKey; }
    /** In the order they are flown. */
    public void sortSegmentsByOrder() {
        // Throws NullPointerException if the list, a segment's designator or its departure is
        // null; the sort is stable, so equal departures keep their JSON order.
        segments.sort(java.util.Comparator.comparing(segment -> segment.getDesignator().getDeparture()));
    }
}
