/*
 * Top-level registration reply that splits the JSON into metadata and data objects, each left null
 * when its key is missing.
 */
package in.solsavia.android.data.remote.user.model.userRegistration.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserRegistrationResponse {


    @SerializedName("metadata")
    @Expose
    private UserregistrationMetaData metadata;
    @SerializedName("data")
    @Expose
    private UserRegistrationData data;

    public UserRegistrationData getData() {
        return data;
    }

    public UserregistrationMetaData getMetadata() {
        return metadata;
    }

    public void setData(UserRegistrationData data) {
        this.data = data;
    }

    public void setMetadata(UserregistrationMetaData metadata) {
        this.metadata = metadata;
    }

    /**
     * Prints data before metadata, the reverse of the field order, and delegates each to its own
     * toString.
     */
    @Override
    public String toString() {
        return "UserRegistrationResponse{" +
                "data=" + data +
                ", metadata=" + metadata +
                '}';
    }
}
