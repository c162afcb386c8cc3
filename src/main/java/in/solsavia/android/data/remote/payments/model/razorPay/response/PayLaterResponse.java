/*
 * Maps the pay-later outcome: status, pnr, order and transaction ids, total amount and a redirect
 * URL, plus error, loan and payment-key fields typed as Object. Both response Data and
 * IndigoRazorPayResponse refer to it, so a change here affects both.
 */
package in.solsavia.android.data.remote.payments.model.razorPay.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayLaterResponse {
    /**
     * Object-typed fields take whatever JSON shape arrives, and Gson yields a String, Boolean,
     * Double, List or map. A number such as 12345 comes back as the Double 12345.0 and needs a
     * type check or cast before use.
     */
    @SerializedName("error")
    @Expose
    private Object error;
    @SerializedName("indigoTransactionId")
    @Expose
    private String indigoTransactionId;
    @SerializedName("loanApplicationNumber")
    @Expose
    private Object loanApplicationNumber;
    @SerializedName("loanApplicationStatus")
    @Expose
    private Object loanApplicationStatus;
    @SerializedName("orderId")
    @Expose
    private String orderId;
    @SerializedName("paymentKey")
    @Expose
    private Object paymentKey;
    @SerializedName("pnr")
    @Expose
    private String pnr;
    @SerializedName("redirectUrl")
    @Expose
    private String redirectUrl;
    /**
     * Boxed Boolean that is null when the key is absent, so Boolean.TRUE.equals(getStatus())
     * avoids the NullPointerException that unboxing would throw.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;
    /**
     * Double keeps fractional amounts such as 4520.75 and stays null when the key is missing.
     */
    @SerializedName("totalAmount")
    @Expose
    private Double totalAmount;

    public Object getError() {
        return error;
    }

    public String getIndigoTransactionId() {
        return indigoTransactionId;
    }

    public Object getLoanApplicationNumber() {
        return loanApplicationNumber;
    }

    public Object getLoanApplicationStatus() {
        return loanApplicationStatus;
    }

    public String getOrderId() {
        return orderId;
    }

    /**
     * Unlike the String paymentKey in Data and IndigoRazorPayResponse, this one is Object, so the
     * same key may need a type check here.
     */
    public Object getPaymentKey() {
        return paymentKey;
    }

    public String getPnr() {
        return pnr;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public Boolean getStatus() {
        return status;
    }

    public Double getTotalAmount() {
        return totalAmount;
    }

    public void setError(Object error) {
        this.error = error;
    }

    public void setIndigoTransactionId(String indigoTransactionId) {
        this.indigoTransactionId = indigoTransactionId;
    }

    public void setLoanApplicationNumber(Object loanApplicationNumber) {
        this.loanApplicationNumber = loanApplicationNumber;
    }

    public void setLoanApplicationStatus(Object loanApplicationStatus) {
        this.loanApplicationStatus = loanApplicationStatus;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPaymentKey(Object paymentKey) {
        this.paymentKey = paymentKey;
    }

    public void setPnr(String pnr) {
        this.pnr = pnr;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }
}
