/*
 * Refund redeem reply. "data" maps to this package's Data class and "metadata" to Metadata, not to
 * CSData or CSMetadata.
 */
package in.solsavia.android.data.remote.payments.model.creditShell.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RefundCustomerCreditRedeemResponse {

    @SerializedName("data")
    @Expose
    private Data data;

    /**
     * This uses Metadata, not CSMetadata, although both read the same key.
     */
    @SerializedName("metadata")
    @Expose
    private Metadata metadata;

    public Data getData() {
        return data;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setMetadata(Metadata metadata) {
        this.metadata = metadata;
    }

}
