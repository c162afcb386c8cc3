/*
 * Gson target for the data object of an order status confirmation reply. It holds two nested
 * results, one typed with the order-creation package's return class and one with this package's
 * status-confirm class, and either is null when its key is absent.
 */
package in.solsavia.android.data.remote.payments.model.dortarixOrderStatusConfirm.response;

import in.solsavia.android.data.remote.payments.model.dortarixOrderCreation.response.DortarixOrderInitiateReturnResp;

import com.google.gson.annotations.SerializedName;

public class Data {

    /**
     * Gson matches this field by the annotation's JSON key, not by the field name, so only editing
     * the key string changes which JSON member fills it.
     */
    @SerializedName("juspay0rderInitiateReturnResp")
    private DortarixOrderInitiateReturnResp dortarix0rderInitiateReturnResp;

    @SerializedName("dortarixOrderStatusConfirmReturnResp")
    private DortarixOrderStatusConfirmReturnResp dortarixOrderStatusConfirmReturnResp;

    public DortarixOrderInitiateReturnResp getDortarix0rderInitiateReturnResp() {
        return dortarix0rderInitiateReturnResp;
    }

    public DortarixOrderStatusConfirmReturnResp getDortarixOrderStatusConfirmReturnResp() {
        return dortarixOrderStatusConfirmReturnResp;
    }

    public void setDortarix0rderInitiateReturnResp(DortarixOrderInitiateReturnResp dortarix0rderInitiateReturnResp) {
        this.dortarix0rderInitiateReturnResp = dortarix0rderInitiateReturnResp;
    }

    public void setDortarixOrderStatusConfirmReturnResp(DortarixOrderStatusConfirmReturnResp dortarixOrderStatusConfirmReturnResp) {
        this.dortarixOrderStatusConfirmReturnResp = dortarixOrderStatusConfirmReturnResp;
    }
}
