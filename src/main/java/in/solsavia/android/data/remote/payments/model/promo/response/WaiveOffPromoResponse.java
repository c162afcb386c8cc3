/*
 * Top of the waive-off promo response as Gson parses it: "data" leads to the route result, while
 * "metadata" reuses the type from the hold response package.
 */
package in.solsavia.android.data.remote.payments.model.promo.response;

import in.solsavia.android.data.remote.payments.model.hold.response.Metadata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WaiveOffPromoResponse {

    @SerializedName("data")
    @Expose
    private Data data;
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
