/*
 * Top level of the parameter-set response. It maps the JSON key param_sets to a Param_sets object,
 * which holds Param_set entries, and each entry has its own Fields list of Field rules.
 */
package in.solsavia.android.data.local.resources.model.paymentResources.response;

import io.realm.RealmObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Param sets.
 */
public class CCAvenueParamSetDetail extends RealmObject {

    @Expose
    @SerializedName("param_sets")
    private Param_sets param_sets;

    public Param_sets getParam_sets() {
        return param_sets;
    }

    public void setParam_sets(Param_sets param_sets) {
        this.param_sets = param_sets;
    }
}
