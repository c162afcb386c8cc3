/*
 * The gate-departure times stay as the strings received, without parsing; each of the two is null
 * when the JSON omits its key.
 */
package in.solsavia.android.data.remote.flightStatus.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** When the aircraft left the gate. */
public class OffBlockTime {
    @SerializedName("actual") @Expose private String actual;
    @SerializedName("estimated") @Expose private String estimated;
    public String getActual() { return actual; }
    public String getEstimated() { return estimated; }
}
