/*
 * Gson model for one upsell block: its title, description, header and button text, a colour string
 * for each of them, a type string, a banner image string and a button-enabled flag. Each field is
 * bound to its JSON key through @SerializedName, and @Expose keeps it in when Gson is set to
 * exclude fields without that annotation. The class has only getters and setters, with no parsing,
 * defaults or checks, so an absent key leaves a String field null.
 */
package in.solsavia.android.data.local.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpsellService {

    @SerializedName("title")
    @Expose
    private String title;
    /**
     * The key must stay spelled "discription" to match the payload, or Gson will leave this field
     * null. The same holds for "discription_color" below.
     */
    @SerializedName("discription")
    @Expose
    private String discription;
    @SerializedName("btn_txt")
    @Expose
    private String btnTxt;
    /**
     * Colour values are kept as raw strings, and nothing here checks their format, so a malformed
     * value only shows up wherever the string is later parsed.
     */
    @SerializedName("btn_bgcolor")
    @Expose
    private String btnBgcolor;
    @SerializedName("btn_txtcolor")
    @Expose
    private String btnTxtcolor;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("title_color")
    @Expose
    private String titleColor;
    @SerializedName("discription_color")
    @Expose
    private String discriptionColor;
    @SerializedName("header_title")
    @Expose
    private String headerTitle;
    @SerializedName("header_title_color")
    @Expose
    private String headerTitleColor;
    /**
     * This key is camelCase while its neighbours use snake_case; Gson matches keys exactly, so the
     * spelling must follow the payload.
     */
    @SerializedName("bannerImage")
    @Expose
    private String bannerImage;
    /**
     * A primitive, so a payload without "btn_enable" yields false rather than null.
     */
    @SerializedName("btn_enable")
    @Expose
    private boolean enableButton;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDiscription() {
        return discription;
    }

    public void setDiscription(String discription) {
        this.discription = discription;
    }

    public String getBtnTxt() {
        return btnTxt;
    }

    public void setBtnTxt(String btnTxt) {
        this.btnTxt = btnTxt;
    }

    public String getBtnBgcolor() {
        return btnBgcolor;
    }

    public void setBtnBgcolor(String btnBgcolor) {
        this.btnBgcolor = btnBgcolor;
    }

    public String getBtnTxtcolor() {
        return btnTxtcolor;
    }

    public void setBtnTxtcolor(String btnTxtcolor) {
        this.btnTxtcolor = btnTxtcolor;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }

    public String getDiscriptionColor() {
        return discriptionColor;
    }

    public void setDiscriptionColor(String discriptionColor) {
        this.discriptionColor = discriptionColor;
    }

    public String getHeaderTitle() {
        return headerTitle;
    }

    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
    }

    public String getHeaderTitleColor() {
        return headerTitleColor;
    }

    public void setHeaderTitleColor(String headerTitleColor) {
        this.headerTitleColor = headerTitleColor;
    }

    public String getBannerImage() {
        return bannerImage;
    }

    public void setBannerImage(String bannerImage) {
        this.bannerImage = bannerImage;
    }

    public boolean isEnableButton() {
        return enableButton;
    }

    public void setEnableButton(boolean enableButton) {
        this.enableButton = enableButton;
    }
}
