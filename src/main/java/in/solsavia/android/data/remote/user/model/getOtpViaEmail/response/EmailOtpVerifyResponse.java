/*
 * Email OTP verification result, holding a status and the email and mobile number the server
 * returns.
 */
package in.solsavia.android.data.remote.user.model.getOtpViaEmail.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EmailOtpVerifyResponse {

    /**
     * Here the JSON key is OTPStatus in upper case, unlike otpStatus in GetOtpResponse.
     */
    @SerializedName("OTPStatus")
    @Expose
    private String oTPStatus;
    /**
     * Typed as Object, so Gson keeps whatever JSON value arrives, null included, and callers cast
     * it themselves.
     */
    @SerializedName("strEmail")
    @Expose
    private Object strEmail;
    @SerializedName("strMobileNo")
    @Expose
    private String strMobileNo;

    public String getOTPStatus() {
        return oTPStatus;
    }

    public Object getStrEmail() {
        return strEmail;
    }

    public String getStrMobileNo() {
        return strMobileNo;
    }

    public void setOTPStatus(String oTPStatus) {
        this.oTPStatus = oTPStatus;
    }

    public void setStrEmail(Object strEmail) {
        this.strEmail = strEmail;
    }

    public void setStrMobileNo(String strMobileNo) {
        this.strMobileNo = strMobileNo;
    }
}
