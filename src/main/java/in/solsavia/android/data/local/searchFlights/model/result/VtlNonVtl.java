/*
 * A Gson-mapped pair of source and destination strings. There are only getters, so the values come
 * in only through deserialization.
 */
package in.solsavia.android.data.local.searchFlights.model.result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VtlNonVtl {
    @Expose
    @SerializedName("destination")
    private String destination;
    @Expose
    @SerializedName("source")
    private String source;

    public String getDestination() {
        return destination;
    }

    public String getSource() {
        return source;
    }
}
