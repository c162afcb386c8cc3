/*
 * Request for an OTP operation, built only through setters. It carries a mobile number, OTP text,
 * an option, a request type, a service key and a token.
 */
package in.solsavia.android.data.remote.user.model.getOtp.request;

public class GetOtpRequest {

    private String requestType;
    private String serviceKey;
    private String strMobileNo;
    private String strOTPText;
    private String strOption;
    private String token;

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public void setServiceKey(String serviceKey) {
        this.serviceKey = serviceKey;
    }

    public void setStrMobileNo(String strMobileNo) {
        this.strMobileNo = strMobileNo;
    }

    public void setStrOTPText(String strOTPText) {
        this.strOTPText = strOTPText;
    }

    public void setStrOption(String strOption) {
        this.strOption = strOption;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
