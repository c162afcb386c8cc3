/*
 * Gson model of a reply made of a "data" block and a shared metadata object, the same outer shape
 * as ApplyPromoCodeResponse. The data block holds a description string and a reversePromos object.
 * Each part stays null when its key is missing from the JSON.
 */
package in.solsavia.android.data.local.payment.model;

import in.solsavia.android.data.local.bookingDetail.model.response.Metadata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RemovedBenefitPromoResponse {
    @SerializedName("data")
    @Expose
    private RemovedWelcomeBenefitData data;
    @SerializedName("metadata")
    @Expose
    private Metadata metadata;

    public RemovedWelcomeBenefitData getData() {
        return this.data;
    }


    public Metadata getMetadata() {
        return this.metadata;
    }

    /**
     * The parameter name differs from the field, but it is stored as the "data" block.
     */
    public void setData(RemovedWelcomeBenefitData removedWelcomeBenefitData) {
        this.data = removedWelcomeBenefitData;
    }


    public void setMetadata(Metadata metadata) {
        this.metadata = metadata;
    }

    public static class RemovedWelcomeBenefitData {
        @SerializedName("description")
        @Expose
        private String description;
        @SerializedName("reversePromos")
        @Expose
        private ReversePromos reversePromos;

        public String getDescription() {
            return this.description;
        }

        public ReversePromos getReversePromos() {
            return this.reversePromos;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setReversePromos(ReversePromos reversePromos) {
            this.reversePromos = reversePromos;
        }
    }

    /**
     * Declares no fields, so Gson drops whatever the "reversePromos" object contains. Callers can
     * only tell whether the object was present, meaning non-null.
     */
    public static class ReversePromos {
    }
}
