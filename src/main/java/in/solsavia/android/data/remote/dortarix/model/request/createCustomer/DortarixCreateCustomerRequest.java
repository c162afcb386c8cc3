package in.solsavia.android.data.remote.dortarix.model.request.createCustomer;

import ob.a_2;
import ob.c_2;

public class DortarixCreateCustomerRequest {

    @a_2
    @c_2("mobile_number")
    private String mobileNumber;

    @a_2
    @c_2("object_reference_id")
    private String objectReferenceId;

    /**
     * The key is one dotted string, not a nested options object. As a primitive it is false until
     * setGetClientAuthToken(true) is called, and it can never be null.
     */
    @a_2
    @c_2("options.get_client_auth_token")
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
