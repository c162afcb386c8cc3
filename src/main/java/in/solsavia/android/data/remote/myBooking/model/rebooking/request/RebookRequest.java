package in.solsavia.android.data.remote.myBooking.model.rebooking.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The variables of rebook: the journeys and passengers to sell again. */
public class RebookRequest {
    @SerializedName("trip") @Expose private Trip trip;
    public void setTrip(Trip trip) { this.trip = trip; }
}
