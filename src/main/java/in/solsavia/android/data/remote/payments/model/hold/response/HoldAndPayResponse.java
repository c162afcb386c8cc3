/*
 * Top of the hold reply, mapped from "data" and "metadata". Route details are reached through
 * getData().getIndigoBookingHoldCommitRoute(), and either getter returns null when its key is
 * missing.
 */
package in.solsavia.android.data.remote.payments.model.hold.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HoldAndPayResponse {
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
