/*
 * A plain Gson data holder for an error body's message and type; it does not extend Throwable, so
 * it cannot be thrown.
 */
package in.solsavia.android.data.remote.error;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The exception a server error carries. */
public class NetworkException {
    @SerializedName("message") @Expose private String message;
    @SerializedName("type") @Expose private String type;
    public String getMessage() { return message; }
    public String getType() { return type; }
}
