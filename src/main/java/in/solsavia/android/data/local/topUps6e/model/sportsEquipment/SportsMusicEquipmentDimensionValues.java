/*
 * Gson-mapped dimensions of one item, with height and width as whole numbers and length as a
 * decimal. The fields are boxed types, so a key missing from the JSON leaves its field null
 * instead of zero.
 */
package in.solsavia.android.data.local.topUps6e.model.sportsEquipment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SportsMusicEquipmentDimensionValues {

    @Expose
    @SerializedName("height")
    private Integer height;
    @Expose
    @SerializedName("length")
    private Double length;
    @Expose
    @SerializedName("width")
    private Integer width;

    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public Double getLength() {
        return length;
    }

    public void setLength(Double length) {
        this.length = length;
    }

    public Integer getWidth() {
        return width;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

}
