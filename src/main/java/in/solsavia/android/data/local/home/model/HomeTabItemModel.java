/*
 * Gson-mapped description of one home tab: its name, icon URL, background colour, a label with its
 * own background and font colours, and an action type with a redirection URL. Every value is kept
 * as the raw JSON string with no parsing or checks, so any key missing from the payload leaves its
 * field null. HomeTabsModel holds these items both in its home_tabs list and as its single
 * more_tab entry.
 */
package in.solsavia.android.data.local.home.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The class extends BaseObservable for data binding, but the setters here only assign their value
 * and none calls notifyPropertyChanged.
 */
public class HomeTabItemModel extends androidx.databinding.BaseObservable {

    @Expose
    @SerializedName("action_type")
    private String actionType;

    @Expose
    @SerializedName("label")
    private String label;

    /**
     * Colour strings are passed through unchanged, in whatever format the payload sends.
     */
    @Expose
    @SerializedName("label_bg_color")
    private String labelBgColor;

    @Expose
    @SerializedName("label_font_color")
    private String labelFontColor;

    @Expose
    @SerializedName("redirection_url")
    private String redirectionUrl;

    @Expose
    @SerializedName("tab_bg_color")
    private String tabBgColor;

    @Expose
    @SerializedName("tab_icon_url")
    private String tabIconUrl;

    @Expose
    @SerializedName("tab_name")
    private String tabName;

    public String getActionType() {
        return actionType;
    }

    public String getLabel() {
        return label;
    }

    public String getLabelBgColor() {
        return labelBgColor;
    }

    public String getLabelFontColor() {
        return labelFontColor;
    }

    public String getRedirectionUrl() {
        return redirectionUrl;
    }

    public String getTabBgColor() {
        return tabBgColor;
    }

    public String getTabIconUrl() {
        return tabIconUrl;
    }

    public String getTabName() {
        return tabName;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLabelBgColor(String labelBgColor) {
        this.labelBgColor = labelBgColor;
    }

    public void setLabelFontColor(String labelFontColor) {
        this.labelFontColor = labelFontColor;
    }

    public void setRedirectionUrl(String redirectionUrl) {
        this.redirectionUrl = redirectionUrl;
    }

    public void setTabBgColor(String tabBgColor) {
        this.tabBgColor = tabBgColor;
    }

    public void setTabIconUrl(String tabIconUrl) {
        this.tabIconUrl = tabIconUrl;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }
}
