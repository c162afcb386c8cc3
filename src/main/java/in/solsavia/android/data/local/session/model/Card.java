/*
 * A Realm-persisted record whose only data is one status string, which Gson reads from the JSON
 * key "status".
 */
package in.solsavia.android.data.local.session.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;

public class Card extends RealmObject {
    /** The loyalty card's state, e.g. "Approved". */
    @Expose
    @SerializedName("status")
    private String status;

    /**
     * Returns the status as deserialized; it is null when the JSON had no "status" key.
     */
    public String getStatus() {
        return status;
    }
}
