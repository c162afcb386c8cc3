/*
 * Models the JSON body for a UPI intent transaction request. Like the collect payload it carries
 * the action, token, VPA, note and order ID, but it names a target app in payWithApp and has
 * showLoader where the collect payload has end URLs. It is a plain holder: setters store values,
 * getters return them, and Gson maps each field to its annotated key.
 */
package in.solsavia.android.data.remote.dortarix.model.request.upi.upiTxN;

import com.google.gson.annotations.SerializedName;

public class DortarixUpiIntentTxNPayload {

    @SerializedName("action")
    private String action;

    @SerializedName("clientAuthToken")
    private String clientAuthToken;

    @SerializedName("custVpa")
    private String custVpa;

    @SerializedName("displayNote")
    private String  displayNote;

    @SerializedName("orderId")
    private String orderId;

    /**
     * Sent as a plain string; nothing here checks it against any list of apps.
     */
    @SerializedName("payWithApp")
    private String payWithApp;

    /**
     * Both flags are primitives, so Gson writes them as false when never set. The string fields
     * differ: Gson's default settings omit them when they are null.
     */
    @SerializedName("showLoader")
    private boolean showLoader;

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

    public String getOrderId() {
        return orderId;
    }

    public String getPayWithApp() {
        return payWithApp;
    }

    public boolean isShowLoader() {
        return showLoader;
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

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPayWithApp(String payWithApp) {
        this.payWithApp = payWithApp;
    }

    public void setShowLoader(boolean showLoader) {
        this.showLoader = showLoader;
    }

    public void setUpiSdkPresent(boolean upiSdkPresent) {
        this.upiSdkPresent = upiSdkPresent;
    }
}
