/*
 * Gson model for a response body whose data field holds the flight search result. Expose marks the
 * field for Gson setups that serialize only exposed fields.
 */
package in.solsavia.android.data.remote.searchFlight.result.model;

import in.solsavia.android.data.local.searchFlights.model.result.response.FlightSearchData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FlightSearchResponse {

    @SerializedName("data")
    @Expose
    private FlightSearchData data;

    public FlightSearchData getData() {
        return data;
    }

    public void setData(FlightSearchData data) {
        this.data = data;
    }
}
