/*
 * Realm-stored notification about a booking: a time string, a type and a category, the PNR and the
 * passenger's last name, plus the list of flight segments it covers. There are only getters, so
 * all content arrives through JSON mapping.
 */
package in.solsavia.android.data.local.notification.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmList;
import io.realm.RealmObject;

public class CustomNotification extends RealmObject {
    @Expose
    @SerializedName("time")
    private String time;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("category")
    private String category;
    @Expose
    @SerializedName("pnr")
    private String pnr;
    @Expose
    @SerializedName("segments")
    private RealmList<Segment> segments;
    @Expose
    @SerializedName("lastname")
    private String lastname;

    public String getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public String getCategory() {
        return category;
    }

    public String getPnr() {
        return pnr;
    }

    public RealmList<Segment> getSegments() {
        return segments;
    }

    public String getLastname() {
        return lastname;
    }
}
