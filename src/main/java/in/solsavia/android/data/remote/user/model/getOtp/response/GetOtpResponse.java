/*
 * OTP result holding a status string, a Facebook link flag, and an email address and mobile
 * number.
 */
package in.solsavia.android.data.remote.user.model.getOtp.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetOtpResponse {

    /**
     * The Java field is OTPStatus, but its JSON key is lowercase otpStatus. Its accessors are
     * spelled getoTPStatus and setoTPStatus.
     */
    @SerializedName("otpStatus")
    @Expose
    private String OTPStatus;

    @SerializedName("isAlreadyLinkedWithFacebook")
    @Expose
    private boolean IsAlreadyLinkedWithFacebook;

    private String strEmail;
    private String strMobileNo;

    public String getStrEmail() {
        return strEmail;
    }

    public String getStrMobileNo() {
        return strMobileNo;
    }

    public String getoTPStatus() {
        return OTPStatus;
    }

    public boolean isAlreadyLinkedWithFacebook() {
        return IsAlreadyLinkedWithFacebook;
    }

    public void setAlreadyLinkedWithFacebook(boolean alreadyLinkedWithFacebook) {
        IsAlreadyLinkedWithFacebook = alreadyLinkedWithFacebook;
    }

    public void setStrEmail(String strEmail) {
        this.strEmail = strEmail;
    }

    public void setStrMobileNo(String strMobileNo) {
        this.strMobileNo = strMobileNo;
    }

    public void setoTPStatus(String oTPStatus) {
        this.OTPStatus = oTPStatus;
    }

    /**
     * Prints the status, mobile number and email. The Facebook link flag is left out.
     */
    @Override
    public String toString() {
        return "GetOtpResponse{" +
                "oTPStatus='" + OTPStatus + '\'' +
                ", strMobileNo='" + strMobileNo + '\'' +
                ", strEmail='" + strEmail + '\'' +
                '}';
    }
}
