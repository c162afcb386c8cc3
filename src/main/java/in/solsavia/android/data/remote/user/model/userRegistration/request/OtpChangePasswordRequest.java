/*
 * Write-only body for the OTP password change, holding four strings that are set through setters
 * and serialized by Gson under the same names.
 */
package in.solsavia.android.data.remote.user.model.userRegistration.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Body of OTP/ChangePasswordV2: the user, the new password (PIN) and the OTP token. */
public class OtpChangePasswordRequest {
    @SerializedName("serviceKey") @Expose private String serviceKey;
    @SerializedName("strMobileNo") @Expose private String strMobileNo;
    /**
     * The new password is stored as given, with no length or format check here.
     */
    @SerializedName("strPassword") @Expose private String strPassword;
    /**
     * Null until setStrToken runs.
     */
    @SerializedName("strToken") @Expose private String strToken;
    public void setServiceKey(String serviceKey) { this.serviceKey = serviceKey; }
    public void setStrMobileNo(String strMobileNo) { this.strMobileNo = strMobileNo; }
    public void setStrPassword(String strPassword) { this.strPassword = strPassword; }
    public void setStrToken(String strToken) { this.strToken = strToken; }
}
