/*
 * Holds one persisted display entry whose strings, image links, gradient colours and nested action
 * and region data are read back through getters that resolve or format them for a view. Text
 * getters for label, description and action label pass the stored values through StringResources.
 * The image getter picks a language-specific link, and getDrawable builds a rounded gradient from
 * the stored colour list. openWebActivity ties a click to the supplied view model and to
 * analytics, choosing the tracking prefix from the caller's position argument. Setters only store
 * raw values; nothing is resolved until a getter runs.
 */
package in.solsavia.android.data.local.home;

import util.CountryCodes;

import util.CheckInUtils;
import util.StringResources;
import util.StringUtils;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.Spanned;
import android.util.TypedValue;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import in.solsavia.android.App;
import in.solsavia.android.R;
import in.solsavia.android.data.local.home.srpBannerData.DomesticSrp;
import in.solsavia.android.data.local.home.srpBannerData.InternationalSrp;
import in.solsavia.android.ui.base.BaseViewModel;

import io.realm.RealmList;
import io.realm.RealmObject;

import analytics.AnalyticsTracker;

import tracking.EventTracker;

/**
 * Home screen item (banner, offer, destination, etc.) stored in Realm.
 */
public class Items extends RealmObject {
    /**
     * Gson reads this field from the analytics_title key rather than from the field name.
     */
    @Expose
    @SerializedName("analytics_title")
    private String analyticTitle;
    private String targetName;
    /**
     * Alternate image link that getImg_url returns when the language code is not en; when it is
     * empty, img_url is used instead.
     */
    private String img_url_hi;
    private String img_url;
    private String img_icon;
    private String desc;
    private String label;
    private String promo;
    private String action_url;
    private String action_label;
    private String action_type;
    private String l_type;
    /**
     * Flag kept as a string; getBoolean treats only "1" as true.
     */
    private String has_gradient;
    private String validity;
    private boolean isSpecificSector;
    @Expose
    @SerializedName( value = "actions" )
    private RealmList<Action> actions;
    /**
     * Ordered colour entries for getDrawable; each must hold a string Color.parseColor accepts,
     * such as #RRGGBB, or parsing throws IllegalArgumentException.
     */
    private RealmList<ColorGradient> gradient_color;

    @Expose
    @SerializedName( value = "visibleInDomesticOnly" )
    private boolean visibleInDomesticOnly;

    @Expose
    @SerializedName( value = "domestic" )
    private DomesticSrp domestic;

    @Expose
    @SerializedName( value = "international" )
    private InternationalSrp international;

    /**
     * Realm needs a public no-argument constructor to create managed instances.
     */
    public Items() {
    }

    public String getAction_label() {
        return StringResources.getString(action_label);
    }

    public String getAction_type() {
        return action_type;
    }

    public String getAction_url() {
        return action_url;
    }

    public RealmList<Action> getActions() {
        return actions;
    }

    public String getAnalyticTitle() {
        return analyticTitle;
    }

    /**
     * True only when has_gradient matches "1"; any other value, such as "0" or "true", gives
     * false.
     */
    public Boolean getBoolean() {
        return StringUtils.isEqual("1", getHas_gradient());
    }

    public String getDesc() {
        return StringResources.getString(desc);
    }

    /**
     * Despite its name this returns the resolved label, the same value as getLabel, and never
     * reads desc.
     */
    public String getDescOrTitle() {
        return StringResources.getString( label );
    }

    /**
     * Appends the underlined action label only when both the action link and the resolved action
     * label are non-empty. For example, desc "Save 10%" with label "Book now" yields Save 10%
     * <u>Book now</u>. Html.fromHtml parses the whole string, so tags inside desc are rendered
     * too.
     */
    public Spanned getDescription() {
        if (!StringUtils.isEmpty(getAction_url()) && !StringUtils.isEmpty(getAction_label())) {
            return Html.fromHtml(getDesc() + " <u>" + getAction_label() + "</u>");
        } else {
            return Html.fromHtml(getDesc());
        }
    }

    public DomesticSrp getDomestic() {
        return domestic;
    }

    /**
     * Builds one colour per gradient entry in list order and draws them from bottom-right to
     * top-left, so three entries give a three-stop gradient. A gradient_color that was never set
     * throws NullPointerException on size().
     */
    public Drawable getDrawable() {
        int[] colors = new int[getGradient_color().size()];
        for (int i = 0; i < getGradient_color().size(); i++) {
            colors[i] = Color.parseColor(getGradient_color().get(i).getBackground_color());
        }
        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.BR_TL, colors);
        // With COMPLEX_UNIT_PX, applyDimension returns its input unchanged, so the radius is the
        // pixel size getDimension already computed for _6dp.
        gd.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, App.getInstance().getResources().getDimension(R.dimen._6dp), App.getInstance().getResources().getDisplayMetrics()));
        return gd;
    }

    public RealmList<ColorGradient> getGradient_color() {
        return gradient_color;
    }

    public String getHas_gradient() {
        return has_gradient;
    }

    public String getImg_icon() {
        return img_icon;
    }

    /**
     * Returns img_url when the language code equals en in any letter case or when img_url_hi is
     * empty. Otherwise it returns img_url_hi; with code fr and img_url_hi set, the alternate link
     * comes back.
     */
    public String getImg_url() {
        if (App.getInstance().getLanguageCode().equalsIgnoreCase("en") || StringUtils.isEmpty(getImg_url_hi()))
            return img_url;
        else
            return getImg_url_hi();
    }

    public String getImg_url_hi() {
        return img_url_hi;
    }

    public InternationalSrp getInternational() {
        return international;
    }

    public String getL_type() {
        return l_type;
    }

    public String getLabel() {
        return StringResources.getString(label);
    }

    /**
     * Looks up the raw label as a station code through CountryCodes, unlike getLabel, which passes
     * it through StringResources.
     */
    public String getPopularGatewayName() {
        return CountryCodes.getStationName(label);
    }

    public String getPromo() {
        return promo;
    }

    public String getTargetName() {
        return targetName;
    }

    public String getValidity() {
        return validity;
    }

    public boolean isSpecificSector() {
        return isSpecificSector;
    }

    public boolean isVisibleInDomesticOnly() {
        return visibleInDomesticOnly;
    }

    /**
     * Does nothing unless action_url is non-empty. It notifies the view model with key and
     * labelType before any tracking, and position only selects the analytics prefix.
     */
    public void openWebActivity(int position, String key, String labelType, BaseViewModel viewModel) {
        if (!StringUtils.isEmpty(getAction_url())) {
            viewModel.onOfferClick(key, labelType);
            EventTracker eventTrackerAnalytic = EventTracker.getInstance();

            // Position 1 records a click and an action but no event. Position 10 and the fallback
            // record a click and an event but no action. Positions 4 to 9 record all three.
            if (position == 1) {
                eventTrackerAnalytic.logClick(getLabel());
                AnalyticsTracker.logAction("Emergency:" + getLabel());
            } else if (position == 4) {
                eventTrackerAnalytic.logClick(getLabel());
                AnalyticsTracker.logEvent("6E Fares:" + getLabel());
                AnalyticsTracker.logAction("6E Fares:" + getLabel());
            } else if (position == 5) {
                eventTrackerAnalytic.logClick(getLabel());
                AnalyticsTracker.logEvent("Wallet Offers:" + getLabel());
                AnalyticsTracker.logAction("Wallet Offers:" + getLabel());
            } else if (position == 6) {
                eventTrackerAnalytic.logClick(getLabel());
                AnalyticsTracker.logEvent("6E Extra:" + getLabel());
                AnalyticsTracker.logAction("6E Extra:" + getLabel());
            } else if (position == 7) {
                eventTrackerAnalytic.logClick(getLabel());
                AnalyticsTracker.logEvent("6E Add-ons:" + getLabel());
                AnalyticsTracker.logAction("6E Add-ons:" + getLabel());
            } else if (position == 8) {
                // Position 8 reports the resolved description as the click name, while the event
                // and action still use the label.
                eventTrackerAnalytic.logClick(getDesc());
                AnalyticsTracker.logEvent("Popular Destinations:" + getLabel());
                AnalyticsTracker.logAction("Popular Destinations:" + getLabel());
            } else if (position == 9) {
                eventTrackerAnalytic.logClick(getLabel());
                AnalyticsTracker.logEvent("Indigo Benefits:" + getLabel());
                AnalyticsTracker.logAction("Indigo Benefits:" + getLabel());
            } else if (position == 10) {
                eventTrackerAnalytic.logClick(getLabel());
                AnalyticsTracker.logEvent("Home Crousal Banner:" + getLabel());
            } else {
                eventTrackerAnalytic.logClick(getLabel());
                AnalyticsTracker.logEvent("Popular Getaways:" + getLabel());
            }

        }
    }

    public void setAction_label(String action_label) {
        this.action_label = action_label;
    }

    public void setAction_type(String action_type) {
        this.action_type = action_type;
    }

    public void setAction_url(String action_url) {
        this.action_url = action_url;
    }

    public void setActions(RealmList<Action> actions) {
        this.actions = actions;
    }

    public void setAnalyticTitle(String analyticTitle) {
        this.analyticTitle = analyticTitle;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDomestic(DomesticSrp domestic) {
        this.domestic = domestic;
    }

    public void setGradient_color(RealmList<ColorGradient> gradient_color) {
        this.gradient_color = gradient_color;
    }

    public void setHas_gradient(String has_gradient) {
        this.has_gradient = has_gradient;
    }

    public void setImg_icon(String img_icon) {
        this.img_icon = img_icon;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public void setImg_url_hi(String img_url_hi) {
        this.img_url_hi = img_url_hi;
    }

    public void setInternational(InternationalSrp international) {
        this.international = international;
    }

    public void setL_type(String l_type) {
        this.l_type = l_type;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPromo(String promo) {
        this.promo = promo;
    }

    public void setSpecificSector(boolean specificSector) {
        isSpecificSector = specificSector;
    }

    void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }

    public void setVisibleInDomesticOnly(boolean visibleInDomesticOnly) {
        this.visibleInDomesticOnly = visibleInDomesticOnly;
    }
}
