/*
 * Holds two flags read from the "data" object, "error" and "otpStatus". They are primitives, so a
 * missing key leaves them false. There are no setters, so only deserialization fills them.
 */
package in.solsavia.android.data.remote.payments.model.getValidateOtp.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetValidateOtpResponse {

    @SerializedName("error")
    @Expose
    private boolean error;

    @Expose
    @SerializedName("otpStatus")
    private boolean OTPStatus;

    public boolean isError() {
        return error;
    }

    public boolean isOTPStatus() {
        return OTPStatus;
    }
}
