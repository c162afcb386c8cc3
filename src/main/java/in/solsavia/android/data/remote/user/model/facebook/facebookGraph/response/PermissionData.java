/*
 * Gson target for one entry of the permissions list, pairing a permission name with its status
 * text.
 */
package in.solsavia.android.data.remote.user.model.facebook.facebookGraph.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One granted or declined Facebook permission. */
public class PermissionData {
    @SerializedName("permission") @Expose private String permission;
    /**
     * The status is kept as a plain string, so callers compare its text instead of reading a flag.
     */
    @SerializedName("status") @Expose private String status;
    public String getPermission() { return permission; }
    public String getStatus() { return status; }
}
