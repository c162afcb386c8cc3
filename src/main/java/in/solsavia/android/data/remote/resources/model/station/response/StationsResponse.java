/*
 * Gson target that unwraps the stations call's data array into a list of Station objects.
 */
package in.solsavia.android.data.remote.resources.model.station.response;

import com.google.gson.annotations.SerializedName;

import in.solsavia.android.data.local.resources.model.station.response.Station;

import java.util.List;

/** The stations call's answer: the stations under "data". */
public class StationsResponse {
    /**
     * A missing data key leaves this list null rather than empty.
     */
    @SerializedName("data")
    private List<Station> data;

    public List<Station> getData() {
        return data;
    }
}
