/*
 * Write-only body for the e-mail OTP call, whose six string fields are filled through setters and
 * then serialized by Gson under matching keys.
 */
package in.solsavia.android.data.remote.user.model.getOtpViaEmail.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Body of OTP/GetOTPOnEmail: the OTP sent to the mobile number and the e-mail address. */
public class GetOtpViaEmailRequest {
    /**
     * No constructor or getters exist, so every field the server needs must be set explicitly, and
     * any setter left uncalled leaves its field null.
     */
    @SerializedName("requestType") @Expose private String requestType;
    @SerializedName("serviceKey") @Expose private String serviceKey;
    /**
     * strMobileNo and strEmail are sent side by side, and neither setter checks format or
     * emptiness.
     */
    @SerializedName("strMobileNo") @Expose private String strMobileNo;
    @SerializedName("strEmail") @Expose private String strEmail;
    @SerializedName("strOTPText") @Expose private String strOTPText;
    @SerializedName("strOption") @Expose private String strOption;
    public void setRequestType(String requestType) { this.requestType = requestType; }
    public void setServiceKey(String serviceKey) { this.serviceKey = serviceKey; }
    public void setStrMobileNo(String strMobileNo) { this.strMobileNo = strMobileNo; }
    public void setStrEmail(String strEmail) { this.strEmail = strEmail; }
    public void setStrOTPText(String strOTPText) { this.strOTPText = strOTPText; }
    public void setStrOption(String strOption) { this.strOption = strOption; }
}
