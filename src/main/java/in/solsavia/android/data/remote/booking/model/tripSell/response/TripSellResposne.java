/*
 * A Gson model with one field, the TripSellData under the JSON key "tripsell"; it is null when
 * that key is missing.
 */
package in.solsavia.android.data.remote.booking.model.tripSell.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** tripsell's data: the trip sold. */
public class TripSellResposne {
    @SerializedName("tripsell") @Expose private TripSellData tripsell;
    public TripSellData getTripsell() { return tripsell; }
}
