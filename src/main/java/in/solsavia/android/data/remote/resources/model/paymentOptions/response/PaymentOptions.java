/*
 * Sits between CcAvenuePaymentOptions and the data.local GetJsonDataResponse. The full path from a
 * payment response is getCcAvenuePaymentOptions().getPaymentOptions().getGetJsonDataResponse(),
 * and any level may be null when its key is missing.
 */
package in.solsavia.android.data.remote.resources.model.paymentOptions.response;

import in.solsavia.android.data.local.resources.model.paymentOptions.response.GetJsonDataResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentOptions {


    @SerializedName("getJsonDataResponse")
    @Expose
    private GetJsonDataResponse getJsonDataResponse;

    public GetJsonDataResponse getGetJsonDataResponse() {
        return getJsonDataResponse;
    }

    public void setGetJsonDataResponse(GetJsonDataResponse getJsonDataResponse) {
        this.getJsonDataResponse = getJsonDataResponse;
    }


}
