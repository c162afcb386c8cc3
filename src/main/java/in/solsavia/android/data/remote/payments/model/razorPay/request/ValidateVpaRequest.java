/*
 * Write-only body holding one UPI address, filled by setVpa before Gson serializes it.
 */
package in.solsavia.android.data.remote.payments.model.razorPay.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Body of the gateway's VPA validation. */
public class ValidateVpaRequest {
    /**
     * Null until setVpa runs.
     */
    @SerializedName("vpa") @Expose private String vpa;
    public void setVpa(String vpa) { this.vpa = vpa; }
}
