/*
 * Gson model of a reply made of a "data" block and a shared metadata object. The data block holds
 * a description, a list of per-code results and a total, and each result pairs a code with a
 * value. The numbers are boxed Doubles, so a key missing from the JSON stays null instead of 0.0,
 * and callers must check for null before unboxing.
 */
package in.solsavia.android.data.local.payment.model;

import in.solsavia.android.data.local.bookingDetail.model.response.Metadata;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApplyPromoCodeResponse {
    /**
     * The JSON key "data" differs from the field name, so this annotation alone ties the two
     * together.
     */
    @SerializedName("data")
    @Expose
    private ApplyPromoCodeData applyPromoCodeData;
    @SerializedName("metadata")
    @Expose
    private Metadata metadata;

    public ApplyPromoCodeData getApplyPromoCodeData() {
        return this.applyPromoCodeData;
    }

    public Metadata getMetadata() {
        return this.metadata;
    }

    public void setApplyPromoCodeData(ApplyPromoCodeData applyPromoCodeData) {
        this.applyPromoCodeData = applyPromoCodeData;
    }

    public void setMetadata(Metadata metadata) {
        this.metadata = metadata;
    }

    /**
     * One element of the "promos" array, pairing a code string with its numeric value.
     */
    public static class AppliedPromoResponse {
        @SerializedName("code")
        @Expose
        private String code;
        @SerializedName("value")
        @Expose
        private Double value;

        public String getCode() {
            return this.code;
        }

        public Double getValue() {
            return this.value;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setValue(Double value) {
            this.value = value;
        }
    }

    public static class ApplyPromoCodeData {
        @SerializedName("description")
        @Expose
        private String description;
        @SerializedName("promos")
        @Expose
        private List<AppliedPromoResponse> promos = null;
        @SerializedName("totalPrcValue")
        @Expose
        private Double totalPrcValue;

        public String getDescription() {
            return this.description;
        }

        public List<AppliedPromoResponse> getPromos() {
            return this.promos;
        }

        public Double getTotalPrcValue() {
            return this.totalPrcValue;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setPromos(List<AppliedPromoResponse> promos) {
            this.promos = promos;
        }

        public void setTotalPrcValue(Double totalPrcValue) {
            this.totalPrcValue = totalPrcValue;
        }
    }
}
