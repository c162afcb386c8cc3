/*
 * Wraps the JSON array under the key field as a Realm list of Field rules. A Param_set holds one
 * of these, and the getter returns the held list reference.
 */
package in.solsavia.android.data.local.resources.model.paymentResources.response;

import io.realm.RealmList;
import io.realm.RealmObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * List of Fields.
 */
public class Fields extends RealmObject {

    @Expose
    @SerializedName("field")
    private RealmList<Field> field;

    public RealmList<Field> getField() {
        return field;
    }

    public void setField(RealmList<Field> field) {
        this.field = field;
    }
}
