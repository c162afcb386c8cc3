/*
 * One entry of the supported UPI app list: an app name, an Android package name and an integer
 * priority. Priority is a primitive int, so an entry without that key reads as zero, and nothing
 * in this class orders entries by it.
 */
package in.solsavia.android.data.remote.payments.model.dortarixUpiAppSupportList;

import com.google.gson.annotations.SerializedName;

public class UpiListItem {

    @SerializedName("appName")
    private String appName;

    @SerializedName("packageName")
    private String packageName;

    @SerializedName("priority")
    private int priority;

    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getPriority() {
        return priority;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }
}
