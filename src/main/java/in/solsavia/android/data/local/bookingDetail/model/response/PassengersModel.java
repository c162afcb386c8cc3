/*
 * Realm-stored wrapper whose only content is the ValueModel under the JSON key value.
 */
package in.solsavia.android.data.local.bookingDetail.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;

public class PassengersModel extends RealmObject {
    @Expose
    @SerializedName("value")
    private ValueModel value;

    public ValueModel getValue() {
        return value;
    }
}
