/*
 * The body used to create a customer, carrying a mobile number, an object reference id and a flag
 * asking for a client auth token. It uses snake_case JSON keys, unlike the camelCase payloads.
 */
package in.solsavia.android.data.remote.dortarix.model.request.createCustomer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DortarixCreateCustomerRequest {

    @Expose
    @SerializedName("mobile_number")
    private String mobileNumber;

    @Expose
    @SerializedName("object_reference_id")
    private String objectReferenceId;

    /**
     * Gson writes this name as-is, so the JSON gets a flat key containing a dot, not a nested
     * "options" object. Being a primitive, it defaults to false and is always written.
     */
    @Expose
    @SerializedName("options.get_client_auth_token")
    private boolean getClientAuthToken;

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getObjectReferenceId() {
        return objectReferenceId;
    }

    public boolean isGetClientAuthToken() {
        return getClientAuthToken;
    }

    public void setGetClientAuthToken(boolean getClientAuthToken) {
        this.getClientAuthToken = getClientAuthToken;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setObjectReferenceId(String objectReferenceId) {
        this.objectReferenceId = objectReferenceId;
    }
}
