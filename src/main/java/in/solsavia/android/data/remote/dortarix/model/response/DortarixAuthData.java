/*
 * Receives the client auth token and its expiry from a JSON response, mapping the snake_case keys
 * onto camelCase fields through @SerializedName.
 */
package in.solsavia.android.data.remote.dortarix.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DortarixAuthData {

    @Expose
    @SerializedName("client_auth_token")
    private String clientAuthToken;

    /**
     * The expiry stays a raw string; nothing here parses it or compares it with the current time.
     */
    @Expose
    @SerializedName("client_auth_token_expiry")
    private String clientAuthTokenExpiry;

    public String getClientAuthToken() {
        return clientAuthToken;
    }

    public String getClientAuthTokenExpiry() {
        return clientAuthTokenExpiry;
    }

    public void setClientAuthToken(String clientAuthToken) {
        this.clientAuthToken = clientAuthToken;
    }

    public void setClientAuthTokenExpiry(String clientAuthTokenExpiry) {
        this.clientAuthTokenExpiry = clientAuthTokenExpiry;
    }
}
