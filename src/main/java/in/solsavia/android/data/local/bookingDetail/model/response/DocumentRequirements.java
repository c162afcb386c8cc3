/*
 * Realm-stored model pairing a validity flag with a list of unhandled documents. isValid is a
 * boxed Boolean, so it can be null as well as true or false, and callers that unbox it must handle
 * null.
 */
package in.solsavia.android.data.local.bookingDetail.model.response;

import io.realm.RealmList;
import io.realm.RealmObject;

public class DocumentRequirements extends RealmObject{

    private Boolean isValid;
    private RealmList<UnhandledDocument> unhandledDocuments;

    public Boolean getIsValid() {
        return isValid;
    }

    public void setIsValid(Boolean isValid) {
        this.isValid = isValid;
    }

    public RealmList<UnhandledDocument> getUnhandledDocuments() {
        return unhandledDocuments;
    }

    public void setUnhandledDocuments(RealmList<UnhandledDocument> unhandledDocuments) {
        this.unhandledDocuments = unhandledDocuments;
    }

}
