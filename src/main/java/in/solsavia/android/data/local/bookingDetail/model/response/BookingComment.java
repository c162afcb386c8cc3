/*
 * Realm and Gson model holding the text of one booking comment, read-only after deserialization.
 */
package in.solsavia.android.data.local.bookingDetail.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;

public class BookingComment extends RealmObject {
    @Expose
    @SerializedName("text")
    private String text;

    public String getText() {
        return text;
    }
}
