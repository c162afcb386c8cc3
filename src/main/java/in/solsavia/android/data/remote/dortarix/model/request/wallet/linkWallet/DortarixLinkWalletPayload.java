/*
 * Holds the JSON body for a link-wallet request. Besides the action, client auth token and loader
 * flag, it carries an OTP, a wallet ID, a wallet name and an SDK wallet identifier. Gson writes
 * each field under the key in its annotation, so the JSON keys stay fixed even if the Java fields
 * are renamed.
 */
package in.solsavia.android.data.remote.dortarix.model.request.wallet.linkWallet;

import com.google.gson.annotations.SerializedName;

public class DortarixLinkWalletPayload {

    @SerializedName("action")
    private String action;

    @SerializedName("clientAuthToken")
    private String clientAuthToken;

    /**
     * Kept as a String rather than a number, so leading zeros in the code survive serialization.
     */
    @SerializedName("otp")
    private String otp;

    /**
     * Sent as given; no check here ties it to walletId or walletName.
     */
    @SerializedName("sdkWalletIdentifier")
    private String sdkWalletIdentifier;

    @SerializedName("showLoader")
    private boolean showLoader;

    @SerializedName("walletId")
    private String walletId;

    @SerializedName("walletName")
    private String walletName;

    public String getAction() {
        return action;
    }

    public String getClientAuthToken() {
        return clientAuthToken;
    }

    public String getOtp() {
        return otp;
    }

    public String getSdkWalletIdentifier() {
        return sdkWalletIdentifier;
    }

    public String getWalletId() {
        return walletId;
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

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setSdkWalletIdentifier(String sdkWalletIdentifier) {
        this.sdkWalletIdentifier = sdkWalletIdentifier;
    }

    public void setShowLoader(boolean showLoader) {
        this.showLoader = showLoader;
    }

    public void setWalletId(String walletId) {
        this.walletId = walletId;
    }

    public void setWalletName(String walletName) {
        this.walletName = walletName;
    }
}
