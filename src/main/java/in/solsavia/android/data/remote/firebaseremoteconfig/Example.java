/*
 * Sits at the top of the grey-alert config: a greyAlert flag and the GreyAlertUI tree holding the
 * view, header, sub-header, body and actions.
 */
package in.solsavia.android.data.remote.firebaseremoteconfig;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Example {

    /**
     * Boolean wrapper, so a missing key means null, and unboxing it in a condition then throws
     * NullPointerException.
     */
    @SerializedName("greyAlert")
    @Expose
    private Boolean greyAlert;
    @SerializedName("greyAlertUI")
    @Expose
    private GreyAlertUI greyAlertUI;

    public Boolean getGreyAlert() {
        return greyAlert;
    }

    public GreyAlertUI getGreyAlertUI() {
        return greyAlertUI;
    }

    public void setGreyAlert(Boolean greyAlert) {
        this.greyAlert = greyAlert;
    }

    public void setGreyAlertUI(GreyAlertUI greyAlertUI) {
        this.greyAlertUI = greyAlertUI;
    }

}
