/*
 * Gson-mapped holder for four string values read from the JSON keys "AppDownloadLink", "Heading",
 * "SubHead" and "BtnTitle". Each value has a getter and a setter that do no checks, so any key
 * missing from the payload stays null. toString prints all four values for logging.
 */
package in.solsavia.android.data.remote.versionUpgrade.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VersionUpgradeError {

    @SerializedName("AppDownloadLink")
    @Expose
    private String appDownloadLink;
    @SerializedName("Heading")
    @Expose
    private String heading;
    @SerializedName("SubHead")
    @Expose
    private String subHead;
    @SerializedName("BtnTitle")
    @Expose
    private String btnTitle;

    public String getAppDownloadLink() {
        return appDownloadLink;
    }

    public void setAppDownloadLink(String appDownloadLink) {
        this.appDownloadLink = appDownloadLink;
    }

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public String getSubHead() {
        return subHead;
    }

    public void setSubHead(String subHead) {
        this.subHead = subHead;
    }

    public String getBtnTitle() {
        return btnTitle;
    }

    public void setBtnTitle(String btnTitle) {
        this.btnTitle = btnTitle;
    }

    /**
     * A null field prints as the word null between the quotes, so an absent key shows up in logs
     * and is not hidden.
     */
    @Override
    public String toString() {
        return "VersionUpgradeError{" +
                "appDownloadLink = '" + appDownloadLink + '\'' +
                ",heading = '" + heading + '\'' +
                ",subHead = '" + subHead + '\'' +
                ",btnTitle = '" + btnTitle + '\'' +
                "}";
    }
}
