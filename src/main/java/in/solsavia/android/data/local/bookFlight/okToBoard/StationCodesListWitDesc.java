/*
 * Gson model that pairs a station code with its boarding instruction blocks. Lists of these
 * entries sit under OkToBoardDataList's "data" key, and each block is a
 * StationBoardingInstruction.
 */
package in.solsavia.android.data.local.bookFlight.okToBoard;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StationCodesListWitDesc {

    @Expose
    @SerializedName("stationCode")
    private String stationCode;
    /**
     * Null when the JSON omits the key; otherwise Gson fills the list in the JSON array's order.
     */
    @Expose
    @SerializedName("stationBoardingInstructions")
    private List<StationBoardingInstruction> stationBoardingInstructions = null;

    public List<StationBoardingInstruction> getStationBoardingInstructions() {
        return stationBoardingInstructions;
    }

    public String getStationCode() {
        return stationCode;
    }

    public void setStationBoardingInstructions(List<StationBoardingInstruction> stationBoardingInstructions) {
        this.stationBoardingInstructions = stationBoardingInstructions;
    }

    public void setStationCode(String stationCode) {
        this.stationCode = stationCode;
    }
}
