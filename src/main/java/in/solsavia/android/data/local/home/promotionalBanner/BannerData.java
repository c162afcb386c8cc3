/*
 * Models one promotional banner's text and styling and renders it into a text view. Gson fills the
 * annotated fields, and the field initializers supply defaults for keys that are absent. The
 * getters then normalize raw values: they add a leading # to colors, parse the text as HTML, map
 * font-style names to Typeface constants and scale the numeric text size. The static setBannerData
 * reads the text through getText, cleans it and writes it into an AppCompatTextView, optionally
 * followed by a colored label built by getSpannedData. openBannerUrlInWeb records a click and
 * hands the action URL to the hosting context.
 */
package in.solsavia.android.data.local.home.promotionalBanner;

import util.StringResources;
import util.StringUtils;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import logging.Logger;

import in.solsavia.android.ui.base.RemoteConfigManager;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import analytics.AnalyticsTracker;

import util.DimensionUtils;

public class BannerData {

    @SerializedName("text")
    @Expose
    private String text;
    /**
     * Kept as a string and parsed in getTextSize, so a non-numeric value throws
     * NumberFormatException there.
     */
    @SerializedName("text_size")
    @Expose
    private String textSize = "16";
    /**
     * Stored without a leading #, unlike bgColor; getTextColor adds one, so either form works.
     */
    @SerializedName("text_color")
    @Expose
    private String textColor = "222222";
    @SerializedName("bg_color")
    @Expose
    private String bgColor = "#feffa6";
    /**
     * Matched case-sensitively in getFontStyle: only "bold" and "italic" change the style, and any
     * other value, such as "Bold", gives normal.
     */
    @SerializedName("font_style")
    @Expose
    private String fontStyle = "normal";
    @SerializedName("action_url")
    @Expose
    private String actionUrl;
    @SerializedName("action_title")
    @Expose
    private String action_title;
    @SerializedName("action_title_color")
    @Expose
    private String action_title_color = "027BFF";
    @SerializedName("domestic")
    @Expose
    private Domestic domestic;
    @SerializedName("international")
    @Expose
    private International international;
    /**
     * Primitive, so it reads false when the key is absent.
     */
    @Expose
    @SerializedName("isActive")
    private boolean isActive;
    @Expose
    @SerializedName("icon_url")
    private String iconUrl;
    @Expose
    @SerializedName("isSpecificSector")
    private boolean isSpecificSector;

    /**
     * Has no Gson annotations; within this class it changes only through setHideClose.
     */
    private boolean hideClose;

    private boolean isBannerOnly;

    private String bannerImgUrl;

    /**
     * Boxed Boolean, so it stays null when the key is absent, and callers that unbox it must check
     * for null first.
     */
    @Expose
    @SerializedName("isBottomPlacement")
    private Boolean isBottomPlacement;

    /**
     * Not annotated for JSON; openBannerUrlInWeb sends it along with the click analytics.
     */
    private String analyticsScreenName;

    /**
     * Builds a banner in code with only isActive set; every other field keeps its initializer or
     * null.
     */
    public BannerData(boolean isActive) {
        setIsActive(isActive);
    }

    /**
     * Adds # only when the code has none: "222222" becomes "#222222", while "#feffa6" is returned
     * unchanged. A null argument would throw, so the getters substitute a default for empty values
     * before calling this.
     */
    private String getColorCode(String colorCode) {
        return !colorCode.contains("#") ? "#" + colorCode : colorCode;
    }

    /**
     * Joins text and highlightText with one space and colors only the highlight. For text "Sale"
     * and highlight "Book", data is "Sale Book", so the span runs from index 5 to 9. Any
     * exception, such as an unparseable fontColor, is logged, and the joined text is returned
     * without color.
     */
    private static SpannableString getSpannedData(String text, String highlightText, String fontColor) {
        String data = text + " " + highlightText;
        SpannableString spannableString;
        try {
            int fstartIndex = text.length() + 1;
            int fendIndex = data.length();
            spannableString = new SpannableString(data);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(fontColor)),
                    fstartIndex, fendIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        } catch (Exception e) {
            Logger.log(BannerData.class.getSimpleName(), "getSpannedData: " + e);
            spannableString = new SpannableString(data);
        }
        return spannableString;
    }

    /**
     * Does nothing when data is null, when its text is empty, or when the view is not an
     * AppCompatTextView. labelColor is parsed outside any try, so an invalid value throws here,
     * whereas a bad labelFontColor only drops the label's color.
     */
    public static void setBannerData(View view, String label, String labelColor, String labelFontColor, float labelSize, int typeface, BannerData data) {

        if (data == null || TextUtils.isEmpty(data.getText())) {
            return;
        }
        // getText has already passed the raw text through Html.fromHtml once; if a CDATA marker
        // survives in the plain string, the text is sanitized and gets a second HTML pass.
        String text = data.getText().toString();
        if (text.contains("[CDATA[")) {
            text = Html.fromHtml(StringResources.sanitize(text)).toString();
        } else {
            text = StringResources.sanitize(text);
        }

        if (view instanceof AppCompatTextView) {
            AppCompatTextView textView = (AppCompatTextView) view;
            textView.setTextColor(Color.parseColor(labelColor));
            // Passing a null typeface with a style keeps the view's current font family and
            // applies only the style, such as Typeface.BOLD from getFontStyle.
            textView.setTypeface(null, typeface);
            // With a label, the view shows "text label" with the label in labelFontColor; without
            // one, it shows only the cleaned text.
            if (!StringUtils.isEmpty(label)) {
                Spanned spannableString = getSpannedData(text, label, labelFontColor);
                textView.setText(spannableString);
            } else {
                textView.setText(text);
            }
        }
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public String getAction_title() {
        return action_title;
    }

    /**
     * Falls back to the default when empty and always returns a #-prefixed string: "027BFF" gives
     * "#027BFF".
     */
    public String getAction_title_color() {
        return StringUtils.isEmpty(action_title_color) ? getColorCode("027BFF") : getColorCode(action_title_color);
    }

    public String getAnalyticsScreenName() {
        return analyticsScreenName;
    }

    public String getBannerImgUrl() {
        return bannerImgUrl;
    }

    /**
     * The field already defaults with a #, but a JSON value without one, such as "ffffff", is
     * returned as "#ffffff".
     */
    public String getBgColor() {
        return StringUtils.isEmpty(bgColor) ? getColorCode("feffa6") : getColorCode(bgColor);
    }

    public Boolean getBottomPlacement() {
        return isBottomPlacement;
    }

    public Domestic getDomestic() {
        return domestic;
    }

    /**
     * A switch on a null String throws NullPointerException, so fontStyle must not be set to null.
     */
    public int getFontStyle() {
        switch (fontStyle) {
            case "bold":
                return Typeface.BOLD;
            case "italic":
                return Typeface.ITALIC;
            default:
                return Typeface.NORMAL;
        }
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public International getInternational() {
        return international;
    }

    public boolean getIsActive() {
        return isActive;
    }

    public boolean getIsBannerOnly() {
        return isBannerOnly;
    }

    public boolean getIsSpecificSector() {
        return isSpecificSector;
    }

    /**
     * Returns null rather than an empty Spanned when there is no text; setBannerData and
     * openBannerUrlInWeb both allow for that. Each call parses the HTML again.
     */
    public Spanned getText() {
        return StringUtils.isEmpty(text) ? null : Html.fromHtml(text);
    }

    public String getTextColor() {

        return StringUtils.isEmpty(textColor) ? getColorCode("222222") : getColorCode(textColor);
    }

    /**
     * With the default "16", parseFloat gives 16.0 and the result is DimensionUtils.scale(16.0f).
     */
    public float getTextSize() {
        return DimensionUtils.scale(Float.parseFloat(textSize));
    }

    public boolean isHideClose() {
        return hideClose;
    }

    /**
     * Skipped entirely when the action URL is empty. The click is tracked before the context
     * check, so it is recorded even when the context is not a RemoteConfigManager and nothing
     * opens.
     */
    public void openBannerUrlInWeb(View view) {
        if (!StringUtils.isEmpty(getActionUrl())) {
            AnalyticsTracker.trackBannerClick(getText() != null ? getText().toString() : "", getActionUrl(), getAnalyticsScreenName(),getAction_title());
            if (view.getContext() instanceof RemoteConfigManager) {
                ((RemoteConfigManager) view.getContext()).openWebUrl(view.getContext(), getActionUrl());
            }
        }
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public void setAction_title(String action_title) {
        this.action_title = action_title;
    }

    public void setAction_title_color(String action_title_color) {
        this.action_title_color = action_title_color;
    }

    public void setAnalyticsScreenName(String analyticsScreenName) {
        this.analyticsScreenName = analyticsScreenName;
    }

    public void setBannerImgUrl(String bannerImgUrl) {
        this.bannerImgUrl = bannerImgUrl;
    }

    public void setBannerOnly(boolean bannerOnly) {
        isBannerOnly = bannerOnly;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public void setBottomPlacement(Boolean bottomPlacement) {
        isBottomPlacement = bottomPlacement;
    }

    public void setDomestic(Domestic domestic) {
        this.domestic = domestic;
    }

    public void setFontStyle(String fontStyle) {
        this.fontStyle = fontStyle;
    }

    public void setHideClose(boolean hideClose) {
        this.hideClose = hideClose;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setInternational(International international) {
        this.international = international;
    }

    public void setIsActive(boolean active) {
        isActive = active;
    }

    public void setIsSpecificSector(boolean isSpecificSector) {
        this.isSpecificSector = isSpecificSector;
    }


    public void setText(String text) {
        this.text = text;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public void setTextSize(String textSize) {
        this.textSize = textSize;
    }

    /**
     * Gson calls a no-argument constructor when one exists, so the field defaults above apply to
     * any key missing from the JSON.
     */
    public BannerData() {
    }
}
