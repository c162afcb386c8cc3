/*
 * Realm-stored colour setting holding one background colour string, read from the JSON key
 * background_color.
 */
package in.solsavia.android.data.local.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;

public class ColorGradient extends RealmObject {
    @Expose
    @SerializedName("background_color")
    private String background_color;

    public String getBackground_color() {
        return background_color;
    }
}
