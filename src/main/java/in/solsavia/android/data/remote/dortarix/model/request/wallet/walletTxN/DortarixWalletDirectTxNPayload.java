/*
 * Holds the JSON body for a direct wallet transaction: the action, order ID, payment method,
 * client auth token, a directWalletToken, a list of end URLs and a loader flag. Compared with the
 * redirect payload it adds only directWalletToken, and all other fields and their keys match.
 */
package in.solsavia.android.data.remote.dortarix.model.request.wallet.walletTxN;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class DortarixWalletDirectTxNPayload {

    @SerializedName("action")
    private String action;

    @SerializedName("clientAuthToken")
    private String clientAuthToken;

    @SerializedName("directWalletToken")
    private String directWalletToken;

    /**
     * Gson writes this as a JSON array. The setter keeps the caller's list reference, so later
     * edits to that list change what is serialized. A null list is omitted by default.
     */
    @SerializedName("endUrls")
    private List<String> endUrls;

    @SerializedName("orderId")
    private String orderId;

    @SerializedName("paymentMethod")
    private String paymentMethod;

    /**
     * Primitive, so it is sent as false unless it is set.
     */
    @SerializedName("showLoader")
    private boolean showLoader;

    public String getAction() {
        return action;
    }

    public String getClientAuthToken() {
        return clientAuthToken;
    }

    public String getDirectWalletToken() {
        return directWalletToken;
    }

    public List<String> getEndUrls() {
        return endUrls;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPaymentMethod() {
        return paymentMethod;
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

    public void setDirectWalletToken(String directWalletToken) {
        this.directWalletToken = directWalletToken;
    }

    public void setEndUrls(List<String> endUrls) {
        this.endUrls = endUrls;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setShowLoader(boolean showLoader) {
        this.showLoader = showLoader;
    }
}
