/*
 * Bundles a change-flight request from a TripSellRequest, a CancelJourneyRequest and a list of
 * journey key strings, which Gson writes under keys matching the field names.
 */
package in.solsavia.android.data.remote.booking.model.tripSell.request;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChangeFlightRequest {

    @Expose
    @SerializedName("tripSellRequest")
    private TripSellRequest tripSellRequest;
    @Expose
    @SerializedName("cancelJourneyRequest")
    private CancelJourneyRequest cancelJourneyRequest;
    /**
     * journeyKeys starts as null, and the setter keeps the caller's list reference, so later
     * changes to that list show up when this request is serialized.
     */
    @Expose
    @SerializedName("journeyKeys")
    private List<String> journeyKeys = null;

    public CancelJourneyRequest getCancelJourneyRequest() {
        return cancelJourneyRequest;
    }

    public List<String> getJourneyKeys() {
        return journeyKeys;
    }

    public TripSellRequest getTripSellRequest() {
        return tripSellRequest;
    }

    public void setCancelJourneyRequest(CancelJourneyRequest cancelJourneyRequest) {
        this.cancelJourneyRequest = cancelJourneyRequest;
    }

    public void setJourneyKeys(List<String> journeyKeys) {
        this.journeyKeys = journeyKeys;
    }

    public void setTripSellRequest(TripSellRequest tripSellRequest) {
        this.tripSellRequest = tripSellRequest;
    }
}
