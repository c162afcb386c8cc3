/*
 * Persists, through Realm, a government instance string, a count of missing documents and a list
 * of EligibleDocument entries. None of its fields carry Gson annotations.
 */
package in.solsavia.android.data.local.bookingDetail.model.response;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.List;

public class UnhandledDocument extends RealmObject {

    private RealmList<EligibleDocument> eligibleDocuments;
    private String governmentInstance;
    /**
     * Boxed, so a missing count can stay null instead of defaulting to zero.
     */
    private Integer numberOfMissingDocuments;



    /**
     * Starts with no list, so getEligibleDocuments returns null until setEligibleDocuments
     * supplies one.
     */
    public UnhandledDocument() {
        eligibleDocuments = null;
    }


    /**
     * Returns the stored RealmList through the plain List interface; callers must handle null when
     * no list was set.
     */
    public List<EligibleDocument> getEligibleDocuments() {
        return eligibleDocuments;
    }

    public String getGovernmentInstance() {
        return governmentInstance;
    }

    public Integer getNumberOfMissingDocuments() {
        return numberOfMissingDocuments;
    }

    public void setEligibleDocuments(RealmList<EligibleDocument> eligibleDocuments) {
        this.eligibleDocuments = eligibleDocuments;
    }

    public void setGovernmentInstance(String governmentInstance) {
        this.governmentInstance = governmentInstance;
    }

    public void setNumberOfMissingDocuments(Integer numberOfMissingDocuments) {
        this.numberOfMissingDocuments = numberOfMissingDocuments;
    }

}
