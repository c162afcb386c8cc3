package in.solsavia.android.data.local.home;

import kb.a_2;
import kb.c_2;

/**
 * Holds an upsell card's texts, colours, banner image and button state. Every field starts null
 * except enableButton, which is a primitive and so starts false.
 */
public class UpsellService {

    @c_2("title")
    @a_2
    private String title;
    @c_2("discription")
    @a_2
    private String discription;
    @c_2("btn_txt")
    @a_2
    private String btnTxt;
    /**
     * The colour fields are kept as raw strings. Nothing in this class parses or checks them, so a
     * bad value only fails where it is later parsed.
     */
    @c_2("btn_bgcolor")
    @a_2
    private String btnBgcolor;
    @c_2("btn_txtcolor")
    @a_2
    private String btnTxtcolor;
    @c_2("type")
    @a_2
    private String type;
    @c_2("title_color")
    @a_2
    private String titleColor;
    @c_2("discription_color")
    @a_2
    private String discriptionColor;
    @c_2("header_title")
    @a_2
    private String headerTitle;
    @c_2("header_title_color")
    @a_2
    private String headerTitleColor;
    @c_2("bannerImage")
    @a_2
    private String bannerImage;
    /**
     * This is a primitive boolean, unlike the String fields. It can never be null and reads false
     * when never set.
     */
    @c_2("btn_enable")
    @a_2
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
