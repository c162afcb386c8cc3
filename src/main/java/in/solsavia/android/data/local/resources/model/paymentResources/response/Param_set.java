/*
 * Names one parameter set and points to its Fields wrapper, which holds the Field rules for that
 * set. Unlike Field, the name here comes from the plain key name, without an @ sign.
 */
package in.solsavia.android.data.local.resources.model.paymentResources.response;

import io.realm.RealmObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Param set.
 */
public class Param_set extends RealmObject {

    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("fields")
    private Fields fields;

    public Fields getFields() {
        return fields;
    }

    public void setFields(Fields fields) {
        this.fields = fields;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
