/*
 * Describes one payment method for Gson: amount, currency, installment count, method code and
 * nested PaymentFields; both FNPLConfirmPayment and SetPayment embed it.
 */
package in.solsavia.android.data.remote.payments.model.FNPL.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentMethodRequest {

    /**
     * Gson writes a double with a fractional part, so an amount of 1500 goes out as 1500.0.
     */
    @Expose
    @SerializedName("amount")
    private double amount;

    @Expose
    @SerializedName("currencyCode")
    private String currencyCode;

    /**
     * Primitive, so an unset count is still sent as 0 rather than omitted.
     */
    @Expose
    @SerializedName("installments")
    private int installments;

    /**
     * If left null, the paymentFields key is dropped under Gson defaults.
     */
    @Expose
    @SerializedName("paymentFields")
    private PaymentFields paymentFields;

    @Expose
    @SerializedName("paymentMethodCode")
    private String paymentMethodCode;

    public double getAmount() {
        return amount;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public int getInstallments() {
        return installments;
    }

    public PaymentFields getPaymentFields() {
        return paymentFields;
    }

    public String getPaymentMethodCode() {
        return paymentMethodCode;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setInstallments(int installments) {
        this.installments = installments;
    }

    public void setPaymentFields(PaymentFields paymentFields) {
        this.paymentFields = paymentFields;
    }

    public void setPaymentMethodCode(String paymentMethodCode) {
        this.paymentMethodCode = paymentMethodCode;
    }
}
