/*
 * Wraps the image details Gson reads from the JSON key data of a picture object. getData returns
 * null when that key is absent.
 */
package in.solsavia.android.data.remote.user.model.facebook.facebookGraph.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Picture {

    @SerializedName("data")
    @Expose
    private FacebookImageData data;

    public FacebookImageData getData() {
        return data;
    }

    public void setData(FacebookImageData data) {
        this.data = data;
    }
}
