/*
 * Top-level rewards reply: Gson reads data into RewardPointsData and metadata into the Metadata
 * class imported from the login response package, not either nominee Metadata.
 */
package in.solsavia.android.data.remote.user.model.rewards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import in.solsavia.android.data.remote.user.model.login.response.Metadata;

public class RewardPointsResponse {

    @SerializedName("data")
    @Expose
    private RewardPointsData data;

    /**
     * Either part is null when its key is missing from the reply.
     */
    @SerializedName("metadata")
    @Expose
    private Metadata metadata;

    public RewardPointsData getData() {
        return data;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    public void setData(RewardPointsData data) {
        this.data = data;
    }

    public void setMetadata(Metadata metadata) {
        this.metadata = metadata;
    }

}
