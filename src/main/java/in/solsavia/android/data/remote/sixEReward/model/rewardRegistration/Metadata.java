/*
 * Gson model for response metadata, holding one documentation URL string read from the snake_case
 * key documentation_url.
 */
package in.solsavia.android.data.remote.sixEReward.model.rewardRegistration;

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
