/*
 * Carries the JSON body for a UPI collect transaction request: callers set the action, client auth
 * token, customer VPA, display note, order ID and end URLs. Gson writes each field under the key
 * named in its annotation.
 */
package in.solsavia.android.data.remote.dortarix.model.request.upi.upiTxN;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class DortarixUpiCollectTxNPayload {

    @SerializedName("action")
    private String action;

    @SerializedName("clientAuthToken")
    private String clientAuthToken;

    @SerializedName("custVpa")
    private String custVpa;

    @SerializedName("displayNote")
    private String displayNote;

    /**
     * Serialized as a JSON array of strings. The setter and getter pass the same list reference,
     * so changes made to the list after setEndUrls show in the payload. Under Gson's default
     * settings a null list leaves the key out.
     */
    @SerializedName("endUrls")
    private List<String> endUrls;

    @SerializedName("orderId")
    private String orderId;

    /**
     * Being a primitive, this is written as false when it is never set.
     */
    @SerializedName("upiSdkPresent")
    private boolean upiSdkPresent;

    public String getAction() {
        return action;
    }

    public String getClientAuthToken() {
        return clientAuthToken;
    }

    public String getCustVpa() {
        return custVpa;
    }

    public String getDisplayNote() {
        return displayNote;
    }

    public List<String> getEndUrls() {
        return endUrls;
    }

    public String getOrderId() {
        return orderId;
    }

    public boolean isUpiSdkPresent() {
        return upiSdkPresent;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setClientAuthToken(String clientAuthToken) {
        this.clientAuthToken = clientAuthToken;
    }

    public void setCustVpa(String custVpa) {
        this.custVpa = custVpa;
    }

    public void setDisplayNote(String displayNote) {
        this.displayNote = displayNote;
    }

    public void setEndUrls(List<String> endUrls) {
        this.endUrls = endUrls;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setUpiSdkPresent(boolean upiSdkPresent) {
        this.upiSdkPresent = upiSdkPresent;
    }
}
