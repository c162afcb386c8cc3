package in.solsavia.android.data.remote.payments.model.dortarixOrderCreation.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import in.solsavia.android.data.remote.dortarix.model.response.DortarixAuthData;

/** The order made for the payment SDK: the app's order id, the SDK's order id and the SDK's client token. */
public class DortarixOrderInitiateReturnResp {
    @SerializedName("id") @Expose private String id;
    @SerializedName("order_id") @Expose private String orderId;
    @SerializedName("dortarix") @Expose private DortarixAuthData dortarix;
    public String getId() { return id; }
    public String getOrderId() { return orderId; }
    public DortarixAuthData getDortarix() { return dortarix; }
}
