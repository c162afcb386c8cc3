/*
 * Same single "documentation_url" key as CSMetadata, but the field keeps the snake_case name, so
 * the JSON key and the Java name match.
 */
package in.solsavia.android.data.remote.payments.model.creditShell.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Metadata {

    @SerializedName("documentation_url")
    @Expose
    private String documentation_url;

    public String getDocumentation_url() {
        return documentation_url;
    }

    public void setDocumentation_url(String documentation_url) {
        this.documentation_url = documentation_url;
    }
}
