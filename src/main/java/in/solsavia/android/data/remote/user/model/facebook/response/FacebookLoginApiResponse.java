/*
 * Envelope whose data key holds the login result. Gson leaves data null when the key is missing,
 * so check getData before use.
 */
package in.solsavia.android.data.remote.user.model.facebook.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FacebookLoginApiResponse {

    @SerializedName("data")
    @Expose
    private FacebookResponse data;

    public FacebookResponse getData() {
        return data;
    }

    public void setData(FacebookResponse data) {
        this.data = data;
    }
}
