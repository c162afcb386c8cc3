/*
 * Holds the top-level payment-options response that Gson parses: the payment methods, a
 * restricted-mode flag, an error block, a UPI outage list and a VPA-gateway value kept as Object.
 * Getters return the stored references directly, and any object or list missing from the JSON
 * stays null.
 */
package in.solsavia.android.data.remote.resources.model.paymentOptions.response;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class DortarixPaymentOptions {

    @SerializedName("error")
    private DortarixError error;
    @SerializedName("paymentMethods")
    private List<DortarixPaymentMethods> paymentMethods;
    /**
     * Being a primitive, it reads false when the key is missing from the JSON.
     */
    @SerializedName("restrictedMode")
    private boolean restrictedMode;
    /**
     * Elements are typed as Object, so Gson fills them with its generic types (strings, numbers,
     * maps, lists) rather than model classes.
     */
    @SerializedName("upiOutageList")
    private List<Object> upiOutageList;
    @SerializedName("verifyVpaEnabledGateway")
    private Object verifyVpaEnabledGateway;

    public DortarixError getError() {
        return error;
    }

    public List<DortarixPaymentMethods> getPaymentMethods() {
        return paymentMethods;
    }

    public List<Object> getUpiOutageList() {
        return upiOutageList;
    }

    public Object getVerifyVpaEnabledGateway() {
        return verifyVpaEnabledGateway;
    }

    public boolean isRestrictedMode() {
        return restrictedMode;
    }

    public void setError(DortarixError error) {
        this.error = error;
    }

    public void setPaymentMethods(List<DortarixPaymentMethods> paymentMethods) {
        this.paymentMethods = paymentMethods;
    }

    public void setRestrictedMode(boolean restrictedMode) {
        this.restrictedMode = restrictedMode;
    }

    public void setUpiOutageList(List<Object> upiOutageList) {
        this.upiOutageList = upiOutageList;
    }

    public void setVerifyVpaEnabledGateway(Object verifyVpaEnabledGateway) {
        this.verifyVpaEnabledGateway = verifyVpaEnabledGateway;
    }
}
