/*
 * Gson target for addTravelDoc's data, which reads the stored travel document from the
 * userPersonTravelDocumentAdd key.
 */
package in.solsavia.android.data.remote.user.model.documents.save.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import in.solsavia.android.data.local.session.model.TravelDocument;

/** addTravelDoc's data: the document as stored. */
public class SaveTravelDocumentResponse {
    /**
     * The key must match the reply exactly, and any other spelling leaves this field null.
     */
    @SerializedName("userPersonTravelDocumentAdd") @Expose private TravelDocument userPersonTravelDocumentAdd;
    public TravelDocument getUserPersonTravelDocumentAdd() { return userPersonTravelDocumentAdd; }
}
