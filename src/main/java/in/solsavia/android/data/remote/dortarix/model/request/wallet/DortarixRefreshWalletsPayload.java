/*
 * Holds the JSON body for a refresh-wallets request: an action, the client auth token and a loader
 * flag. Gson maps each field to its annotated key, and each field is marked @Expose.
 */
package in.solsavia.android.data.remote.dortarix.model.request.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DortarixRefreshWalletsPayload {

    @Expose
    @SerializedName("action")
    private String action;

    @Expose
    @SerializedName("clientAuthToken")
    private String clientAuthToken;

    /**
     * This is a wrapper Boolean, unlike the primitive flag in the other payloads, so it can be
     * null. Gson's default settings then leave the key out instead of writing false.
     */
    @Expose
    @SerializedName("showLoader")
    private Boolean showLoader;

    public String getAction() {
        return action;
    }

    public String getClientAuthToken() {
        return clientAuthToken;
    }

    public Boolean getShowLoader() {
        return showLoader;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setClientAuthToken(String clientAuthToken) {
        this.clientAuthToken = clientAuthToken;
    }

    public void setShowLoader(Boolean showLoader) {
        this.showLoader = showLoader;
    }
}
