/*
 * Holds the OTP validation result read from the JSON key "data"; @Expose keeps the field when Gson
 * serializes only exposed fields.
 */
package in.solsavia.android.data.remote.user.model.validateOtp.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ValidateOTPApiResponse {
    @Expose
    @SerializedName("data")
    private ValidateOtpResponse data;

    public ValidateOtpResponse getData() {
        return data;
    }

    public void setData(ValidateOtpResponse data) {
        this.data = data;
    }
}
