/*
 * Payload of the refund redeem reply, holding one Boolean read from "paymentDelete".
 */
package in.solsavia.android.data.remote.payments.model.creditShell.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("paymentDelete")
    @Expose
    private Boolean paymentDelete;

    /**
     * Returns null when the key is absent, so unboxing it needs a guard.
     */
    public Boolean getPaymentDelete() {
        return paymentDelete;
    }

    public void setPaymentDelete(Boolean paymentDelete) {
        this.paymentDelete = paymentDelete;
    }

}
