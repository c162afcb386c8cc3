/*
 * Envelope that Gson writes as one key, confirmPayment, holding an FNPLConfirmPayment; under Gson
 * defaults a null payment is omitted, giving {}.
 */
package in.solsavia.android.data.remote.payments.model.FNPL.request;

import com.google.gson.annotations.SerializedName;

public class FNPLConfirmPaymentRequest {

    @SerializedName("confirmPayment")
    private FNPLConfirmPayment fnplConfirmPayment;

    public FNPLConfirmPayment getFnplConfirmPayment() {
        return fnplConfirmPayment;
    }

    public void setFnplConfirmPayment(FNPLConfirmPayment fnplConfirmPayment) {
        this.fnplConfirmPayment = fnplConfirmPayment;
    }
}
