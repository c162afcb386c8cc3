/*
 * Gson target for the Android force-update settings. Each field is bound to a JSON key ending in
 * _android, and the nested view holds the texts and link shown to the user.
 */
package in.solsavia.android.data.local.home;

import com.google.gson.annotations.SerializedName;

public class ForceUpdateResponse {

    @SerializedName("view_android")
    private ForceUpdateView forceUpdateView;
    @SerializedName("upgradeType_android")
    private String upgradeType;
    /**
     * If the key is absent, Gson leaves these primitives at their defaults, so isActive reads
     * false and version reads 0.
     */
    @SerializedName("isActive_android")
    private boolean isActive;
    @SerializedName("version_android")
    private int version;

    public String getUpgradeType() {
        return upgradeType;
    }

    public int getVersion() {
        return version;
    }

    public ForceUpdateView getView() {
        return forceUpdateView;
    }

    public boolean isIsActive() {
        return isActive;
    }

    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    public void setUpgradeType(String upgradeType) {
        this.upgradeType = upgradeType;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setView(ForceUpdateView view) {
        this.forceUpdateView = view;
    }

    /**
     * Text for logging, labelled Response and built from all four fields.
     */
    @Override
    public String toString() {
        return "Response{" +
                "view = '" + forceUpdateView + '\'' +
                ",upgradeType = '" + upgradeType + '\'' +
                ",isActive = '" + isActive + '\'' +
                ",version = '" + version + '\'' +
                "}";
    }
}
