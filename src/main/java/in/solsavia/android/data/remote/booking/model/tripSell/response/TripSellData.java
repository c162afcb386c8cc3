/*
 * Holds the tripAdd object of a trip-sell response, which Gson fills from the JSON key tripAdd
 * through the SerializedName and Expose annotations.
 */
package in.solsavia.android.data.remote.booking.model.tripSell.response;

import in.solsavia.android.data.local.booking.model.tripSell.response.TripAdd;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TripSellData {

    @SerializedName("tripAdd")
    @Expose
    private TripAdd tripAdd;

    public TripAdd getTripAdd() {
        return tripAdd;
    }

    public void setTripAdd(TripAdd tripAdd) {
        this.tripAdd = tripAdd;
    }

}
