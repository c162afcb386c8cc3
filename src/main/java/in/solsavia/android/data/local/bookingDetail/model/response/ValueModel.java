/*
 * Records validation state for one passenger key, stored as a Realm object. It holds a validity
 * flag, strings for address and SSR requirements, a list of invalid SSR codes, linked document
 * requirements and a list of passenger restrictions. Unlike the neighbouring response models, its
 * fields carry no Gson annotations. Getters return the stored references directly.
 */
package in.solsavia.android.data.local.bookingDetail.model.response;

import in.solsavia.android.data.local.bookingDetail.model.PassengerRestriction;

import io.realm.RealmList;
import io.realm.RealmObject;

public class ValueModel extends RealmObject {


    private String addressRequirements;
    /**
     * One-to-one link to a DocumentRequirements Realm object; it is null when none is set.
     */
    private DocumentRequirements documentRequirements;
    /**
     * Invalid SSR codes are kept as a list of strings, whereas requiredSsrs holds a single string.
     */
    private RealmList<String> invalidSsrs;
    /**
     * A primitive boolean, so it reads false until set, unlike the nullable object fields.
     */
    private boolean isValid;
    private String passengerKey;
    private String requiredSsrs;
    private RealmList<PassengerRestriction> restrictions;



    public String getAddressRequirements() {
        return addressRequirements;
    }

    public DocumentRequirements getDocumentRequirements() {
        return documentRequirements;
    }

    public RealmList<String> getInvalidSsrs() {
        return invalidSsrs;
    }

    public String getPassengerKey() {
        return passengerKey;
    }

    public String getRequiredSsrs() {
        return requiredSsrs;
    }

    public RealmList<PassengerRestriction> getRestrictions() {
        return restrictions;
    }

    /**
     * The getter name doubles the prefix because the field itself is called isValid; the setter
     * matches it as setIsValid.
     */
    public boolean isIsValid() {
        return isValid;
    }

    public void setAddressRequirements(String addressRequirements) {
        this.addressRequirements = addressRequirements;
    }

    public void setDocumentRequirements(DocumentRequirements documentRequirements) {
        this.documentRequirements = documentRequirements;
    }

    public void setInvalidSsrs(RealmList<String> invalidSsrs) {
        this.invalidSsrs = invalidSsrs;
    }

    public void setIsValid(boolean isValid) {
        this.isValid = isValid;
    }

    public void setPassengerKey(String passengerKey) {
        this.passengerKey = passengerKey;
    }

    public void setRequiredSsrs(String requiredSsrs) {
        this.requiredSsrs = requiredSsrs;
    }

    public void setRestrictions(RealmList<PassengerRestriction> restrictions) {
        this.restrictions = restrictions;
    }

}
