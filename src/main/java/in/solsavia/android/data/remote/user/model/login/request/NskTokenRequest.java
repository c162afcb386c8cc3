/*
 * Token request body that nests a Credentials object under the credentials key, next to an
 * application name. Gson reads the Credentials object when serializing, so it must be set before
 * the request is sent.
 */
package in.solsavia.android.data.remote.user.model.login.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NskTokenRequest {

    @SerializedName("applicationName")
    @Expose
    private String applicationName;
    @SerializedName("credentials")
    @Expose
    private Credentials credentials;

    public String getApplicationName() {
        return applicationName;
    }

    public Credentials getCredentials() {
        return credentials;
    }

    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }

    public void setCredentials(Credentials credentials) {
        this.credentials = credentials;
    }

}
