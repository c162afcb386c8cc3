package in.solsavia.android.data.remote.dortarix.model.response.availableApps;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A UPI app installed on the device, as the payment SDK reports it. */
public class AvailableApps {
    @SerializedName("appName") @Expose private String appName;
    @SerializedName("packageName") @Expose private String packageName;
    public String getAppName() { return appName; }
    public String getPackageName() { return packageName; }
}
