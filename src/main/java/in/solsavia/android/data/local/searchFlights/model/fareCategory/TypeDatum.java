/*
 * Holds one fare entry inside a category's typeData list: a title, a description and a web link.
 * Each is a plain string that Gson copies from JSON with no conversion.
 */
package in.solsavia.android.data.local.searchFlights.model.fareCategory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TypeDatum {

    @SerializedName("fareDescription")
    @Expose
    private String fareDescription;
    @SerializedName("fareTitle")
    @Expose
    private String fareTitle;
    /**
     * Kept as the raw JSON string with no parsing into a URL type here; it is null when the key is
     * missing.
     */
    @SerializedName("fareWebLink")
    @Expose
    private String fareWebLink;

    public String getFareDescription() {
        return fareDescription;
    }

    public String getFareTitle() {
        return fareTitle;
    }

    public String getFareWebLink() {
        return fareWebLink;
    }

    public void setFareDescription(String fareDescription) {
        this.fareDescription = fareDescription;
    }

    public void setFareTitle(String fareTitle) {
        this.fareTitle = fareTitle;
    }

    public void setFareWebLink(String fareWebLink) {
        this.fareWebLink = fareWebLink;
    }
}
