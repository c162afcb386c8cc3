/*
 * Unwraps the order answer in two steps: first data, then the object under
 * dortarixOrderInitiateReturnResp; either one is null if its key is absent.
 */
package in.solsavia.android.data.remote.payments.model.dortarixOrderCreation.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The answer to an order for the payment SDK. */
public class DortarixOrderCreationResponse {
    /**
     * The nested Data type is static, so Gson can create it with no enclosing instance.
     */
    @SerializedName("data") @Expose private Data data;
    public Data getData() { return data; }

    /** The order made. */
    public static class Data {
        @SerializedName("dortarixOrderInitiateReturnResp") @Expose private DortarixOrderInitiateReturnResp dortarixOrderInitiateReturnResp;
        public DortarixOrderInitiateReturnResp getDortarixOrderInitiateReturnResp() { return dortarixOrderInitiateReturnResp; }
    }
}
