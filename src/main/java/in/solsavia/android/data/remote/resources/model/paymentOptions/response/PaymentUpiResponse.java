/*
 * Maps the payment data object to its option groups and a fare-masking flag, each under its own
 * JSON key. Every field is a reference type, so any key missing from the JSON leaves its field
 * null. That includes isMaskFare, which must be checked for null before it is used as a boolean.
 */
package in.solsavia.android.data.remote.resources.model.paymentOptions.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentUpiResponse {

    @SerializedName("ccAvenuePaymentOptions")
    @Expose
    private CcAvenuePaymentOptions ccAvenuePaymentOptions;
    @SerializedName("flexPayment")
    @Expose
    private FlexPayment flexPayment;
    @SerializedName("isMaskFare")
    @Expose
    private Boolean isMaskFare;
    /** The payment SDK's methods (V2 payment screen). */
    @SerializedName("dortarixPaymentOptions")
    @Expose
    private DortarixPaymentOptions dortarixPaymentOptions;

    /**
     * This field has a getter but no setter. Gson still fills it by writing the field directly, so
     * only objects built by hand cannot set it.
     */
    public DortarixPaymentOptions getDortarixPaymentOptions() {
        return dortarixPaymentOptions;
    }

    public CcAvenuePaymentOptions getCcAvenuePaymentOptions() {
        return ccAvenuePaymentOptions;
    }

    public FlexPayment getFlexPayment() {
        return flexPayment;
    }

    public Boolean getIsMaskFare() {
        return isMaskFare;
    }

    public void setCcAvenuePaymentOptions(CcAvenuePaymentOptions ccAvenuePaymentOptions) {
        this.ccAvenuePaymentOptions = ccAvenuePaymentOptions;
    }

    public void setFlexPayment(FlexPayment flexPayment) {
        this.flexPayment = flexPayment;
    }

    public void setIsMaskFare(Boolean isMaskFare) {
        this.isMaskFare = isMaskFare;
    }
}
