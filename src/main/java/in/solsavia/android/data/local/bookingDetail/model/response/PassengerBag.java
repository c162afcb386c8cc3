/*
 * Realm-stored bag entry that holds one status string, mapped from the JSON key status and read
 * through its getter only.
 */
package in.solsavia.android.data.local.bookingDetail.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;

public class PassengerBag extends RealmObject {
    @Expose
    @SerializedName("status")
    private String status;

    public String getStatus() {
        return status;
    }
}
