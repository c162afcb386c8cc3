/*
 * Holds the payment post details: access and merchant identifiers, a payment key, a response hash,
 * a web form string, a currency and an amount. Every field but amount is passed through untouched.
 * getAmount alone transforms its value, rounding to two decimals on each call while the stored
 * amount keeps full precision.
 */
package in.solsavia.android.data.remote.payments.model.paymentWeb.response;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IndigoPaymentsPostRoute {

    @SerializedName("accessCode")
    @Expose
    private String accessCode;
    /**
     * Primitive double, so a missing amount reads as 0.0, and getAmount then returns 0.0.
     */
    @SerializedName("amount")
    @Expose
    private double amount;

    @SerializedName("currency")
    @Expose
    private String currency;
    @SerializedName("indigoTransactionId")
    @Expose
    private String indigoTransactionId;
    @SerializedName("merchantId")
    @Expose
    private String merchantId;
    @SerializedName("paymentKey")
    @Expose
    private String paymentKey;
    @SerializedName("responseHash")
    @Expose
    private String responseHash;
    @SerializedName("webForm")
    @Expose
    private String webForm;

    public String getAccessCode() {
        return accessCode;
    }

    /**
     * Rounds to two decimal places by formatting and then parsing back. For example, 1499.999
     * formats as "1500.00" and returns 1500.0.
     */
    public double getAmount() {
        // Fixed symbols so the formatted text always parses back as a double
        DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        // The pattern has no grouping separator, so 1234567.891 formats as "1234567.89" and parses
        // cleanly. The returned double drops trailing zeros, so 99.5 comes back as 99.5, not
        // 99.50.
        return Double.parseDouble(df.format(amount));
    }

    public String getCurrency() {
        return currency;
    }

    public String getIndigoTransactionId() {
        return indigoTransactionId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getPaymentKey() {
        return paymentKey;
    }

    public String getResponseHash() {
        return responseHash;
    }

    public String getWebForm() {
        return webForm;
    }

    public void setAccessCode(String accessCode) {
        this.accessCode = accessCode;
    }

    /**
     * Stores the value unrounded; only getAmount applies the rounding.
     */
    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setIndigoTransactionId(String indigoTransactionId) {
        this.indigoTransactionId = indigoTransactionId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setPaymentKey(String paymentKey) {
        this.paymentKey = paymentKey;
    }

    public void setResponseHash(String responseHash) {
        this.responseHash = responseHash;
    }

    public void setWebForm(String webForm) {
        this.webForm = webForm;
    }
}
