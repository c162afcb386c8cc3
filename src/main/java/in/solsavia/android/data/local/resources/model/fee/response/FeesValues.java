/*
 * Realm-stored fee resource entry that pairs a fee code with its name. Both are read from JSON and
 * exposed through getters only.
 */
package in.solsavia.android.data.local.resources.model.fee.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;

public class FeesValues extends RealmObject {
    @Expose
    @SerializedName("feeCode")
    private String feeCode;
    @Expose
    @SerializedName("name")
    private String name;

    public String getFeeCode() {
        return feeCode;
    }

    public String getName() {
        return name;
    }
}
