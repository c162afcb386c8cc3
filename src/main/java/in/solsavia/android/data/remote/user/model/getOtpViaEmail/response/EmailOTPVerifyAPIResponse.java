/*
 * Envelope whose data key holds the email OTP verification result. getData returns null when the
 * response has no data key.
 */
package in.solsavia.android.data.remote.user.model.getOtpViaEmail.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EmailOTPVerifyAPIResponse {

    @SerializedName("data")
    @Expose
    private EmailOtpVerifyResponse data;

    public EmailOtpVerifyResponse getData() {
        return data;
    }

    public void setData(EmailOtpVerifyResponse data) {
        this.data = data;
    }
}
