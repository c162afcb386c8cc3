/*
 * Gson target for a details object in the voucher response package, mixing typed fields with
 * several declared as Object whose JSON shape is left open. Every field carries Expose, which
 * matters only when Gson is built with excludeFieldsWithoutExposeAnnotation, where an unannotated
 * field would be skipped both ways. Boxed Integer types let absent numbers read as null instead of
 * zero.
 */
package in.solsavia.android.data.remote.payments.model.voucher.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Details {

    /**
     * Object-typed, so Gson keeps whatever arrives: null, a String, a Double for a number, or a
     * map or list, and callers must test the type before casting.
     */
    @Expose
    @SerializedName("accountName")
    private Object accountName;
    @Expose
    @SerializedName("accountNumber")
    private String accountNumber;
    @Expose
    @SerializedName("accountNumberId")
    private Integer accountNumberId;
    @Expose
    @SerializedName("binRange")
    private Integer binRange;
    @Expose
    @SerializedName("expirationDate")
    private Object expirationDate;
    /**
     * Nested Fields object holding one code read from a fixed upper-case key.
     */
    @Expose
    @SerializedName("fields")
    private Fields fields;
    /**
     * Boxed, so a missing installments count is null, and unboxing it into an int without a check
     * throws NullPointerException.
     */
    @Expose
    @SerializedName("installments")
    private Integer installments;
    @Expose
    @SerializedName("parentPaymentId")
    private Object parentPaymentId;
    @Expose
    @SerializedName("text")
    private Object text;

    public Object getAccountName() {
        return accountName;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public Integer getAccountNumberId() {
        return accountNumberId;
    }

    public Integer getBinRange() {
        return binRange;
    }

    public Object getExpirationDate() {
        return expirationDate;
    }

    public Fields getFields() {
        return fields;
    }

    public Integer getInstallments() {
        return installments;
    }

    public Object getParentPaymentId() {
        return parentPaymentId;
    }

    public Object getText() {
        return text;
    }

    public void setAccountName(Object accountName) {
        this.accountName = accountName;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setAccountNumberId(Integer accountNumberId) {
        this.accountNumberId = accountNumberId;
    }

    public void setBinRange(Integer binRange) {
        this.binRange = binRange;
    }

    public void setExpirationDate(Object expirationDate) {
        this.expirationDate = expirationDate;
    }

    public void setFields(Fields fields) {
        this.fields = fields;
    }

    public void setInstallments(Integer installments) {
        this.installments = installments;
    }

    public void setParentPaymentId(Object parentPaymentId) {
        this.parentPaymentId = parentPaymentId;
    }

    public void setText(Object text) {
        this.text = text;
    }
}
