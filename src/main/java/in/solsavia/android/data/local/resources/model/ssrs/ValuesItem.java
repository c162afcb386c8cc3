/*
 * Realm-stored SSR entry that pairs an SSR code with its name. Both strings are taken from the
 * JSON keys ssrCode and name.
 */
package in.solsavia.android.data.local.resources.model.ssrs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;

public class ValuesItem extends RealmObject {
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("ssrCode")
    private String ssrCode;

    public String getName() {
        return name;
    }

    public String getSsrCode() {
        return ssrCode;
    }
}
