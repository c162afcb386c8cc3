/*
 * Holds the filter section of a flight availability request as a Realm object, and Gson maps each
 * field to the JSON key in its @SerializedName. The constructor sets filter to "Default". Only a
 * getter exposes filter, so the value cannot be changed through this class. The other fields stay
 * null until their setters are called. toString prints all five fields.
 */
package in.solsavia.android.data.local.searchFlights.model.result.request;

import io.realm.RealmList;
import io.realm.RealmObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AvailabilityFilterCriteria extends RealmObject {

    @Expose
    @SerializedName("filter")
    private String filter;

    public String getFilter() {
        return filter;
    }

    /**
     * This is a boxed Boolean, so an unset value stays null and is kept apart from an explicit
     * false.
     */
    @Expose
    @SerializedName("includeAllotments")
    private Boolean includeAllotments;
    /**
     * Each list field is null until it is set. The getters return the stored list itself, so
     * adding to or removing from it changes this object's criteria.
     */
    @Expose
    @SerializedName("sortKeys")
    private RealmList<String> sortKeys;
    @Expose
    @SerializedName("productClasses")
    private RealmList<String> productClasses;
    @Expose
    @SerializedName("travelClasses")
    private RealmList<String> travelClasses;

    public AvailabilityFilterCriteria() {
        filter = "Default";
    }

    public Boolean getIncludeAllotments() {
        return includeAllotments;
    }

    public void setIncludeAllotments(Boolean includeAllotments) {
        this.includeAllotments = includeAllotments;
    }

    public RealmList<String> getSortKeys() {
        return sortKeys;
    }

    public void setSortKeys(RealmList<String> sortKeys) {
        this.sortKeys = sortKeys;
    }

    public RealmList<String> getProductClasses() {
        return productClasses;
    }

    public void setProductClasses(RealmList<String> productClasses) {
        this.productClasses = productClasses;
    }

    public RealmList<String> getTravelClasses() {
        return travelClasses;
    }

    public void setTravelClasses(RealmList<String> travelClasses) {
        this.travelClasses = travelClasses;
    }

    @Override
    public String toString() {
        // Builds a one-line summary. A null field prints as "null", and each list prints through
        // its own toString.
        return "AvailabilityFilterCriteria{" +
                "filter='" + filter + '\'' +
                ", includeAllotments=" + includeAllotments +
                ", sortKeys=" + sortKeys +
                ", productClasses=" + productClasses +
                ", travelClasses=" + travelClasses +
                '}';
    }
}
