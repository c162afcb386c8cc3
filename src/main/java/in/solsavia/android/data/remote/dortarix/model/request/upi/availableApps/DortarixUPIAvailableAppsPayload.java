/*
 * Holds the fields of a JSON request that asks for the available apps for an order. Gson builds
 * the JSON from the annotated fields, and callers fill and read the object only through the
 * setters and getters, with no logic in between.
 */
package in.solsavia.android.data.remote.dortarix.model.request.upi.availableApps;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DortarixUPIAvailableAppsPayload {

    @Expose
    @SerializedName("action")
    private String action;

    /**
     * Primitive booleans default to false and Gson writes them even when unset, so this key is
     * always present in the JSON.
     */
    @Expose
    @SerializedName("getAvailableApps")
    private boolean getAvailableApps;

    @Expose
    @SerializedName("orderId")
    private String orderId;

    @Expose
    @SerializedName("showLoader")
    private boolean showLoader;

    public String getAction() {
        return action;
    }

    public String getOrderId() {
        return orderId;
    }

    public boolean isGetAvailableApps() {
        return getAvailableApps;
    }

    public boolean isShowLoader() {
        return showLoader;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setGetAvailableApps(boolean getAvailableApps) {
        this.getAvailableApps = getAvailableApps;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setShowLoader(boolean showLoader) {
        this.showLoader = showLoader;
    }
}
