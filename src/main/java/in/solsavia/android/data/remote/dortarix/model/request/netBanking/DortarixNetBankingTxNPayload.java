/*
 * The body of a net-banking transaction: client auth token, end URLs, action, order id and payment
 * method, serialized by Gson. The auth token ties it to a customer whose token was requested on
 * creation.
 */
package in.solsavia.android.data.remote.dortarix.model.request.netBanking;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DortarixNetBankingTxNPayload {

    @Expose
    @SerializedName("clientAuthToken")
    private String clientAuthToken;

    /**
     * The explicit null matches Java's default, so an unset list is omitted by Gson rather than
     * sent as an empty array.
     */
    @Expose
    @SerializedName("endUrls")
    private List<String> endUrls = null;

    @Expose
    @SerializedName("action")
    private String action;

    @Expose
    @SerializedName("orderId")
    private String orderId;

    @Expose
    @SerializedName("paymentMethod")
    private String paymentMethod;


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

    public void setAction(String action) {
        this.action = action;
    }

    public void setClientAuthToken(String clientAuthToken) {
        this.clientAuthToken = clientAuthToken;
    }

    /**
     * Keeps the caller's list reference, so changes made to it before serialization are included
     * in the JSON.
     */
    public void setEndUrls(List<String> endUrls) {
        this.endUrls = endUrls;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }
}
