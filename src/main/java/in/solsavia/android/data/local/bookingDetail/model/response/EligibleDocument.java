/*
 * Realm-stored model holding two strings, a document type code and a group, through getters and
 * setters that store and return the values unchanged.
 */
package in.solsavia.android.data.local.bookingDetail.model.response;

import io.realm.RealmObject;

public class EligibleDocument extends RealmObject{

    private String documentTypeCode;
    private String group;

    public String getDocumentTypeCode() {
        return documentTypeCode;
    }

    public void setDocumentTypeCode(String documentTypeCode) {
        this.documentTypeCode = documentTypeCode;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

}
