/*
 * Reuses JPPaymentFields from the order request and is filled through setters alone; amount and
 * installments are primitive ints, so both are always sent, as 0 when unset.
 */
package in.solsavia.android.data.remote.payments.model.dortarixOrderStatusConfirm.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import in.solsavia.android.data.remote.payments.model.dortarixOrderCreation.request.JPPaymentFields;

/** The payment method of a confirmed payment: code, amount, currency and installments. */
public class JPConfirmPaymentMethodRequest {
    /**
     * The wire key is paymentMethodcode with a lower-case c, unlike paymentMethodCode in
     * JPPaymentMethodRequest; JSON keys are case-sensitive, so the server reads these as different
     * names.
     */
    @SerializedName("paymentMethodcode") @Expose private String paymentMethodcode;
    @SerializedName("paymentFields") @Expose private JPPaymentFields paymentFields;
    @SerializedName("amount") @Expose private int amount;
    @SerializedName("currencyCode") @Expose private String currencyCode;
    @SerializedName("installments") @Expose private int installments;
    public void setPaymentMethodcode(String paymentMethodcode) { this.paymentMethodcode = paymentMethodcode; }
    public void setPaymentFields(JPPaymentFields paymentFields) { this.paymentFields = paymentFields; }
    public void setAmount(int amount) { this.amount = amount; }
    public void setCurrencyCode(String currencyCode) { this.currencyCode = currencyCode; }
    public void setInstallments(int installments) { this.installments = installments; }
}
