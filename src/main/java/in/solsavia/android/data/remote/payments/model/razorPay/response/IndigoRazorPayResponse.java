/*
 * Describes the nested result inside the payment data: transaction and order ids, a payment key, a
 * payment id, an optional PayLaterResponse, and a RazorPayPaymentCreateRequest object reused from
 * the request package. Gson builds the whole tree in one parse, so a nested value that fails to
 * map also fails the enclosing response.
 */
package in.solsavia.android.data.remote.payments.model.razorPay.response;

import in.solsavia.android.data.remote.payments.model.razorPay.request.RazorPayPaymentCreateRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IndigoRazorPayResponse {
    @SerializedName("indigoTransactionId")
    @Expose
    private String indigoTransactionId;
    @SerializedName("orderId")
    @Expose
    private String orderId;
    @SerializedName("payLaterResponse")
    @Expose
    private PayLaterResponse payLaterResponse;
    @SerializedName("paymentKey")
    @Expose
    private String paymentKey;
    /**
     * Reuses a request-package type for reading, so any change to that class's fields or
     * serialized names also changes what is read here.
     */
    @SerializedName("razorPayPaymentCreateRequest")
    @Expose
    private RazorPayPaymentCreateRequest razorPayPaymentCreateRequest;
    /**
     * The JSON key is "razorpayPaymentId" with a lower-case p, unlike
     * "razorPayPaymentCreateRequest"; the annotation, not the field name, decides which key
     * matches.
     */
    @SerializedName("razorpayPaymentId")
    @Expose
    private String razorpayPaymentId;

    public String getIndigoTransactionId() {
        return indigoTransactionId;
    }

    public String getOrderId() {
        return orderId;
    }

    public PayLaterResponse getPayLaterResponse() {
        return payLaterResponse;
    }

    public String getPaymentKey() {
        return paymentKey;
    }

    public RazorPayPaymentCreateRequest getRazorPayPaymentCreateRequest() {
        return razorPayPaymentCreateRequest;
    }

    public String getRazorpayPaymentId() {
        return razorpayPaymentId;
    }

    public void setIndigoTransactionId(String indigoTransactionId) {
        this.indigoTransactionId = indigoTransactionId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPayLaterResponse(PayLaterResponse payLaterResponse) {
        this.payLaterResponse = payLaterResponse;
    }

    public void setPaymentKey(String paymentKey) {
        this.paymentKey = paymentKey;
    }

    public void setRazorPayPaymentCreateRequest(RazorPayPaymentCreateRequest razorPayPaymentCreateRequest) {
        this.razorPayPaymentCreateRequest = razorPayPaymentCreateRequest;
    }

    public void setRazorpayPaymentId(String razorpayPaymentId) {
        this.razorpayPaymentId = razorpayPaymentId;
    }
}
