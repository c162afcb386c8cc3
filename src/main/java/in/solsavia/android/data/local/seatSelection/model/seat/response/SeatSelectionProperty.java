/*
 * A code and value pair that Gson fills from a seat-selection answer; with no setters, only
 * deserialization sets its fields.
 */
package in.solsavia.android.data.local.seatSelection.model.seat.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SeatSelectionProperty {
    @Expose
    @SerializedName("code")
    private String code;
    @Expose
    @SerializedName("value")
    private String value;

    public String getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }
}
