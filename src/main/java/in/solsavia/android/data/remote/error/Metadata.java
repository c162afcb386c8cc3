/*
 * Holds the one metadata field of an error reply, mapping the snake_case JSON key
 * documentation_url onto the camel-case documentationUrl field.
 */
package in.solsavia.android.data.remote.error;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Metadata {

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
