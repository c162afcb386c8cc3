/*
 * Card details entered for payment: number, owner name, CVV, expiry date and bank name, all held
 * as strings in a non-Realm object. The card number is stored only in its space-free form.
 */
package in.solsavia.android.data.local.payment.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreditDebitCardModel {
    @Expose
    @SerializedName("cardNoWithoutSpace")
    private String cardNoWithoutSpace;
    @Expose
    @SerializedName("cardOwnerName")
    private String cardOwnerName;
    @Expose
    @SerializedName("cvv")
    private String cvv;
    @Expose
    @SerializedName("expiryDate")
    private String expiryDate;

    public String getCardNoWithoutSpace() {
        return cardNoWithoutSpace;
    }

    public String getCardOwnerName() {
        return cardOwnerName;
    }

    public String getCvv() {
        return cvv;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    @Expose
    @SerializedName("cardBankName")
    private String cardBankName;

    /** The number as typed; it is kept without the grouping spaces. */
    public void setCardNumber(String cardNumber) {
        // Removes every space character, so "1234 5678 9012" becomes "123456789012". Other
        // separators, such as hyphens, are kept. A null input stays null and does not throw.
        cardNoWithoutSpace = cardNumber == null ? null : cardNumber.replace(" ", "");
    }

    public void setCardOwnerName(String cardOwnerName) {
        this.cardOwnerName = cardOwnerName;
    }

    public void setCvv(String cvv) {
        this.cvv = cvv;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setCardBankName(String cardBankName) {
        this.cardBankName = cardBankName;
    }
}
