/*
 * Holds the boolean the server sends as CanBeLinked. A missing key leaves the primitive field
 * false, and isAlreadyLinked returns that value.
 */
package in.solsavia.android.data.remote.user.model.facebook.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FacebookLinkResponse {

    @SerializedName("CanBeLinked")
    @Expose
    private boolean alreadyLinked;

    public boolean isAlreadyLinked() {
        return alreadyLinked;
    }

    public void setAlreadyLinked(boolean alreadyLinked) {
        this.alreadyLinked = alreadyLinked;
    }
}
