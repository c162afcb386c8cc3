/*
 * Maps the amounts of a posted payment: an amount with its currency code, plus collected and
 * quoted figures, each paired with its own currency code. All fields are boxed, so absent keys
 * read back as null and need a check before unboxing.
 */
package in.solsavia.android.data.remote.payments.model.postCredit.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Amounts {

    /**
     * Double keeps fractional values here, unlike collected and quoted.
     */
    @SerializedName("amount")
    @Expose
    private Double amount;
    /**
     * Integer, like quoted, so a JSON value with a fraction such as 10.5 makes Gson throw a
     * JsonSyntaxException rather than truncate.
     */
    @SerializedName("collected")
    @Expose
    private Integer collected;
    @SerializedName("collectedCurrencyCode")
    @Expose
    private String collectedCurrencyCode;
    @SerializedName("currencyCode")
    @Expose
    private String currencyCode;
    @SerializedName("quoted")
    @Expose
    private Integer quoted;
    @SerializedName("quotedCurrencyCode")
    @Expose
    private String quotedCurrencyCode;

    public Double getAmount() {
        return amount;
    }

    public Integer getCollected() {
        return collected;
    }

    public String getCollectedCurrencyCode() {
        return collectedCurrencyCode;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public Integer getQuoted() {
        return quoted;
    }

    public String getQuotedCurrencyCode() {
        return quotedCurrencyCode;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setCollected(Integer collected) {
        this.collected = collected;
    }

    public void setCollectedCurrencyCode(String collectedCurrencyCode) {
        this.collectedCurrencyCode = collectedCurrencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setQuoted(Integer quoted) {
        this.quoted = quoted;
    }

    public void setQuotedCurrencyCode(String quotedCurrencyCode) {
        this.quotedCurrencyCode = quotedCurrencyCode;
    }
}
