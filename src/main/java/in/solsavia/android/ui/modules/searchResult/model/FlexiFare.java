/*
 * Gson model for four fare-title strings. Each field's SerializedName gives the exact JSON key to
 * read and write, and Expose includes the field when Gson is set to honour that annotation. The
 * getters and setters store and return the strings as given.
 */
package in.solsavia.android.ui.modules.searchResult.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FlexiFare {
    @SerializedName("FlexiTitle")
    @Expose
    private String FlexiTitle;
    @SerializedName("SaverTitle")
    @Expose
    private String SaverTitle;


    /**
     * This key starts with a lowercase letter, unlike the other three, and it must match the JSON
     * exactly.
     */
    @SerializedName("liteFareTitle")

    @Expose
    private String liteFareTitle;

    @SerializedName("FeatureTitle")
    @Expose

    private String FeatureTitle;

    public String getFeatureTitle() {
        return FeatureTitle;
    }

    public void setFeatureTitle(String featureTitle) {
        FeatureTitle = featureTitle;
    }

    public void setLiteFareTitle(String liteFareTitle) {
        this.liteFareTitle = liteFareTitle;
    }

    public String getLiteFareTitle() {

        return liteFareTitle;
    }

    public String getFlexiTitle() {
        return FlexiTitle;
    }

    public void setFlexiTitle(String flexiTitle) {
        FlexiTitle = flexiTitle;
    }

    public String getSaverTitle() {
        return SaverTitle;
    }

    public void setSaverTitle(String saverTitle) {
        SaverTitle = saverTitle;
    }


}
