/*
 * Holds the JSON body for a redirect wallet transaction: action, client auth token, order ID,
 * payment method, end URLs and a loader flag. Gson serializes each field under its annotated key.
 * No setter or getter validates or copies its value.
 */
package in.solsavia.android.data.remote.dortarix.model.request.wallet.walletTxN;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class DortarixWalletRedirectTxNPayload {
    @SerializedName("action")
    private String action;

    @SerializedName("clientAuthToken")
    private String clientAuthToken;

    /**
     * The setter and getter share the list reference with the caller, so the JSON reflects the
     * list's contents when it is serialized, not when it was set.
     */
    @SerializedName("endUrls")
    private List<String> endUrls;

    @SerializedName("orderId")
    private String orderId;

    @SerializedName("paymentMethod")
    private String paymentMethod;

    @SerializedName("showLoader")
    private boolean showLoader;

    public String getAction() {
        return action;
    }

    public String getClientAuthToken() {
        return clientAuthToken;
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
