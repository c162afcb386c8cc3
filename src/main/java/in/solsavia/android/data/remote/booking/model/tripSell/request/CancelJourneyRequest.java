/*
 * Holds four optional flags for cancelling a journey, sent as JSON under keys that match the field
 * names.
 */
package in.solsavia.android.data.remote.booking.model.tripSell.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CancelJourneyRequest {

    /**
     * The flags use Boolean rather than boolean, so each has three states: true, false or null.
     * None has a starting value, so a flag that is never set stays null, and default Gson output
     * leaves its key out instead of sending false.
     */
    @Expose
    @SerializedName("preventReprice")
    private Boolean preventReprice;
    @Expose
    @SerializedName("waiveSpoilageFee")
    private Boolean waiveSpoilageFee;
    @Expose
    @SerializedName("waivePenaltyFee")
    private Boolean waivePenaltyFee;
    @Expose
    @SerializedName("forceRefareForItineraryIntegrity")
    private Boolean forceRefareForItineraryIntegrity;

    public Boolean getForceRefareForItineraryIntegrity() {
        return forceRefareForItineraryIntegrity;
    }

    public Boolean getPreventReprice() {
        return preventReprice;
    }

    public Boolean getWaivePenaltyFee() {
        return waivePenaltyFee;
    }

    public Boolean getWaiveSpoilageFee() {
        return waiveSpoilageFee;
    }

    public void setForceRefareForItineraryIntegrity(Boolean forceRefareForItineraryIntegrity) {
        this.forceRefareForItineraryIntegrity = forceRefareForItineraryIntegrity;
    }

    public void setPreventReprice(Boolean preventReprice) {
        this.preventReprice = preventReprice;
    }

    public void setWaivePenaltyFee(Boolean waivePenaltyFee) {
        this.waivePenaltyFee = waivePenaltyFee;
    }

    public void setWaiveSpoilageFee(Boolean waiveSpoilageFee) {
        this.waiveSpoilageFee = waiveSpoilageFee;
    }
}
