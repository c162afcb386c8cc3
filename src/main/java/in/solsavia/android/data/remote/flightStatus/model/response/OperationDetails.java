/*
 * Gson fills the leg's operation times, its identifier and a status code; the identifier type is
 * the same one Segment uses.
 */
package in.solsavia.android.data.remote.flightStatus.model.response;

import com.google.gson.annotations.Expose;
import in.solsavia.android.data.local.bookingDetail.model.response.TransportationIdentifier;
import com.google.gson.annotations.SerializedName;

/** How a leg is being operated. */
public class OperationDetails {
    @SerializedName("tripOperationTimes") @Expose private TripOperationTimes tripOperationTimes;
    @SerializedName("identifier") @Expose private TransportationIdentifier identifier;
    /** 2: cancelled. */
    @SerializedName("status") @Expose private int status;
    public TripOperationTimes getTripOperationTimes() { return tripOperationTimes; }
    public TransportationIdentifier getIdentifier() { return identifier; }
    /**
     * A primitive int, so a missing status key reads as 0, indistinguishable from a status sent as
     * 0.
     */
    public int getStatus() { return status; }
}
