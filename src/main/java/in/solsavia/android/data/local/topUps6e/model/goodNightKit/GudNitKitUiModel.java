/*
 * Row model for a dimension table. When viewType is 1, the three getters return localized column
 * headings with unitValue filled in. For any other viewType they return the numbers of the
 * attached GudNiteKitDimensionValues as strings. Each getter picks its branch from the current
 * fields at call time, so set viewType, unitValue and the values before reading. A data row with
 * no values object yields empty strings.
 */
package in.solsavia.android.data.local.topUps6e.model.goodNightKit;

import utils.CollectionUtils;
import util.StringResources;

public class GudNitKitUiModel {

    /**
     * 1 marks a heading row; every other value is handled as a data row.
     */
    private int viewType;
    private String title;
    private GudNiteKitDimensionValues gudNiteKitDimensionValues;

    public String getUnitValue() {
        return unitValue;
    }

    public void setUnitValue(String unitValue) {
        this.unitValue = unitValue;
    }

    /**
     * Read only on heading rows, where it fills the placeholder of each format string resource.
     */
    private String unitValue;

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setGudNiteKitDimensionValues(GudNiteKitDimensionValues gudNiteKitDimensionValues) {
        this.gudNiteKitDimensionValues = gudNiteKitDimensionValues;
    }

    public GudNitKitUiModel() {
    }

    public GudNiteKitDimensionValues getGudNiteKitDimensionValues() {
        return gudNiteKitDimensionValues;
    }

    public int getViewType() {
        return viewType;
    }

    public String getTitle() {
        return title;
    }

    public String getLength() {
        if(viewType == 1) {
            return String.format(StringResources.getString("titleDiamensionLength"), unitValue);
        } else {
            if(gudNiteKitDimensionValues != null) {
                return String.valueOf(CollectionUtils.toDouble(gudNiteKitDimensionValues.getLength()));
            } else {
                return "";
            }
        }
    }

    /**
     * Same branching as getLength, using the height resource and an integer conversion.
     */
    public String getHeight() {
        if(viewType == 1) {
            return String.format(StringResources.getString("titleDiamensionHeight"), unitValue);
        } else {
            if(gudNiteKitDimensionValues != null) {
                return String.valueOf(CollectionUtils.toInt(gudNiteKitDimensionValues.getHeight()));
            } else {
                return "";
            }
        }
    }

    /**
     * Same branching as getHeight, for the width resource and value.
     */
    public String getWidth() {
        if(viewType == 1) {
            return String.format(StringResources.getString("titleDiamensionWidth"), unitValue);
        } else {
            if(gudNiteKitDimensionValues != null) {
                return String.valueOf(CollectionUtils.toInt(gudNiteKitDimensionValues.getWidth()));
            } else {
                return "";
            }
        }
    }
}
