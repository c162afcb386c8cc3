/*
 * Holds an available-apps JSON response as Gson maps it: an action string and a list of
 * AvailableApps. The getters and setters read and replace the fields directly, with no copying or
 * checks.
 */
package in.solsavia.android.data.remote.dortarix.model.response.availableApps;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DortarixAvailableAppsResponse {

    @Expose
    @SerializedName("action")
    private String action;
    @Expose
    @SerializedName("availableApps")
    private List<AvailableApps> availableApps = null;

    public String getAction() {
        return action;
    }

    public List<AvailableApps> getAvailableApps() {
        return availableApps;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAvailableApps(List<AvailableApps> availableApps) {
        this.availableApps = availableApps;
    }

}
