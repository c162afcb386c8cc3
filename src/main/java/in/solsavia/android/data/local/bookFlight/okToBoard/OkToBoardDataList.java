/*
 * Gson model for a JSON object whose "data" array holds per-station boarding instruction entries.
 */
package in.solsavia.android.data.local.bookFlight.okToBoard;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OkToBoardDataList {

    /**
     * Stays null when the JSON has no "data" key.
     */
    @Expose
    @SerializedName("data")
    private List<StationCodesListWitDesc> data = null;

    public List<StationCodesListWitDesc> getData() {
        return data;
    }

    public void setData(List<StationCodesListWitDesc> data) {
        this.data = data;
    }
}
