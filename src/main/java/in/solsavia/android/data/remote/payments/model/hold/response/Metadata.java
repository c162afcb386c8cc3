/*
 * Maps the "metadata" object of the hold reply and keeps only documentation_url. That field stays
 * null when the key is absent.
 */
package in.solsavia.android.data.remote.payments.model.hold.response;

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
