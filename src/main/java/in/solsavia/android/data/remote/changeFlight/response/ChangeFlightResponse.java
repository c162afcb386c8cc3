package in.solsavia.android.data.remote.changeFlight.response;

import com.google.gson.annotations.SerializedName;

/** The answer of the ChangeFlight call: the changed trip. */
public class ChangeFlightResponse {
    @SerializedName("data")
    private ChangeFlightData data;

    public ChangeFlightData getData() {
        return data;
    }
}
