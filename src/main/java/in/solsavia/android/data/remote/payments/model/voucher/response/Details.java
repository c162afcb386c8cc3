package in.solsavia.android.data.remote.payments.model.voucher.response;

import ob.a_2;
import ob.c_2;

/**
 * Voucher payment details. Several fields are typed Object, so callers must check their runtime
 * type before casting.
 */
public class Details {

    @a_2
    @c_2("accountName")
    private Object accountName;
    @a_2
    @c_2("accountNumber")
    private String accountNumber;
    /**
     * The boxed Integer fields in this class can be null, which is distinct from 0. Unboxing a
     * null one throws NullPointerException.
     */
    @a_2
    @c_2("accountNumberId")
    private Integer accountNumberId;
    @a_2
    @c_2("binRange")
    private Integer binRange;
    @a_2
    @c_2("expirationDate")
    private Object expirationDate;
    @a_2
    @c_2("fields")
    private Fields fields;
    @a_2
    @c_2("installments")
    private Integer installments;
    @a_2
    @c_2("parentPaymentId")
    private Object parentPaymentId;
    @a_2
    @c_2("text")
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
