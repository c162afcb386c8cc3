/*
 * Only a wrapper: Leg reaches OperationDetails through it, and getOperationDetails returns null
 * when the JSON lacks that key.
 */
package in.solsavia.android.data.remote.flightStatus.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The status of a leg. */
public class TripStatus {
    @SerializedName("operationDetails") @Expose private OperationDetails operationDetails;
    public OperationDetails getOperationDetails() { return operationDetails; }
}
