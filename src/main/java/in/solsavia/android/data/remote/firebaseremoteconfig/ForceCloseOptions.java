/*
 * Read-only options for forcing the app to close, filled by Gson from JSON; no setters exist.
 */
package in.solsavia.android.data.remote.firebaseremoteconfig;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ForceCloseOptions {

    /**
     * Gson creates the object with the no-argument constructor, so this initializer runs first and
     * a missing "count" key leaves 10. A missing "enabled" key leaves false.
     */
    @Expose
    @SerializedName("count")
    private int count = 10;

    @Expose
    @SerializedName("enabled")
    private boolean enabled;

    public int getCount() {
        return count;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
