/*
 * Groups the body of the grey alert: a Description block and a LastUpdated block, each carrying
 * text, a color string and a family. Either is null when its key is missing from the config JSON.
 */
package in.solsavia.android.data.remote.firebaseremoteconfig;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Body {

    @SerializedName("description")
    @Expose
    private Description description;
    @SerializedName("lastUpdated")
    @Expose
    private LastUpdated lastUpdated;

    public Description getDescription() {
        return description;
    }

    public LastUpdated getLastUpdated() {
        return lastUpdated;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public void setLastUpdated(LastUpdated lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

}
