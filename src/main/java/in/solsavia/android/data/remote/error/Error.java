/*
 * Describes one entry of an error reply. Gson fills code, id, type, message, rawMessage and a
 * nested NetworkException from the matching JSON keys. There is no parsing or validation, so any
 * field may be null when the server omits it.
 */
package in.solsavia.android.data.remote.error;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Error {

    @SerializedName("code")
    @Expose
    private String code;
    /**
     * Despite its type name, this is read from JSON as data; nothing in this class throws it.
     */
    @SerializedName("exception")
    @Expose
    private NetworkException exception;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("rawMessage")
    @Expose
    private String rawMessage;
    @SerializedName("type")
    @Expose
    private String type;

    public String getCode() {
        return code;
    }

    public NetworkException getException() {
        return exception;
    }

    public String getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public String getRawMessage() {
        return rawMessage;
    }

    public String getType() {
        return type;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setException(NetworkException exception) {
        this.exception = exception;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRawMessage(String rawMessage) {
        this.rawMessage = rawMessage;
    }

    public void setType(String type) {
        this.type = type;
    }

}
