/*
 * Describes one payment method inside a confirm or set payment body: amount, currency, number of
 * installments, method code, and a list of PaymentFields. The list can be built up with
 * addPaymentField or replaced whole with setPaymentFields.
 */
package in.solsavia.android.data.remote.payments.model.confirmPayment.request;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentMethodRequest {

    /**
     * A double, so amounts go over the wire as binary floating-point. For example, 0.1 + 0.2 gives
     * 0.30000000000000004 before serialization.
     */
    @SerializedName("amount")
    @Expose
    private double amount;
    @SerializedName("currencyCode")
    @Expose
    private String currencyCode;
    @SerializedName("installments")
    @Expose
    private int installments;
    /**
     * Stays null until addPaymentField or setPaymentFields runs. In that state default Gson omits
     * the key entirely.
     */
    @SerializedName("paymentFields")
    @Expose
    private List<PaymentFields> paymentFields;
    @SerializedName("paymentMethodCode")
    @Expose
    private String paymentMethodCode;

    /**
     * Creates an ArrayList on first use and then appends to it, so two calls on a fresh object
     * give a list of size 2. It returns the list's add result, which is true for the ArrayList
     * made here. If setPaymentFields installed a list that rejects add, this throws
     * UnsupportedOperationException.
     */
    public boolean addPaymentField(PaymentFields paymentFields) {
        if (this.paymentFields == null)
            this.paymentFields = new ArrayList<>();
        return this.paymentFields.add(paymentFields);
    }

    public double getAmount() {
        return amount;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public int getInstallments() {
        return installments;
    }

    public List<PaymentFields> getPaymentFields() {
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

    /**
     * Replaces the current list, dropping any fields added so far. Later addPaymentField calls
     * append to this new list.
     */
    public void setPaymentFields(List<PaymentFields> paymentFields) {
        this.paymentFields = paymentFields;
    }

    public void setPaymentMethodCode(String paymentMethodCode) {
        this.paymentMethodCode = paymentMethodCode;
    }

}
