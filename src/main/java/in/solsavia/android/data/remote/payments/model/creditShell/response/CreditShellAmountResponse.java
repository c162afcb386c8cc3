/*
 * Top-level credit amount reply. "data" maps to CSData and "metadata" to CSMetadata, and either is
 * null if its key is absent.
 */
package in.solsavia.android.data.remote.payments.model.creditShell.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreditShellAmountResponse {

    @SerializedName("data")
    @Expose
    private CSData data;

    @SerializedName("metadata")
    @Expose
    private CSMetadata metadata;

    public CSData getData() {
        return data;
    }

    public CSMetadata getMetadata() {
        return metadata;
    }

    public void setData(CSData data) {
        this.data = data;
    }

    public void setMetadata(CSMetadata metadata) {
        this.metadata = metadata;
    }

}
