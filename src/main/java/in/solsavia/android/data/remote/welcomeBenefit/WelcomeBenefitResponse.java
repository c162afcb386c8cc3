/*
 * Top-level Gson envelope that splits a response into its "data" body (WelcomeBenefitData) and a
 * "metadata" block.
 */
package in.solsavia.android.data.remote.welcomeBenefit;

import in.solsavia.android.data.local.bookingDetail.model.response.Metadata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WelcomeBenefitResponse {

    @SerializedName("data")
    @Expose
    private WelcomeBenefitData data;

    /**
     * The Metadata type is reused from the bookingDetail response model, so this envelope parses
     * the same metadata shape as that response.
     */
    @SerializedName("metadata")
    @Expose
    private Metadata metadata;

    public WelcomeBenefitData getData() {
        return data;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    public void setData(WelcomeBenefitData data) {
        this.data = data;
    }

    public void setMetadata(Metadata metadata) {
        this.metadata = metadata;
    }

}
