package in.solsavia.android.data.remote.user.model.validateOtp.response;

/** The data of a validated OTP: the user's token (also sent in the error body of a refused one). */
public class ValidateOtpResponse {
    private String strToken;

    public String getStrToken() {
        return strToken;
    }
}
