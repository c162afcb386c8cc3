/*
 * Update body that pairs the key of an existing travel document with a full
 * SaveTravelDocumentRequest. An update therefore resends the same document fields used for saving,
 * nested under the request key.
 */
package in.solsavia.android.data.remote.user.model.documents.update.request;

import in.solsavia.android.data.remote.user.model.documents.save.request.SaveTravelDocumentRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateTravleDocRequest {

    @SerializedName("request")
    @Expose
    private SaveTravelDocumentRequest request;
    /**
     * Identifies which stored document the nested fields apply to. It sits beside request, not
     * inside it.
     */
    @SerializedName("personTravelDocumentKey")
    @Expose
    private String personTravelDocumentKey;

    public String getPersonTravelDocumentKey() {
        return personTravelDocumentKey;
    }

    public SaveTravelDocumentRequest getRequest() {
        return request;
    }

    public void setPersonTravelDocumentKey(String personTravelDocumentKey) {
        this.personTravelDocumentKey = personTravelDocumentKey;
    }

    public void setRequest(SaveTravelDocumentRequest request) {
        this.request = request;
    }
}
