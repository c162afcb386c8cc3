package in.solsavia.android.data.remote.payments.model.paymentWeb.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The add/confirm payment answer: the payment as posted. */
public class AddPaymentResponse {
    @SerializedName("data") @Expose private PaymentDataResponse data;
    public PaymentDataResponse getData() { return data; }
}
