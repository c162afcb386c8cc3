/*
 * Gson target for the screen content of a force update: the download link, heading, subheading and
 * button title, read from capitalised JSON keys such as AppDownloadLink and BtnTitle.
 */
package in.solsavia.android.data.local.home;

import com.google.gson.annotations.SerializedName;

public class ForceUpdateView {

    /**
     * Gson matches these key names case-sensitively, so a payload that uses heading instead of
     * Heading leaves the field null.
     */
    @SerializedName("AppDownloadLink")
    private String appDownloadLink;
    @SerializedName("Heading")
    private String heading;
    @SerializedName("SubHead")
    private String subHead;
    @SerializedName("BtnTitle")
    private String btnTitle;

    public String getAppDownloadLink() {
        return appDownloadLink;
    }

    public String getBtnTitle() {
        return btnTitle;
    }

    public String getHeading() {
        return heading;
    }

    public String getSubHead() {
        return subHead;
    }

    public void setAppDownloadLink(String appDownloadLink) {
        this.appDownloadLink = appDownloadLink;
    }

    public void setBtnTitle(String btnTitle) {
        this.btnTitle = btnTitle;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public void setSubHead(String subHead) {
        this.subHead = subHead;
    }

    /**
     * Debug text labelled View that lists each field in quotes; a null field prints as null.
     */
    @Override
    public String toString() {
        return "View{" +
                "appDownloadLink = '" + appDownloadLink + '\'' +
                ",heading = '" + heading + '\'' +
                ",subHead = '" + subHead + '\'' +
                ",btnTitle = '" + btnTitle + '\'' +
                "}";
    }
}
