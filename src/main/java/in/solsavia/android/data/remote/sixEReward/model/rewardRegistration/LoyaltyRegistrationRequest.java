/*
 * The response type of the loyalty register call despite its name. It pairs the Data payload with
 * Metadata, and both fields map by their own names.
 */
package in.solsavia.android.data.remote.sixEReward.model.rewardRegistration;

import com.google.gson.annotations.Expose;

public class LoyaltyRegistrationRequest {
    @Expose
    private Data data;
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
