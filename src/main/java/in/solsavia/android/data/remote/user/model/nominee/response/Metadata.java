/*
 * Holds the documentation_url value from a nominee reply's metadata, mapped onto documentationUrl
 * by @SerializedName; it is null if the key is missing.
 */
package in.solsavia.android.data.remote.user.model.nominee.response;

import com.google.gson.annotations.SerializedName;

public class Metadata {

    @SerializedName("documentation_url")
    private String documentationUrl;

    public String getDocumentationUrl() {
        return documentationUrl;
    }

    public void setDocumentationUrl(String documentationUrl) {
        this.documentationUrl = documentationUrl;
    }
}
