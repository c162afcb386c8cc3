/*
 * Holds one legend entry read from JSON: the "Label" key fills label and "unit" fills unit, with
 * plain getters and setters and no checks.
 */
package in.solsavia.android.data.local.seatSelection.model.seat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SeatLegend {

    @Expose
    @SerializedName("Label")
    private String label;
    /**
     * A primitive int, so a missing "unit" key leaves it 0 rather than null.
     */
    @Expose
    @SerializedName("unit")
    private int unit;

    public String getLabel() {
        return label;
    }

    public int getUnit() {
        return unit;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }
}
