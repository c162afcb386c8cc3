/*
 * Holds one leg's available count for an ssrNestCode. available is a primitive int, so a value
 * absent from the JSON reads as zero.
 */
package in.solsavia.android.data.local.searchFlights.model.result.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;

public class LegSsr extends RealmObject {
    @Expose
    @SerializedName("available")
    private int available;
    @Expose
    @SerializedName("ssrNestCode")
    private String ssrNestCode;

    public int getAvailable() {
        return available;
    }

    public String getSsrNestCode() {
        return ssrNestCode;
    }
}
