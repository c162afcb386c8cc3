/*
 * Gson target for an answer's metadata, holding only the documentation_url key.
 */
package in.solsavia.android.data.remote.user.model.login.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Metadata of an answer. */
public class Metadata {
    /**
     * Maps the snake_case key to a camelCase field, and stays null when the key is absent.
     */
    @SerializedName("documentation_url") @Expose private String documentationUrl;
    public String getDocumentationUrl() { return documentationUrl; }
}
