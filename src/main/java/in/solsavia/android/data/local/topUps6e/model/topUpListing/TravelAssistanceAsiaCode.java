/*
 * Gson-mapped holder for a string-to-string map read from the JSON key "originCodes", which the
 * Java field and accessors call asiaCodes; the map is stored and returned as it is.
 */
package in.solsavia.android.data.local.topUps6e.model.topUpListing;

import java.util.HashMap;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TravelAssistanceAsiaCode {
    @SerializedName("originCodes")
    @Expose
    private HashMap<String,String> asiaCodes;

    public HashMap<String, String> getAsiaCodes() {
        return asiaCodes;
    }

    public void setAsiaCodes(HashMap<String, String> asiaCodes) {
        this.asiaCodes = asiaCodes;
    }





}
