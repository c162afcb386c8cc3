/*
 * A Gson wrapper whose only field holds the availabilityv2 object of the search response JSON.
 */
package in.solsavia.android.data.local.searchFlights.model.result.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FlightSearchData {
    @Expose
    @SerializedName("availabilityv2")
    private Availabilityv2 availabilityv2;

    public Availabilityv2 getAvailabilityv2() {
        return availabilityv2;
    }
}
