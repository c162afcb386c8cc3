/*
 * Gson target for the password change reply, keeping only its message text.
 */
package in.solsavia.android.data.remote.user.model.userRegistration.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** indigo/account/password/change's answer. */
public class AccountChangePasswordResponse {
    /**
     * Null when the reply has no message key.
     */
    @SerializedName("message") @Expose private String message;
    public String getMessage() { return message; }
}
