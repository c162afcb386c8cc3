/*
 * Wrapper that maps the reply's top-level data object onto OtpChangePasswordResponse; getData
 * returns null when the key is missing.
 */
package in.solsavia.android.data.remote.user.model.userRegistration.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OtpChangePasswordApiResponse {

    @SerializedName("data")
    @Expose
    private OtpChangePasswordResponse data;

    public OtpChangePasswordResponse getData() {
        return data;
    }

    public void setData(OtpChangePasswordResponse data) {
        this.data = data;
    }
}
