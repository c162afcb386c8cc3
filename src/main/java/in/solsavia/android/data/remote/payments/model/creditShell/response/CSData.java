/*
 * Payload of the credit amount reply. It holds the allowed amount, the credit account, an error
 * code and message, and an allowed flag. All fields are boxed or references, so any key missing
 * from the JSON stays null.
 */
package in.solsavia.android.data.remote.payments.model.creditShell.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CSData {

    /**
     * A Double, so null means the key was absent, which is not the same as a zero amount.
     */
    @SerializedName("allowedBookingCreditAmount")
    @Expose
    private Double allowedBookingCreditAmount;

    @SerializedName("creditAccount")
    @Expose
    private CreditAccount creditAccount;

    /**
     * Integer rather than int, so a reply without this key gives null instead of 0. Callers can
     * therefore tell "no code" from a code of 0.
     */
    @SerializedName("errorCode")
    @Expose
    private Integer errorCode;

    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;

    /**
     * A Boolean, so unboxing it directly throws NullPointerException when the key is missing.
     */
    @SerializedName("isBookingCreditAllowed")
    @Expose
    private Boolean isBookingCreditAllowed;

    public Double getAllowedBookingCreditAmount() {
        return allowedBookingCreditAmount;
    }

    public CreditAccount getCreditAccount() {
        return creditAccount;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public Boolean getIsBookingCreditAllowed() {
        return isBookingCreditAllowed;
    }

    public void setAllowedBookingCreditAmount(Double allowedBookingCreditAmount) {
        this.allowedBookingCreditAmount = allowedBookingCreditAmount;
    }

    public void setCreditAccount(CreditAccount creditAccount) {
        this.creditAccount = creditAccount;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setIsBookingCreditAllowed(Boolean isBookingCreditAllowed) {
        this.isBookingCreditAllowed = isBookingCreditAllowed;
    }

}
