/*
 * Gson model for the nested registration result object. It holds a request ID, an error message, a
 * code, a registration flag and an untyped reference number.
 */
package in.solsavia.android.data.remote.sixEReward.model.rewardRegistration;

import com.google.gson.annotations.SerializedName;

public class HdfcResponse {

    /**
     * Typed Object, so any JSON value is accepted: a number arrives as a Double, and a JSON null
     * stays null.
     */
    @SerializedName("arnNumber")
    private Object arnNumber;
    @SerializedName("error")
    private String error;
    @SerializedName("igCode")
    private String igCode;
    /**
     * A boxed Boolean, so a missing key leaves it null rather than false. Callers of
     * getRegisteredOnHDFC need a null check before unboxing.
     */
    @SerializedName("isRegisteredOnHDFC")
    private Boolean isRegisteredOnHDFC;
    @SerializedName("requestID")
    private String requestID;

    public Object getArnNumber() {
        return arnNumber;
    }

    public String getError() {
        return error;
    }

    public String getIgCode() {
        return igCode;
    }

    public Boolean getRegisteredOnHDFC() {
        return isRegisteredOnHDFC;
    }

    public String getRequestID() {
        return requestID;
    }

    public void setArnNumber(Object arnNumber) {
        this.arnNumber = arnNumber;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setIgCode(String igCode) {
        this.igCode = igCode;
    }

    public void setRegisteredOnHDFC(Boolean registeredOnHDFC) {
        isRegisteredOnHDFC = registeredOnHDFC;
    }

    public void setRequestID(String requestID) {
        this.requestID = requestID;
    }
}
