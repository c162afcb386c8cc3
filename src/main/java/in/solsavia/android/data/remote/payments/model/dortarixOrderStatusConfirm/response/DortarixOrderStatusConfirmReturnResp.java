/*
 * Gson target for the status-confirm result nested in this package's Data. Apart from one boolean
 * and one untyped error, every field is kept as a String, so amounts, dates and status codes reach
 * callers unparsed and any conversion is left to them.
 */
package in.solsavia.android.data.remote.payments.model.dortarixOrderStatusConfirm.response;

import com.google.gson.annotations.SerializedName;

public class DortarixOrderStatusConfirmReturnResp {

    /**
     * The amount stays as text, so callers that do arithmetic must parse it themselves, and a
     * missing key leaves null rather than zero.
     */
    @SerializedName("amount")
    private String amount;

    @SerializedName("bookingStatus")
    private String bookingStatus;

    @SerializedName("currency")
    private String currency;

    @SerializedName("dateCreated")
    private String dateCreated;

    /**
     * Declared as Object so Gson accepts any JSON shape here: null stays null, a string becomes a
     * String, a number a Double, an object a map and an array a list, and callers must check the
     * type before casting.
     */
    @SerializedName("error")
    private Object error;

    @SerializedName("id")
    private String id;

    @SerializedName("dortaRixStatus")
    private String dortaRixStatus;

    @SerializedName("orderId")
    private String orderId;

    @SerializedName("paymentKey")
    private String paymentKey;

    @SerializedName("recordLocator")
    private String recordLocator;

    /**
     * A primitive boolean, so an absent or null key leaves false, and callers cannot tell a
     * missing value from an explicit false.
     */
    @SerializedName("responseStatus")
    private boolean responseStatus;

    @SerializedName("statusId")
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
