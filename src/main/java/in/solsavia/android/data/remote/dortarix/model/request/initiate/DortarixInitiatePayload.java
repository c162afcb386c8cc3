/*
 * Five string settings for an initiate call: client id, customer id, action, environment and
 * merchant id. Gson serializes them into the payload object. Any field not set stays null, and
 * Gson by default leaves null fields out of the JSON, so an unset field is omitted rather than
 * sent empty.
 */
package in.solsavia.android.data.remote.dortarix.model.request.initiate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DortarixInitiatePayload {

    @Expose
    @SerializedName("clientId")
    private String clientId;

    @Expose
    @SerializedName("customerId")
    private String customerId;

    /**
     * The action string, together with clientId and merchantId, must be set before serializing.
     * Otherwise those keys are missing from the request.
     */
    @Expose
    @SerializedName("action")
    private String action;

    @Expose
    @SerializedName("environment")
    private String environment;

    @Expose
    @SerializedName("merchantId")
    private String merchantId;

    public String getAction() {
        return action;
    }

    public String getClientId() {
        return clientId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getEnvironment() {
        return environment;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }
}
