package in.solsavia.android.data.local.home.additionalBanner;

import an.StringUtils;

import android.view.View;

import in.solsavia.android.ui.base.RemoteConfigManager;

import kb.a_2;
import kb.c_2;

/**
 * One banner entry. Every field starts null, including isBannerOnly, so check getIsBannerOnly for
 * null before unboxing it to boolean.
 */
public class Banner {

    @c_2("title")
    @a_2
    private String title;
    @c_2("description")
    @a_2
    private String description;
    @c_2("action_url")
    @a_2
    private String actionUrl;
    /**
     * Colours are stored as raw strings and are not checked here.
     */
    @c_2("background_color")
    @a_2
    private String backgroundColor;
    @c_2("icon_url")
    @a_2
    private String iconUrl;
    @c_2("bold_in_description")
    @a_2
    private String boldInDescription;
    @c_2("description_color")
    @a_2
    private String descriptionColor;
    @c_2("title_color")
    @a_2
    private String titleColor;
    @c_2("isBannerOnly")
    @a_2
    private Boolean isBannerOnly;
    @c_2("bannerImgUrl")
    @a_2
    private String bannerImgUrl;
    @c_2("border")
    @a_2
    private Border border;
    @c_2("action")
    @a_2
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
     * Opens the action URL only when isNullOrEmpty rejects it and the view's context is a
     * RemoteConfigManager, which does the opening. In any other case the call does nothing and
     * raises no error.
     */
    public void openBannerUrlInWeb(View aView) {
        if (!StringUtils.isNullOrEmpty(getActionUrl()) && aView.getContext() instanceof RemoteConfigManager) {
            ((RemoteConfigManager) aView.getContext()).openWebUrl(aView.getContext(), getActionUrl());
        }
    }
}
