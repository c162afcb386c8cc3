package in.solsavia.android.data.remote.payments.model.dortarixOrderStatusConfirm.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Asks the payment's state once the payment SDK is done: the order and the payment confirmed. */
public class DortarixOrderStatusConfirmRequest {
    @SerializedName("confirmPayment") @Expose private JPConfirmPayment confirmPayment;
    public void setConfirmPayment(JPConfirmPayment confirmPayment) { this.confirmPayment = confirmPayment; }
}
