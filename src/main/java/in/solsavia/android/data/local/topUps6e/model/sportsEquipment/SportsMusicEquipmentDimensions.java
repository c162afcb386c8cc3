/*
 * Gson target for a dimensions response. It pairs one measure unit, read from "Measure_Unit", with
 * a list of dimension value entries read from "Dimensions".
 */
package in.solsavia.android.data.local.topUps6e.model.sportsEquipment;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SportsMusicEquipmentDimensions {

    @Expose
    @SerializedName("Measure_Unit")
    private String measureUnit;
    @Expose
    @SerializedName("Dimensions")
    private List<SportsMusicEquipmentDimensionValues> dimensions = null;

    public List<SportsMusicEquipmentDimensionValues> getDimensions() {
        return dimensions;
    }

    public void setDimensions(List<SportsMusicEquipmentDimensionValues> dimensions) {
        this.dimensions = dimensions;
    }

    public String getMeasureUnit() {
        return measureUnit;
    }

    public void setMeasureUnit(String measureUnit) {
        this.measureUnit = measureUnit;
    }
}
