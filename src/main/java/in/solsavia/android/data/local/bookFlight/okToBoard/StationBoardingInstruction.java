/*
 * Gson model for one boarding instruction block, which is a heading plus its description lines.
 * These blocks are nested inside a station's instruction list.
 */
package in.solsavia.android.data.local.bookFlight.okToBoard;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StationBoardingInstruction {
    @Expose
    @SerializedName("heading")
    private String heading;
    /**
     * Stays null rather than empty when the JSON omits the key, so callers must check before
     * iterating.
     */
    @Expose
    @SerializedName("descList")
    private List<String> descList = null;

    public List<String> getDescList() {
        return descList;
    }

    public String getHeading() {
        return heading;
    }

    public void setDescList(List<String> descList) {
        this.descList = descList;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }
}
