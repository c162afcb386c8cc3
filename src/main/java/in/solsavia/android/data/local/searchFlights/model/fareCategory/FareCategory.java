/*
 * Splits fare categories into two lists, intlCategory and domCategory, which Gson fills from the
 * matching JSON keys. The two element types carry the same three fields.
 */
package in.solsavia.android.data.local.searchFlights.model.fareCategory;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FareCategory {

    /**
     * Both lists stay null rather than empty when their key is missing, so code looping over
     * either must guard against null.
     */
    @SerializedName("intlCategory")
    @Expose
    private List<IntlCategory> intlCategory = null;
    @SerializedName("domCategory")
    @Expose
    private List<DomCategory> domCategory = null;

    public List<DomCategory> getDomCategory() {
        return domCategory;
    }

    public List<IntlCategory> getIntlCategory() {
        return intlCategory;
    }

    public void setDomCategory(List<DomCategory> domCategory) {
        this.domCategory = domCategory;
    }

    public void setIntlCategory(List<IntlCategory> intlCategory) {
        this.intlCategory = intlCategory;
    }
}
