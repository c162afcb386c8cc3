/*
 * Carries one banner entry from a terminal-change response as a plain Gson object, not a Realm
 * one: title and description text, an image URL, a link, an action, an origin and destination
 * pair, a banner-only flag and a check field. Besides accessors it offers view helpers:
 * setBannerData writes two strings into a TextView with the second part colored through
 * getSpannedData, and openBannerUrlInWeb hands the link to the view's context when that context is
 * a RemoteConfigManager.
 */
package in.solsavia.android.data.local.bookingDetail.model.response;

import util.StringResources;
import util.StringUtils;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import logging.Logger;

import in.solsavia.android.ui.base.RemoteConfigManager;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TerminalChangeModel {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("bannerImgUrl")
    @Expose
    private String bannerImgUrl;
    @SerializedName("link")
    @Expose
    private String link;
    @SerializedName("action")
    @Expose
    private String action;
    @SerializedName("origin")
    @Expose
    private String origin;
    @SerializedName("destination")
    @Expose
    private String destination;
    /**
     * Boxed, so a missing JSON key leaves null rather than false.
     */
    @SerializedName("isBannerOnly")
    @Expose
    private Boolean isBannerOnly;
    @SerializedName("checkOn")
    @Expose
    private String checkOn;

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

    public String getBannerImgUrl() {
        return bannerImgUrl;
    }

    public void setBannerImgUrl(String bannerImgUrl) {
        this.bannerImgUrl = bannerImgUrl;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public Boolean getIsBannerOnly() {
        return isBannerOnly;
    }

    public void setIsBannerOnly(Boolean bannerOnly) {
        isBannerOnly = bannerOnly;
    }

    public String getCheckOn() {
        return checkOn;
    }

    public void setCheckOn(String checkOn) {
        this.checkOn = checkOn;
    }

    /**
     * Joins the two strings with one space and colors from just past that space to the end, so
     * only data2 is highlighted: "Gate" and "moved" give "Gate moved" with the span over
     * characters 5 to 10. Any exception while building the span is logged and the same text is
     * returned uncolored.
     */
    private static SpannableString getSpannedData(String data, String data2) {
        String description = data + " " + data2;
        try {
            SpannableString spannable = new SpannableString(description);
            final int color = Color.parseColor("#027BFF");
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
            int colorSpanStartIndex = data.length() + 1;
            // INCLUSIVE_INCLUSIVE lets text later inserted at either end of the colored part take
            // the same color.
            spannable.setSpan(foregroundColorSpan, colorSpanStartIndex, description.length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            return spannable;
        } catch (Exception e) {
            Logger.log("BannerData", "getSpannedData: " + e);
        }
        return new SpannableString(description);
    }

    /**
     * Does nothing when the link is empty or the view's context is not a RemoteConfigManager; the
     * context, not the view, opens the URL.
     */
    public void openBannerUrlInWeb(View v) {
        if (!StringUtils.isEmpty(getLink())) {
            if (v.getContext() instanceof RemoteConfigManager) {
                ((RemoteConfigManager) v.getContext()).openWebUrl(v.getContext(), getLink());
            }
        }
    }

    public static void setBannerData(View textView, String data, String data2) {
        // Normalized first because getSpannedData calls data.length() to place the color span.
        data = StringUtils.orEmpty(data);
        TextView txtView = null;
        // A target that is not a TextView returns without any change.
        if (textView instanceof TextView) {
            txtView = (TextView) textView;
        } else {
            return;
        }

        // Without a second part the text is data alone, with no trailing space and no span.
        if (!StringUtils.isEmpty(data2)) {
            txtView.setText(getSpannedData(data, data2));
        } else {
            txtView.setText(data);
        }
    }
}
