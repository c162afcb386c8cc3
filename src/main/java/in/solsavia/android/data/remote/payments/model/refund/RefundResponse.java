/*
 * Carries the one Boolean result of a refund reply, which Gson fills from the
 * indigoPaymentRefundRoute key rather than from the field's own name.
 */
package in.solsavia.android.data.remote.payments.model.refund;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RefundResponse {

    @Expose
    @SerializedName("indigoPaymentRefundRoute")
    private Boolean isSuccessed;

    public Boolean getSuccessed() {
        return isSuccessed;
    }

    public void setSuccessed(Boolean successed) {
        isSuccessed = successed;
    }

}
