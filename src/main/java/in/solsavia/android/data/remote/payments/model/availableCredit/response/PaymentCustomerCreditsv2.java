/*
 * Credit balance record read by Gson: an account reference, an amount with its currency code, and
 * a foreign amount with its own currency code.
 */
package in.solsavia.android.data.remote.payments.model.availableCredit.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentCustomerCreditsv2 {

    /**
     * All numbers are boxed, so a missing key stays null; unboxing it, as in double d =
     * getAmount(), then throws NullPointerException.
     */
    @Expose
    @SerializedName("accountReference")
    private Long accountReference;

    @Expose
    @SerializedName("amount")
    private Double amount;

    @Expose
    @SerializedName("currencyCode")
    private String currencyCode;

    /**
     * foreignAmount pairs with foreignCurrencyCode as amount pairs with currencyCode; Gson sets
     * each field independently, so one of a pair can be present without the other.
     */
    @Expose
    @SerializedName("foreignAmount")
    private Double foreignAmount;

    @Expose
    @SerializedName("foreignCurrencyCode")
    private String foreignCurrencyCode;

    public Long getAccountReference() {
        return accountReference;
    }

    public Double getAmount() {
        return amount;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public Double getForeignAmount() {
        return foreignAmount;
    }

    public String getForeignCurrencyCode() {
        return foreignCurrencyCode;
    }

    public void setAccountReference(Long accountReference) {
        this.accountReference = accountReference;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setForeignAmount(Double foreignAmount) {
        this.foreignAmount = foreignAmount;
    }

    public void setForeignCurrencyCode(String foreignCurrencyCode) {
        this.foreignCurrencyCode = foreignCurrencyCode;
    }
}
