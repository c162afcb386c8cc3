/*
 * Holds one banner's display text plus an action title and URL, which Gson maps from the JSON keys
 * text, action_title and action_url; VtlBannerModel nests it under its banner key.
 */
package in.solsavia.android.data.local.home.promotionalBanner;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Banner {

    @SerializedName("text")
    @Expose
    private String text;
    @SerializedName("action_title")
    @Expose
    private String actionTitle;
    @SerializedName("action_url")
    @Expose
    private String actionUrl;

    /**
     * Each getter returns the value exactly as read, with no HTML or color processing, unlike
     * BannerData.
     */
    public String getActionTitle() {
        return actionTitle;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public String getText() {
        return text;
    }

    public void setActionTitle(String actionTitle) {
        this.actionTitle = actionTitle;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public void setText(String text) {
        this.text = text;
    }
}
