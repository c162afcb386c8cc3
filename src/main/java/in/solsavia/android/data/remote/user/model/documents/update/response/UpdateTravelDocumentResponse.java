/*
 * Gson target for updateDocument's data, which reads the stored travel document from the
 * userPersonTravelDocumentSetv2 key.
 */
package in.solsavia.android.data.remote.user.model.documents.update.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import in.solsavia.android.data.local.session.model.TravelDocument;

/** updateDocument's data: the document as stored. */
public class UpdateTravelDocumentResponse {
    /**
     * The key's spelling, including the lowercase v2, must match the reply, or this field stays
     * null.
     */
    @SerializedName("userPersonTravelDocumentSetv2") @Expose private TravelDocument userPersonTravelDocumentSetv2;
    public TravelDocument getUserPersonTravelDocumentSetv2() { return userPersonTravelDocumentSetv2; }
}
