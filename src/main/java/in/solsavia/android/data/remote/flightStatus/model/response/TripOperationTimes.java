/*
 * Groups a leg's four timing records, each with actual and estimated strings, in flight order:
 * leaving the gate, take-off, touch-down and reaching the gate. Any of the four is null when its
 * key is missing.
 */
package in.solsavia.android.data.remote.flightStatus.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The leg's actual and estimated times. */
public class TripOperationTimes {
    @SerializedName("offBlockTime") @Expose private OffBlockTime offBlockTime;
    @SerializedName("departureTimes") @Expose private DepartureTimes departureTimes;
    @SerializedName("touchDownTimes") @Expose private TouchDownTimes touchDownTimes;
    @SerializedName("onBlockTimes") @Expose private OnBlockTimes onBlockTimes;
    public OffBlockTime getOffBlockTime() { return offBlockTime; }
    public DepartureTimes getDepartureTimes() { return departureTimes; }
    public TouchDownTimes getTouchDownTimes() { return touchDownTimes; }
    public OnBlockTimes getOnBlockTimes() { return onBlockTimes; }
}
