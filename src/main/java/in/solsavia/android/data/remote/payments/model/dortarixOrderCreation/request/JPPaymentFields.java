/*
 * A write-only request part: callers fill it through setters and Gson serializes it, and with no
 * getters nothing can be read back from it. The same type is nested both in an order's payment
 * method and in a confirmed payment's method, so a change here alters both request bodies.
 */
package in.solsavia.android.data.remote.payments.model.dortarixOrderCreation.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Who pays and from where: customer, device, app build, booking (PNR/last name) and session token. */
public class JPPaymentFields {
    @SerializedName("paymentOptionType") @Expose private String paymentOptionType;
    @SerializedName("customerId") @Expose private String customerId;
    @SerializedName("deviceType") @Expose private String deviceType;
    @SerializedName("osVersion") @Expose private String osVersion;
    @SerializedName("buildVersion") @Expose private String buildVersion;
    @SerializedName("pnr") @Expose private String pnr;
    @SerializedName("token") @Expose private String token;
    /**
     * The payment method code is also a field of JPPaymentMethodRequest; the two are set
     * separately, and nothing here keeps them equal.
     */
    @SerializedName("paymentMethodCode") @Expose private String paymentMethodCode;
    public void setPaymentOptionType(String paymentOptionType) { this.paymentOptionType = paymentOptionType; }
    public void setCustomerId(String customerId) { this.customerId = customerId; }
    public void setDeviceType(String deviceType) { this.deviceType = deviceType; }
    public void setOsVersion(String osVersion) { this.osVersion = osVersion; }
    public void setBuildVersion(String buildVersion) { this.buildVersion = buildVersion; }
    public void setPnr(String pnr) { this.pnr = pnr; }
    public void setToken(String token) { this.token = token; }
    public void setPaymentMethodCode(String paymentMethodCode) { this.paymentMethodCode = paymentMethodCode; }
}
