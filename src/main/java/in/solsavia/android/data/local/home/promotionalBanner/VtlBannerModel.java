/*
 * Holds one variant's banner styling and content as read from JSON: an icon, background, text and
 * action-title colors, an active flag, and a nested Banner carrying the text and action. Colors
 * are returned as stored, with no # added, unlike BannerData.
 */
package in.solsavia.android.data.local.home.promotionalBanner;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VtlBannerModel {
    @Expose
    @SerializedName("icon_url")
    private String iconUrl;
    @Expose
    @SerializedName("bg_color")
    private String bgColor;
    /**
     * Null when the banner key is absent; the text and action values live in this nested object,
     * and the colors live in this class.
     */
    @Expose
    @SerializedName("banner")
    private Banner banner;

    /**
     * Boxed Boolean, null when the key is absent, so callers that unbox it must check first.
     */
    @Expose
    @SerializedName("isActive")
    private Boolean isActive;

    @Expose
    @SerializedName("text_color")
    private String textColor;

    @Expose
    @SerializedName("action_title_color")
    private String actionTitleColor;

    public String getActionTitleColor() {
        return actionTitleColor;
    }

    public Banner getBanner() {
        return banner;
    }

    public String getBgColor() {
        return bgColor;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public Boolean getIsActive() {
        return isActive;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setActionTitleColor(String actionTitleColor) {
        this.actionTitleColor = actionTitleColor;
    }

    public void setBanner(Banner banner) {
        this.banner = banner;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }
}
