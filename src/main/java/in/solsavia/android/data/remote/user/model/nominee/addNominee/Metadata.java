/*
 * Carries the documentation_url value of a reply's metadata, mapped onto the camel-case field by
 * @SerializedName; it is null when the key is absent.
 */
package in.solsavia.android.data.remote.user.model.nominee.addNominee;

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
