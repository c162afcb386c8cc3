/*
 * Write-only body of five strings set through setters, and with no SerializedName Gson takes the
 * JSON keys from the field names, so renaming a field changes the key that is sent.
 */
package in.solsavia.android.data.remote.user.model.validateOtp.request;

/** Body of OTP/ValidateOTPV2: the mobile number, the OTP typed and what it is for. */
public class ValidateOtpRequest {
    /**
     * Any field whose setter is not called stays null.
     */
    private String strMobileNo;
    private String strOption;
    private String serviceKey;
    private String strOTPText;
    private String requestType;

    public void setStrMobileNo(String strMobileNo) {
        this.strMobileNo = strMobileNo;
    }

    public void setStrOption(String strOption) {
        this.strOption = strOption;
    }

    public void setServiceKey(String serviceKey) {
        this.serviceKey = serviceKey;
    }

    public void setStrOTPText(String strOTPText) {
        this.strOTPText = strOTPText;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }
}
