/*
 * Error details from a rewards reply, mapping the JSON keys message, innerException and stackTrace
 * onto m-prefixed fields. It is a plain data class, not a Throwable, so the stack trace is only a
 * string read from the JSON.
 */
package in.solsavia.android.data.remote.user.model.rewards;

import com.google.gson.annotations.SerializedName;

public class Error {

    @SerializedName("message")
    private String mMessage;
    /**
     * Typed as Object, so a nested error arrives as whatever Gson builds for its JSON, such as a
     * map for an object.
     */
    @SerializedName("innerException")
    private Object mInnerException;
    @SerializedName("stackTrace")
    private String mStackTrace;

    public Object getInnerException() {
        return mInnerException;
    }

    public String getMessage() {
        return mMessage;
    }

    public String getStackTrace() {
        return mStackTrace;
    }

    public void setInnerException(Object innerException) {
        mInnerException = innerException;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public void setStackTrace(String stackTrace) {
        mStackTrace = stackTrace;
    }

}
