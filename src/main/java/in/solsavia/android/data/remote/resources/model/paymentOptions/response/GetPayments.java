/*
 * Wraps the "getPayments" section of the resources response, reached through
 * ResourcesData.getGetPayments. It exposes the object under "indigoPaymentOptions" as a data.local
 * model, and the field is null if that key is missing.
 */
package in.solsavia.android.data.remote.resources.model.paymentOptions.response;

import in.solsavia.android.data.local.resources.model.paymentOptions.response.IndigoPaymentOptions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetPayments {

    @SerializedName("indigoPaymentOptions")
    @Expose
    private IndigoPaymentOptions indigoPaymentOptions;

    public IndigoPaymentOptions getIndigoPaymentOptions() {
        return indigoPaymentOptions;
    }

    public void setIndigoPaymentOptions(IndigoPaymentOptions indigoPaymentOptions) {
        this.indigoPaymentOptions = indigoPaymentOptions;
    }

}
