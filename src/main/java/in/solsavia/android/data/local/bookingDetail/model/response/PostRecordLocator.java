/*
 * Realm-stored record locator that pairs a record code with a hosted carrier code. Both are plain
 * strings taken from JSON and read through getters.
 */
package in.solsavia.android.data.local.bookingDetail.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;

public class PostRecordLocator extends RealmObject {
    @Expose
    @SerializedName("hostedCarrierCode")
    private String hostedCarrierCode;
    @Expose
    @SerializedName("recordCode")
    private String recordCode;

    public String getHostedCarrierCode() {
        return hostedCarrierCode;
    }

    public String getRecordCode() {
        return recordCode;
    }
}
