/*
 * Realm-stored meal add-on text made of a title and a description. Both are strings read from JSON
 * and exposed through getters only.
 */
package in.solsavia.android.data.local.notification.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;

public class Meal extends RealmObject {
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("description")
    private String description;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
