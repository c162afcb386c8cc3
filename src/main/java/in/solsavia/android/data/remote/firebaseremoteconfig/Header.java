/*
 * Holds the alert header: an icon string, an isCrossActionEnabled flag and a Title, read by Gson
 * from keys of those names.
 */
package in.solsavia.android.data.remote.firebaseremoteconfig;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Header {

    @SerializedName("icon")
    @Expose
    private String icon;
    /**
     * Primitive boolean, so a missing key leaves it false instead of null. The setter is named
     * setCrossActionEnabled to pair with isCrossActionEnabled.
     */
    @SerializedName("isCrossActionEnabled")
    @Expose
    private boolean isCrossActionEnabled;
    @SerializedName("title")
    @Expose
    private Title title;
    public String getIcon() {
        return icon;
    }

    public boolean isCrossActionEnabled() {
        return isCrossActionEnabled;
    }

    public Title getTitle() {
        return title;
    }

    public void setCrossActionEnabled(boolean crossActionEnabled) {
        isCrossActionEnabled = crossActionEnabled;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setTitle(Title title) {
        this.title = title;
    }
}
