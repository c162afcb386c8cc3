/*
 * Holds the schema update result as a single flag, with a toString for logging.
 */
package in.solsavia.android.data.remote.user.model.userRegistration.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateSchemaResponse {

    /**
     * Boxed Boolean, so a missing updateStatus key gives null, not false; unboxing it directly in
     * a condition would throw a NullPointerException.
     */
    @SerializedName("updateStatus")
    @Expose
    private Boolean updateStatus;

    public Boolean getUpdateStatus() {
        return updateStatus;
    }

    public void setUpdateStatus(Boolean updateStatus) {
        this.updateStatus = updateStatus;
    }

    @Override
    public String toString() {
        return "UpdateSchemaResponse{" +
                "updateStatus=" + updateStatus +
                '}';
    }
}
