/*
 * Models a whole error reply: an untyped data payload, a list of Error entries and a Metadata
 * block, each bound by Gson to its JSON key.
 */
package in.solsavia.android.data.remote.error;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ErrorResponse {

    /**
     * Typed as Object, so Gson turns whatever the key holds into maps, lists, strings, numbers or
     * booleans.
     */
    @SerializedName("data")
    @Expose
    private Object data;
    @SerializedName("errors")
    @Expose
    private List<Error> errors = null;
    @SerializedName("metadata")
    @Expose
    private Metadata metadata;

    public Object getData() {
        return data;
    }

    public List<Error> getErrors() {
        return errors;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setErrors(List<Error> errors) {
        this.errors = errors;
    }

    public void setMetadata(Metadata metadata) {
        this.metadata = metadata;
    }

}
