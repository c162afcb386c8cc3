/*
 * Wraps the "getFees" section and exposes only the object under "resourceFees", a data.local
 * model. If the response lacks that key, getResourceFees returns null.
 */
package in.solsavia.android.data.remote.resources.model.fee.response;

import in.solsavia.android.data.local.resources.model.fee.response.ResourceFees;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetFees {

    @SerializedName("resourceFees")
    @Expose
    private ResourceFees resourceFees;

    public ResourceFees getResourceFees() {
        return resourceFees;
    }

    public void setResourceFees(ResourceFees resourceFees) {
        this.resourceFees = resourceFees;
    }

}
