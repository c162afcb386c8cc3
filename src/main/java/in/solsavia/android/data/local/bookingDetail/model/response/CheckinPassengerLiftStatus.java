/*
 * Realm and Gson model that pairs a key with a list of lift-status entries, each holding one
 * status string.
 */
package in.solsavia.android.data.local.bookingDetail.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmList;
import io.realm.RealmObject;

public class CheckinPassengerLiftStatus extends RealmObject {
    @Expose
    @SerializedName("key")
    private String key;
    /**
     * A list rather than a single value, so one key can carry several statuses, kept in JSON
     * order.
     */
    @Expose
    @SerializedName("value")
    private RealmList<CheckinPassengerLiftStatusValue> value;

    public String getKey() {
        return key;
    }

    public RealmList<CheckinPassengerLiftStatusValue> getValue() {
        return value;
    }
}
