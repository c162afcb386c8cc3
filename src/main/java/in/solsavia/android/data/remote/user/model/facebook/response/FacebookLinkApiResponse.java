/*
 * Envelope whose data key holds the link check result. getData returns null when the response has
 * no data key.
 */
package in.solsavia.android.data.remote.user.model.facebook.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FacebookLinkApiResponse {

    @SerializedName("data")
    @Expose
    private FacebookLinkResponse data;

    public FacebookLinkResponse getData() {
        return data;
    }

    public void setData(FacebookLinkResponse data) {
        this.data = data;
    }
}
