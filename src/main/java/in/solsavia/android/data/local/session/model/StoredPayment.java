/*
 * Holds one saved payment method: its key, account number and name, expiry, method type and code,
 * and a default flag. Gson maps it from JSON and Realm stores it. Every field passes through its
 * getter and setter unchanged, with nothing parsed or checked, and toString joins all seven
 * fields.
 */
package in.solsavia.android.data.local.session.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * Model class for StoredPayment
 */

public class StoredPayment extends RealmObject {

    @SerializedName("storedPaymentKey")
    @Expose
    private String storedPaymentKey;
    /**
     * Kept as a String, so leading zeros and separators from the JSON survive exactly as sent.
     */
    @SerializedName("accountNumber")
    @Expose
    private String accountNumber;
    @SerializedName("paymentMethodType")
    @Expose
    private String paymentMethodType;
    @SerializedName("accountName")
    @Expose
    private String accountName;
    /**
     * Raw expiry text; no date format is assumed or checked here.
     */
    @SerializedName("expiration")
    @Expose
    private String expiration;
    @SerializedName("paymentMethodCode")
    @Expose
    private String paymentMethodCode;
    @SerializedName("default")
    @Expose
    private Boolean _default;

    public String getStoredPaymentKey() {
        return storedPaymentKey;
    }

    public void setStoredPaymentKey(String storedPaymentKey) {
        this.storedPaymentKey = storedPaymentKey;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getPaymentMethodType() {
        return paymentMethodType;
    }

    public void setPaymentMethodType(String paymentMethodType) {
        this.paymentMethodType = paymentMethodType;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getExpiration() {
        return expiration;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    public String getPaymentMethodCode() {
        return paymentMethodCode;
    }

    public void setPaymentMethodCode(String paymentMethodCode) {
        this.paymentMethodCode = paymentMethodCode;
    }

    public Boolean getDefault() {
        return _default;
    }

    public void setDefault(Boolean _default) {
        this._default = _default;
    }

    @Override
    public String toString() {
        // Quotes every String field and prints the flag bare, e.g. _default=true, or _default=null
        // when it is unset.
        return "StoredPayment{" +
                "storedPaymentKey='" + storedPaymentKey + '\'' +
                ", accountNumber='" + accountNumber + '\'' +
                ", paymentMethodType='" + paymentMethodType + '\'' +
                ", accountName='" + accountName + '\'' +
                ", expiration='" + expiration + '\'' +
                ", paymentMethodCode='" + paymentMethodCode + '\'' +
                ", _default=" + _default +
                '}';
    }
}
