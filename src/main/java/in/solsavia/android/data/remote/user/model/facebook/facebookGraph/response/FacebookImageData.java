/*
 * Gson target holding a single value, the picture's url string.
 */
package in.solsavia.android.data.remote.user.model.facebook.facebookGraph.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The Facebook profile picture. */
public class FacebookImageData {
    /**
     * Null if the url key is missing from the reply.
     */
    @SerializedName("url") @Expose private String url;
    public String getUrl() { return url; }
}
