package in.solsavia.android.data.remote.dortarix.model.response.transaction;

import com.google.gson.annotations.SerializedName;

/** The payment SDK's answer to a transaction (card, UPI, wallet, net banking): its order and the gateway's error. */
public class DortarixTxNResponse {
    @SerializedName("orderId") private String orderId;
    @SerializedName("status") private String status;
    @SerializedName("otherInfo") private OtherInfo otherInfo = new OtherInfo();
    public String getOrderId() { return orderId; }
    public String getStatus() { return status; }
    public OtherInfo getOtherInfo() { return otherInfo; }

    public static class OtherInfo {
        @SerializedName("pgErrorMessage") private String pgErrorMessage;
        public String getPgErrorMessage() { return pgErrorMessage; }
    }
}
