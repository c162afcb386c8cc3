package in.solsavia.android.data.remote.firebaseremoteconfig;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The change-flight message box: its message, where it leads (URL) and the link target. */
public class ChangeFlightMbox {
    @SerializedName("url") @Expose private String url;
    @SerializedName("target") @Expose private String target;
    @SerializedName("msg") @Expose private String msg;
    public String getUrl() { return url; }
    public String getTarget() { return target; }
    public String getMsg() { return msg; }
}
