package in.solsavia.android.data.remote.searchFlight.infantFare.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The variables of infantFare: the route and day whose infant fare is asked for. */
public class InfantFareRequest {
    @SerializedName("origin") @Expose private String origin;
    @SerializedName("destination") @Expose private String destination;
    @SerializedName("beginDate") @Expose private String beginDate;
    public void setOrigin(String origin) { this.origin = origin; }
    public void setDestination(String destination) { this.destination = destination; }
    public void setBeginDate(String beginDate) { this.beginDate = beginDate; }
}
