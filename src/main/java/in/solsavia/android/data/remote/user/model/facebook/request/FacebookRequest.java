/*
 * Request body carrying an access code together with service and subscription keys, each
 * serialized under the exact key named in its annotation.
 */
package in.solsavia.android.data.remote.user.model.facebook.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FacebookRequest {

    /**
     * The JSON keys differ in case: AccessCode and ServiceKey, but subscriptionKey. The
     * annotations, not the field names, set each key, so they must be kept as written.
     */
    @SerializedName("AccessCode")
    @Expose
    private String accessCode;
    @SerializedName("ServiceKey")
    @Expose
    private String serviceKey;
    @SerializedName("subscriptionKey")
    @Expose
    private String subscriptionKey;

    public String getAccessCode() {
        return accessCode;
    }

    public String getServiceKey() {
        return serviceKey;
    }

    public String getSubscriptionKey() {
        return subscriptionKey;
    }

    public void setAccessCode(String accessCode) {
        this.accessCode = accessCode;
    }

    public void setServiceKey(String serviceKey) {
        this.serviceKey = serviceKey;
    }

    public void setSubscriptionKey(String subscriptionKey) {
        this.subscriptionKey = subscriptionKey;
    }

    /**
     * Builds a one-line text of all three fields, with subscriptionKey first.
     */
    @Override
    public String toString() {
        return "FacebookRequest{" +
                "subscriptionKey='" + subscriptionKey +
                "'serviceKey='" + serviceKey + '\'' +
                ", accessCode='" + accessCode + '\'' +
                '}';
    }
}
