/*
 * Holds the JSON body for a create-wallet request, naming the wallet in walletName alongside the
 * action, client auth token and loader flag. Gson reads the fields directly by reflection, so the
 * getters and setters matter only to Java callers.
 */
package in.solsavia.android.data.remote.dortarix.model.request.wallet.createWallet;

import com.google.gson.annotations.SerializedName;

public class DortarixCreateWalletPayload {

    @SerializedName("action")
    private String action;

    @SerializedName("clientAuthToken")
    private String clientAuthToken;

    @SerializedName("showLoader")
    private boolean showLoader;

    /**
     * Stored as given; an empty or null name is not rejected here.
     */
    @SerializedName("walletName")
    private String walletName;


    public String getAction() {
        return action;
    }

    public String getClientAuthToken() {
        return clientAuthToken;
    }

    public String getWalletName() {
        return walletName;
    }

    public boolean isShowLoader() {
        return showLoader;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setClientAuthToken(String clientAuthToken) {
        this.clientAuthToken = clientAuthToken;
    }

    public void setShowLoader(boolean showLoader) {
        this.showLoader = showLoader;
    }

    public void setWalletName(String walletName) {
        this.walletName = walletName;
    }
}
