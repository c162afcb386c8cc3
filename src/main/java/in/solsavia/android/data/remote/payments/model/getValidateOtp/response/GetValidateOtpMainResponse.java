/*
 * Gson reads the JSON "data" object into a GetValidateOtpResponse. getData returns null when that
 * key is absent, so callers check it before reading the flags.
 */
package in.solsavia.android.data.remote.payments.model.getValidateOtp.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetValidateOtpMainResponse {

    @Expose
    @SerializedName("data")
    private GetValidateOtpResponse data;

    public GetValidateOtpResponse getData() {
        return data;
    }

    public void setData(GetValidateOtpResponse data) {
        this.data = data;
    }
}
