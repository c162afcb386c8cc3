/*
 * Realm object, also read by Gson, that stores a single string under the key preBookingDetails.
 * The setter replaces that string, and on a managed instance it must run inside a Realm write
 * transaction.
 */
package in.solsavia.android.data.local.booking.model.preBookDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;

public class PreBookingDetails extends RealmObject {
    @Expose
    @SerializedName("preBookingDetails")
    private String preBookingDetails;

    public String getPreBookingDetails() {
        return preBookingDetails;
    }

    public void setPreBookingDetails(String preBookingDetails) {
        this.preBookingDetails = preBookingDetails;
    }
}
