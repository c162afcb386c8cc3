/*
 * Envelope whose data key holds the OTP result. getData returns null when the response has no data
 * key.
 */
package in.solsavia.android.data.remote.user.model.getOtp.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetOTPApiResponse {

    @SerializedName("data")
    @Expose
    private GetOtpResponse data;

    public GetOtpResponse getData() {
        return data;
    }

    public void setData(GetOtpResponse data) {
        this.data = data;
    }
}
