/*
 * Gson model for the add-on response: the "TopUp" array maps to topUps and "codeShareSectorCodes"
 * to a string list, and a field stays null when its key is absent from the JSON. The setters only
 * swap the stored list references.
 */
package in.solsavia.android.data.local.topUps6e.model.topUpListing;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AllAddonResponse {

   @Expose
    @SerializedName("TopUp")
    private List<TopUp6eElement> topUps;

   @Expose
    @SerializedName("codeShareSectorCodes")
    private List<String> codeShareSectorCodes;


    public List<String> getCodeShareSectorCodes() {
        return codeShareSectorCodes;
    }

    public List<TopUp6eElement> getTopUps() {
        return topUps;
    }

    public void setCodeShareSectorCodes(List<String> codeShareSectorCodes) {
        this.codeShareSectorCodes = codeShareSectorCodes;
    }

    public void setTopUps(List<TopUp6eElement> topUps) {
        this.topUps = topUps;
    }
}
