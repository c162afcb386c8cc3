/*
 * Holds the "data" object of a payment reply, with several groups of fields side by side: plain
 * strings such as the access code, payment key, response hash and web form, an exception string,
 * the nested IndigoRazorPayResponse, and a PayLaterResponse. Each field is filled only when its
 * key appears, so the caller must null-check whichever part it reads. PayLaterResponse can also
 * appear inside IndigoRazorPayResponse.
 */
package in.solsavia.android.data.remote.payments.model.razorPay.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {
    @SerializedName("accessCode")
    @Expose
    private String accessCode;
    /**
     * Held as a String, so a JSON number here is read as its text, but a JSON object under this
     * key makes Gson fail the parse.
     */
    @SerializedName("exception")
    @Expose
    private String exception;
    @SerializedName("indigoRazorPayResponse")
    @Expose
    private IndigoRazorPayResponse indigoRazorPayResponse;
    @SerializedName("payLaterResponse")
    @Expose
    private PayLaterResponse payLaterResponse;
    @SerializedName("paymentKey")
    @Expose
    private String paymentKey;
    @SerializedName("responseHash")
    @Expose
    private String responseHash;
    @SerializedName("webForm")
    @Expose
    private String webForm;

    public String getAccessCode() {
        return accessCode;
    }

    public String getException() {
        return exception;
    }

    public IndigoRazorPayResponse getIndigoRazorPayResponse() {
        return indigoRazorPayResponse;
    }

    /**
     * Reads the field mapped from "payLaterResponse"; the accessor pair is named
     * getLayLaterResponse and setLayLaterResponse, so callers must use these names.
     */
    public PayLaterResponse getLayLaterResponse() {
        return payLaterResponse;
    }

    public String getPaymentKey() {
        return paymentKey;
    }

    public String getResponseHash() {
        return responseHash;
    }

    public String getWebForm() {
        return webForm;
    }

    public void setAccessCode(String accessCode) {
        this.accessCode = accessCode;
    }

    public void setException(String exception) {
        this.exception = exception;
    }

    public void setIndigoRazorPayResponse(IndigoRazorPayResponse indigoRazorPayResponse) {
        this.indigoRazorPayResponse = indigoRazorPayResponse;
    }

    public void setLayLaterResponse(PayLaterResponse payLaterResponse) {
        this.payLaterResponse = payLaterResponse;
    }

    public void setPaymentKey(String paymentKey) {
        this.paymentKey = paymentKey;
    }

    public void setResponseHash(String responseHash) {
        this.responseHash = responseHash;
    }

    public void setWebForm(String webForm) {
        this.webForm = webForm;
    }
}
