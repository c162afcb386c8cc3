/*
 * Request body for deleting a saved travel document. Gson writes its single field under the JSON
 * key personTravelDocumentKey, so the caller sets it before sending.
 */
package in.solsavia.android.data.remote.user.model.documents.delete.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeleteTravelDocRequest {

    @SerializedName("personTravelDocumentKey")
    @Expose
    private String personTravelDocumentKey;

    public String getPersonTravelDocumentKey() {
        return personTravelDocumentKey;
    }

    public void setPersonTravelDocumentKey(String personTravelDocumentKey) {
        this.personTravelDocumentKey = personTravelDocumentKey;
    }
}
