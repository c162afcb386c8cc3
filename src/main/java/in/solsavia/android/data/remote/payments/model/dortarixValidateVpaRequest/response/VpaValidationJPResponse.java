/*
 * Top-level Gson shape of the VPA validation reply: this package's Data next to a metadata object
 * whose class is shared with the creditShell response package and the order status confirmation
 * reply.
 */
package in.solsavia.android.data.remote.payments.model.dortarixValidateVpaRequest.response;

import in.solsavia.android.data.remote.payments.model.creditShell.response.Metadata;

import com.google.gson.annotations.SerializedName;

public class VpaValidationJPResponse {

    @SerializedName("data")
    private Data data;

    @SerializedName("metadata")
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
