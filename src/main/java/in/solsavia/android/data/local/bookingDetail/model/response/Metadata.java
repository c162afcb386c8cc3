/*
 * Holds one documentation URL string, read by Gson from the JSON key documentation_url and stored
 * as a Realm object; its getter and setter pass the value through unchanged.
 */
package in.solsavia.android.data.local.bookingDetail.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class Metadata extends RealmObject {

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
