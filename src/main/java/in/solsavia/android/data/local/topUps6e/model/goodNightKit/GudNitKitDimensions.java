/*
 * Gson-mapped wrapper that pairs a list of GudNiteKitDimensionValues entries with the unit string
 * they are measured in; it only holds data, through plain getters and setters.
 */
package in.solsavia.android.data.local.topUps6e.model.goodNightKit;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GudNitKitDimensions {

    public List<GudNiteKitDimensionValues> getDimensions() {
        return dimensions;
    }

    /**
     * Starts null and stays null when the JSON has no "Dimensions" key, so callers must check it
     * before iterating.
     */
    @Expose
    @SerializedName("Dimensions")
    private List<GudNiteKitDimensionValues> dimensions = null;

    public String getMeasureUnit() {
        return measureUnit;
    }

    @Expose
    @SerializedName("Measure_Unit")
    private String measureUnit;

    public void setDimensions(List<GudNiteKitDimensionValues> dimensions) {
        this.dimensions = dimensions;
    }

    public void setMeasureUnit(String measureUnit) {
        this.measureUnit = measureUnit;
    }
}
