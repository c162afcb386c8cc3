/*
 * Gson-mapped sizes of one item. Length is a Double while height and width are Integers, and each
 * stays null when its key is absent from the JSON, so callers converting them must handle null.
 */
package in.solsavia.android.data.local.topUps6e.model.goodNightKit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GudNiteKitDimensionValues {

    @Expose
    @SerializedName("height")
    private Integer height;

    public Double getLength() {
        return length;
    }

    @Expose
    @SerializedName("length")
    private Double length;

    public Integer getHeight() {
        return height;
    }

    public Integer getWidth() {
        return width;
    }

    @Expose
    @SerializedName("width")
    private Integer width;

    public void setHeight(Integer height) {
        this.height = height;
    }

    public void setLength(Double length) {
        this.length = length;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }
}
