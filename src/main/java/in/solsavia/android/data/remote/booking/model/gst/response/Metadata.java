/*
 * Holds the metadata object nested in GSTResponse, whose only field is the documentation_url
 * string read from JSON.
 */
package in.solsavia.android.data.remote.booking.model.gst.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Metadata {

    /**
     * The snake_case field and accessor names copy the JSON key directly.
     */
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
