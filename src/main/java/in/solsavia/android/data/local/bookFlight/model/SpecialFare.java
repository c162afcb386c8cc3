/*
 * Holds one special fare's display entry as parsed by Gson: keys for a title and a description,
 * plus the title and target URL of an action link. Each field maps to the JSON key in its
 * @SerializedName and has a plain getter and setter.
 */
package in.solsavia.android.data.local.bookFlight.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SpecialFare {

    @Expose
    @SerializedName("titleKey")
    private String titleKey;
    @Expose
    @SerializedName("fareDescKey")
    private String fareDescKey;
    @Expose
    @SerializedName("actionLinkTitle")
    private String actionLinkTitle;
    @Expose
    @SerializedName("actionUrl")
    private String actionUrl;

    public String getTitleKey() {
        return titleKey;
    }

    public void setTitleKey(String titleKey) {
        this.titleKey = titleKey;
    }

    public String getFareDescKey() {
        return fareDescKey;
    }

    public void setFareDescKey(String fareDescKey) {
        this.fareDescKey = fareDescKey;
    }

    public String getActionLinkTitle() {
        return actionLinkTitle;
    }

    public void setActionLinkTitle(String actionLinkTitle) {
        this.actionLinkTitle = actionLinkTitle;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

}
