package in.solsavia.android.data.remote.payments.model.dortarixOrderStatusConfirm.response;

import ob.c_2;

/**
 * Status confirm result. Amount, date and status values are kept as strings, so callers must parse
 * or compare them as text themselves.
 */
public class DortarixOrderStatusConfirmReturnResp {

    @c_2("amount")
    private String amount;

    @c_2("bookingStatus")
    private String bookingStatus;

    @c_2("currency")
    private String currency;

    @c_2("dateCreated")
    private String dateCreated;

    /**
     * This field is typed Object, so callers must check its runtime type before casting.
     */
    @c_2("error")
    private Object error;

    @c_2("id")
    private String id;

    @c_2("dortaRixStatus")
    private String dortaRixStatus;

    @c_2("orderId")
    private String orderId;

    @c_2("paymentKey")
    private String paymentKey;

    @c_2("recordLocator")
    private String recordLocator;

    /**
     * This is a primitive, so it reads false when never set. That cannot be told apart from an
     * explicit false.
     */
    @c_2("responseStatus")
    private boolean responseStatus;

    @c_2("statusId")
    private String statusId;

    public String getAmount() {
        return amount;
    }

    public String getBookingStatus() {
        return bookingStatus;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    public Object getError() {
        return error;
    }

    public String getId() {
        return id;
    }

    public String getDortaRixStatus() {
        return dortaRixStatus;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPaymentKey() {
        return paymentKey;
    }

    public String getRecordLocator() {
        return recordLocator;
    }

    public String getStatusId() {
        return statusId;
    }

    public boolean isResponseStatus() {
        return responseStatus;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBookingStatus(String bookingStatus) {
        this.bookingStatus = bookingStatus;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

    public void setError(Object error) {
        this.error = error;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setDortaRixStatus(String dortaRixStatus) {
        this.dortaRixStatus = dortaRixStatus;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPaymentKey(String paymentKey) {
        this.paymentKey = paymentKey;
    }

    public void setRecordLocator(String recordLocator) {
        this.recordLocator = recordLocator;
    }

    public void setResponseStatus(boolean responseStatus) {
        this.responseStatus = responseStatus;
    }

    public void setStatusId(String statusId) {
        this.statusId = statusId;
    }
}
