/*
 * A Gson-only model, not Realm-persisted, that carries a kit count as the raw JSON string.
 */
package in.solsavia.android.data.local.topUps6e.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BagKit {
    @Expose
    @SerializedName("kitCount")
    private String kitCount;

    public String getKitCount() {
        return kitCount;
    }
}
