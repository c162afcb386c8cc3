/*
 * Holds payment resource values that Gson reads from and writes to JSON: two plain strings and a
 * nested Tnc object, each bound to the key in its @SerializedName annotation. The getters and
 * setters only read and write the fields, with no checks.
 */
package in.solsavia.android.data.remote.resources.model.paymentResources.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import in.solsavia.android.data.local.resources.model.paymentResources.response.Tnc;

public class PaymentResources {

    @SerializedName("ccAvenueParamSetDetail")
    @Expose
    private String ccAvenueParamSetDetail;
    @SerializedName("promoBinValidation")
    @Expose
    private String promoBinValidation;
    /**
     * Typed as the Tnc class from the local-data model package, not a remote one, so the shape of
     * this nested JSON object is whatever that class maps.
     */
    @SerializedName("tnc")
    @Expose
    private Tnc tnc;

    public String getCcAvenueParamSetDetail() {
        return ccAvenueParamSetDetail;
    }

    public void setCcAvenueParamSetDetail(String ccAvenueParamSetDetail) {
        this.ccAvenueParamSetDetail = ccAvenueParamSetDetail;
    }

    public String getPromoBinValidation() {
        return promoBinValidation;
    }

    public void setPromoBinValidation(String promoBinValidation) {
        this.promoBinValidation = promoBinValidation;
    }

    public Tnc getTnc() {
        return tnc;
    }

    public void setTnc(Tnc tnc) {
        this.tnc = tnc;
    }

}
