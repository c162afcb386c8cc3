/*
 * A Realm-persisted person name whose title, first, middle and last parts Gson fills from
 * same-named JSON keys. The class is read-only to callers: it has getters but no setters.
 */
package in.solsavia.android.data.local.user.model.updateProfile.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;

public class Name extends RealmObject {
    @Expose
    @SerializedName("first")
    private String first;
    @Expose
    @SerializedName("last")
    private String last;
    @Expose
    @SerializedName("title")
    private String title;
    /**
     * Any part, middle included, is null when the JSON omits it.
     */
    @Expose
    @SerializedName("middle")
    private String middle;

    public String getFirst() {
        return first;
    }

    public String getLast() {
        return last;
    }

    public String getTitle() {
        return title;
    }

    public String getMiddle() {
        return middle;
    }
}
