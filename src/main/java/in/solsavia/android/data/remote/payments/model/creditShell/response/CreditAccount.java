/*
 * A credit account with an amount in one currency and a second amount and currency under the
 * foreign keys. All five fields are boxed or strings, so any missing key stays null.
 */
package in.solsavia.android.data.remote.payments.model.creditShell.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreditAccount {

    @SerializedName("accountReference")
    @Expose
    private String accountReference;

    /**
     * Read together with currencyCode. The number alone carries no unit.
     */
    @SerializedName("amount")
    @Expose
    private Double amount;

    @SerializedName("currencyCode")
    @Expose
    private String currencyCode;

    /**
     * Read together with foreignCurrencyCode. It is a separate value from amount, and this class
     * does no conversion between the two.
     */
    @SerializedName("foreignAmount")
    @Expose
    private Double foreignAmount;

    @SerializedName("foreignCurrencyCode")
    @Expose
    private String foreignCurrencyCode;

    public String getAccountReference() {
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

    public void setAccountReference(String accountReference) {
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
