/*
 * Maps the metadata object of a registration reply; its one field reads the snake_case key
 * documentation_url into the camelCase documentationUrl.
 */
package in.solsavia.android.data.remote.user.model.userRegistration.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserregistrationMetaData {
    @SerializedName("documentation_url")
    @Expose
    private String documentationUrl;

    public String getDocumentationUrl() {
        return documentationUrl;
    }

    public void setDocumentationUrl(String documentationUrl) {
        this.documentationUrl = documentationUrl;
    }
}
