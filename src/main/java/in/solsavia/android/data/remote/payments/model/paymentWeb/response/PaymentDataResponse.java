/*
 * Wraps the payment post details, which Gson fills from the JSON key indigoPaymentsPostRoute. The
 * getter returns null when that key is missing, so callers check it before reading the amount or
 * web form.
 */
package in.solsavia.android.data.remote.payments.model.paymentWeb.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentDataResponse {

    @SerializedName("indigoPaymentsPostRoute")
    @Expose
    private IndigoPaymentsPostRoute indigoPaymentsPostRoute;

    public IndigoPaymentsPostRoute getIndigoPaymentsPostRoute() {
        return indigoPaymentsPostRoute;
    }

    public void setIndigoPaymentsPostRoute(IndigoPaymentsPostRoute indigoPaymentsPostRoute) {
        this.indigoPaymentsPostRoute = indigoPaymentsPostRoute;
    }
}
