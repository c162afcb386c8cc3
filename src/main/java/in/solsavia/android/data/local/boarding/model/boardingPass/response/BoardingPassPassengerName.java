/*
 * Realm-stored, Gson-mapped passenger name split into first, last and title strings, each
 * read-only after deserialization.
 */
package in.solsavia.android.data.local.boarding.model.boardingPass.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class BoardingPassPassengerName extends RealmObject {
    @Expose
    @SerializedName("first")
    private String first;
    @Expose
    @SerializedName("last")
    private String last;
    /**
     * The title is held apart from the name parts, and no getter joins them.
     */
    @Expose
    @SerializedName("title")
    private String title;

    public String getFirst() {
        return first;
    }

    public String getLast() {
        return last;
    }

    public String getTitle() {
        return title;
    }
}
