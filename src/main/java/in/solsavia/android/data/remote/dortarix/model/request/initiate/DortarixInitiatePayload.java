package in.solsavia.android.data.remote.dortarix.model.request.initiate;

import ob.a_2;
import ob.c_2;

/**
 * Plain holder of five string fields with no defaults or checks. Each stays null until its setter
 * runs, and nothing here requires clientId, customerId or merchantId to be filled before use.
 */
public class DortarixInitiatePayload {

    @a_2
    @c_2("clientId")
    private String clientId;

    @a_2
    @c_2("customerId")
    private String customerId;

    @a_2
    @c_2("action")
    private String action;

    @a_2
    @c_2("environment")
    private String environment;

    @a_2
    @c_2("merchantId")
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
