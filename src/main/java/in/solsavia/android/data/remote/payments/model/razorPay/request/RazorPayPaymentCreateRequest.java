package in.solsavia.android.data.remote.payments.model.razorPay.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The gateway payment the server created: amount (in paise), currency and the payer's e-mail and phone. */
public class RazorPayPaymentCreateRequest {
    @SerializedName("amount") @Expose private long amount;
    @SerializedName("currency") @Expose private String currency;
    @SerializedName("email") @Expose private String email;
    @SerializedName("contact") @Expose private String contact;
    public long getAmount() { return amount; }
    public String getCurrency() { return currency; }
    public String getEmail() { return email; }
    public String getContact() { return contact; }
}
