/*
 * Describes one fare category in the intlCategory list, with the same three fields as DomCategory:
 * a type key, a display title and TypeDatum entries.
 */
package in.solsavia.android.data.local.searchFlights.model.fareCategory;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IntlCategory {

    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("typeTitle")
    @Expose
    private String typeTitle;
    /**
     * Gson replaces this null only when typeData is present, so a payload without it leaves
     * getTypeData returning null, not an empty list.
     */
    @SerializedName("typeData")
    @Expose
    private List<TypeDatum> typeData = null;

    public String getType() {
        return type;
    }

    public List<TypeDatum> getTypeData() {
        return typeData;
    }

    public String getTypeTitle() {
        return typeTitle;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeData(List<TypeDatum> typeData) {
        this.typeData = typeData;
    }

    public void setTypeTitle(String typeTitle) {
        this.typeTitle = typeTitle;
    }
}
