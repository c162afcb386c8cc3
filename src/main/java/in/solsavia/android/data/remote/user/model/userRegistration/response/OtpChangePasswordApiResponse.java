package in.solsavia.android.data.remote.user.model.userRegistration.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Outer wrapper. The change-password result sits under "data" and is null if absent.
 */
public class OtpChangePasswordApiResponse {

    @SerializedName("data")
    @Expose
    private ChangePasswordResponse1 data;

    public ChangePasswordResponse1 getData() {
        return data;
    }

    public void setData(ChangePasswordResponse1 data) {
        this.data = data;
    }
}
