package in.solsavia.android.data.remote.booking.model.tripSell.request;

import kb.a_2;
import kb.c_2;

/**
 * All four flags are boxed Booleans. An unset flag stays null, which is distinct from false.
 * Unboxing a null flag into a boolean throws a NullPointerException.
 */
public class CancelJourneyRequest {

    @a_2
    @c_2("preventReprice")
    private Boolean preventReprice;
    @a_2
    @c_2("waiveSpoilageFee")
    private Boolean waiveSpoilageFee;
    @a_2
    @c_2("waivePenaltyFee")
    private Boolean waivePenaltyFee;
    @a_2
    @c_2("forceRefareForItineraryIntegrity")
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
