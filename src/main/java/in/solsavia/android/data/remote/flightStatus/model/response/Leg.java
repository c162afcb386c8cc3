/*
 * A leg's status data sits two levels down, through tripStatus and then operationDetails; the
 * terminals are plain strings, null when absent. The leg's designator departure is the key Segment
 * uses to order legs.
 */
package in.solsavia.android.data.remote.flightStatus.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A leg (one take-off and landing) and its status. */
public class Leg {
    @SerializedName("designator") @Expose private Designator designator;
    @SerializedName("tripStatus") @Expose private TripStatus tripStatus;
    @SerializedName("departureTerminal") @Expose private String departureTerminal;
    @SerializedName("arrivalTerminal") @Expose private String arrivalTerminal;
    public Designator getDesignator() { return designator; }
    public TripStatus getTripStatus() { return tripStatus; }
    public String getDepartureTerminal() { return departureTerminal; }
    public String getArrivalTerminal() { return arrivalTerminal; }
}
