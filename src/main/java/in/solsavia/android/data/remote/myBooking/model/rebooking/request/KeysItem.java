/*
 * Callers set both keys and Gson sends them as one journey entry; the fare availability key has a
 * setter but no getter, so only the journey key can be read back.
 */
package in.solsavia.android.data.remote.myBooking.model.rebooking.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One journey to rebook: its key and the fare's availability key. */
public class KeysItem {
    @SerializedName("journeyKey") @Expose private String journeyKey;
    @SerializedName("fareAvailabilityKey") @Expose private String fareAvailabilityKey;
    public String getJourneyKey() { return journeyKey; }
    public void setJourneyKey(String journeyKey) { this.journeyKey = journeyKey; }
    public void setFareAvailabilityKey(String fareAvailabilityKey) { this.fareAvailabilityKey = fareAvailabilityKey; }
}
