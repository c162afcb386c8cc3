package in.solsavia.android.data.remote.user.model.facebook.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** FacebookLogin's data: the user's token (strToken) when the account exists. */
public class FacebookResponse {
    @SerializedName("strToken") @Expose private String strToken;
    public String getStrToken() { return strToken; }
}
