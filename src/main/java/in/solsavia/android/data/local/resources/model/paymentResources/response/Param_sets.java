/*
 * Holds the list of Param_set entries under the key param_set, between CCAvenueParamSetDetail and
 * each named set. An absent key leaves the list null.
 */
package in.solsavia.android.data.local.resources.model.paymentResources.response;

import io.realm.RealmList;
import io.realm.RealmObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * List of Param set.
 */
public class Param_sets extends RealmObject {

    @Expose
    @SerializedName("param_set")
    private RealmList<Param_set> param_set;

    public RealmList<Param_set> getParam_set() {
        return param_set;
    }

    public void setParam_set(RealmList<Param_set> param_set) {
        this.param_set = param_set;
    }

}
