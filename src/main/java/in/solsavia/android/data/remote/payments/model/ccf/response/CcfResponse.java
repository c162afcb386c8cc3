/*
 * Holds a reply whose top-level "data" object Gson maps into the nested Data holder, which carries
 * a fee amount and a flag saying whether that amount is fixed. Nothing else is read from the
 * reply.
 */
package in.solsavia.android.data.remote.payments.model.ccf.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CcfResponse {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {

        @SerializedName("feeAmount")
        @Expose
        private Double feeAmount;
        /**
         * Both fields are boxed, so a reply that lacks either key leaves it null rather than 0 or
         * false. Check for null before unboxing.
         */
        @SerializedName("isFixedAmount")
        @Expose
        private Boolean isFixedAmount;

        public Double getFeeAmount() {
            return feeAmount;
        }

        public Boolean getIsFixedAmount() {
            return isFixedAmount;
        }

        public void setFeeAmount(Double feeAmount) {
            this.feeAmount = feeAmount;
        }

        public void setIsFixedAmount(Boolean isFixedAmount) {
            this.isFixedAmount = isFixedAmount;
        }

    }
}
