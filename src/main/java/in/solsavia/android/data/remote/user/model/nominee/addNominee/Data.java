/*
 * Gson target holding the single message string from the nominee save reply.
 */
package in.solsavia.android.data.remote.user.model.nominee.addNominee;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** AddUpdateNomineeDetails's data. */
public class Data {
    /**
     * Null if the reply has no message key.
     */
    @SerializedName("message") @Expose private String message;
    public String getMessage() { return message; }
}
