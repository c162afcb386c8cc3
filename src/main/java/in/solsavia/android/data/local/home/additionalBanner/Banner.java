/*
 * Gson model of a single banner entry: text, colour strings, icon and image URLs, nested Border
 * and Action objects, and a Boolean banner-only flag. Lists of it appear in AdvertiseBannerData,
 * BaseBannerResponse, OneWayBanners and RoundTripBanners. Its only behaviour is
 * openBannerUrlInWeb, which passes actionUrl to the view's context when that context implements
 * RemoteConfigManager.
 */
package in.solsavia.android.data.local.home.additionalBanner;

import util.StringUtils;

import android.view.View;

import in.solsavia.android.ui.base.RemoteConfigManager;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Banner {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * This string is what openBannerUrlInWeb opens; the separate action object below plays no part
     * in that method.
     */
    @SerializedName("action_url")
    @Expose
    private String actionUrl;
    @SerializedName("background_color")
    @Expose
    private String backgroundColor;
    @SerializedName("icon_url")
    @Expose
    private String iconUrl;
    @SerializedName("bold_in_description")
    @Expose
    private String boldInDescription;
    @SerializedName("description_color")
    @Expose
    private String descriptionColor;
    @SerializedName("title_color")
    @Expose
    private String titleColor;
    /**
     * This is a boxed Boolean, so it is null when the key is absent; it must be checked before
     * unboxing.
     */
    @SerializedName("isBannerOnly")
    @Expose
    private Boolean isBannerOnly;
    @SerializedName("bannerImgUrl")
    @Expose
    private String bannerImgUrl;
    @SerializedName("border")
    @Expose
    private Border border;
    @SerializedName("action")
    @Expose
    private Action action;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getBoldInDescription() {
        return boldInDescription;
    }

    public void setBoldInDescription(String boldInDescription) {
        this.boldInDescription = boldInDescription;
    }

    public String getDescriptionColor() {
        return descriptionColor;
    }

    public void setDescriptionColor(String descriptionColor) {
        this.descriptionColor = descriptionColor;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }

    public Boolean getIsBannerOnly() {
        return isBannerOnly;
    }

    public void setIsBannerOnly(Boolean isBannerOnly) {
        this.isBannerOnly = isBannerOnly;
    }

    public String getBannerImgUrl() {
        return bannerImgUrl;
    }

    public void setBannerImgUrl(String bannerImgUrl) {
        this.bannerImgUrl = bannerImgUrl;
    }

    public Border getBorder() {
        return border;
    }

    public void setBorder(Border border) {
        this.border = border;
    }

    public Action getAction() {
        return action;
    }

    public void setAction(Action action) {
        this.action = action;
    }

    /**
     * Does nothing when StringUtils.isEmpty reports actionUrl empty, or when the view's own
     * context object is not a RemoteConfigManager. A wrapped context that does not itself
     * implement the interface therefore also makes this a no-op. Otherwise the same context is
     * passed back along with the URL to openWebUrl.
     */
    public void openBannerUrlInWeb(View aView) {
        if (!StringUtils.isEmpty(getActionUrl()) && aView.getContext() instanceof RemoteConfigManager) {
            ((RemoteConfigManager) aView.getContext()).openWebUrl(aView.getContext(), getActionUrl());
        }
    }
}
