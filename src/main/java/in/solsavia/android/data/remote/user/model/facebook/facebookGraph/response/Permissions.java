/*
 * Wraps the permission entries found under the JSON key data. The field starts null and stays null
 * when that key is absent, so callers check it before iterating.
 */
package in.solsavia.android.data.remote.user.model.facebook.facebookGraph.response;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Permissions {

    @SerializedName("data")
    @Expose
    private List<PermissionData> data = null;

    public List<PermissionData> getData() {
        return data;
    }

    public void setData(List<PermissionData> data) {
        this.data = data;
    }
}
