/*
 * Top-level Gson shape of the order status confirmation reply: this package's Data beside a
 * metadata object whose class is imported from the creditShell response package.
 */
package in.solsavia.android.data.remote.payments.model.dortarixOrderStatusConfirm.response;

import in.solsavia.android.data.remote.payments.model.creditShell.response.Metadata;

import com.google.gson.annotations.SerializedName;

public class DortarixOrderStatusConfirmResponse {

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
