/*
 * Top-level login reply that Gson maps from the JSON keys "data" and "metadata"; the login details
 * sit in LoginData, and either part is null when its key is missing.
 */
package in.solsavia.android.data.remote.user.model.login.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginResponse {

    @SerializedName("data")
    @Expose
    private LoginData data;

    @SerializedName("metadata")
    @Expose
    private Metadata metadata;

    public LoginData getData() {
        return data;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    public void setData(LoginData data) {
        this.data = data;
    }

    public void setMetadata(Metadata metadata) {
        this.metadata = metadata;
    }

    /**
     * Each part goes through string concatenation, so a null part prints as "null". LoginData has
     * no toString of its own, so it prints as its class name and hash.
     */
    @Override
    public String toString() {
        return "LoginResponse{" +
                "data=" + data +
                ", metadata=" + metadata +
                '}';
    }
}
