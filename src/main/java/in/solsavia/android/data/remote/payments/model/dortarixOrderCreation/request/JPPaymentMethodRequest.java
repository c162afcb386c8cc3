/*
 * Sits under JPSetPayment in an order and is filled through setters only. The code, currency and
 * fields object are null until set, while amount and installments are primitive ints that Gson
 * always writes, as 0 when never set.
 */
package in.solsavia.android.data.remote.payments.model.dortarixOrderCreation.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The payment method of an order: code, fields, amount, installments and currency. */
public class JPPaymentMethodRequest {
    @SerializedName("paymentMethodCode") @Expose private String paymentMethodCode;
    @SerializedName("paymentFields") @Expose private JPPaymentFields paymentFields;
    /**
     * An int cannot carry a fractional part, so any fraction in the amount must be handled by the
     * caller before calling setAmount.
     */
    @SerializedName("amount") @Expose private int amount;
    @SerializedName("installments") @Expose private int installments;
    @SerializedName("currencyCode") @Expose private String currencyCode;
    public void setPaymentMethodCode(String paymentMethodCode) { this.paymentMethodCode = paymentMethodCode; }
    public void setPaymentFields(JPPaymentFields paymentFields) { this.paymentFields = paymentFields; }
    public void setAmount(int amount) { this.amount = amount; }
    public void setInstallments(int installments) { this.installments = installments; }
    public void setCurrencyCode(String currencyCode) { this.currencyCode = currencyCode; }
}
