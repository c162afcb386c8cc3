/*
 * Realm-stored list of fee resource entries, each a FeesValues holding a fee code and a name.
 */
package in.solsavia.android.data.local.resources.model.fee.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmList;
import io.realm.RealmObject;

public class ResourceFees extends RealmObject {
    @Expose
    @SerializedName("values")
    private RealmList<FeesValues> values;

    public RealmList<FeesValues> getValues() {
        return values;
    }
}
