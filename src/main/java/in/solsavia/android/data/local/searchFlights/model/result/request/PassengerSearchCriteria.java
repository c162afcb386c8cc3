/*
 * Describes one passenger type entry in a search request: a type string, a count and an optional
 * discount code. Gson maps these three fields to JSON. Two transient fields track senior citizen
 * status and an extra seat count. The constructor sets them to false and 0, so they are non-null
 * on each new instance.
 */
package in.solsavia.android.data.local.searchFlights.model.result.request;

import io.realm.RealmObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PassengerSearchCriteria extends RealmObject {

    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("count")
    private Integer count;
    // For Senior Citizen
    transient private Boolean isSeniorCitizens;
    /**
     * Java transient fields are skipped by Gson by default and ignored by Realm. These values
     * exist only on this Java instance.
     */
    transient private Integer seniorCtExtraSeatCount;

    public PassengerSearchCriteria() {
        setSeniorCitizens(false);
        setSeniorCtExtraSeatCount(0);
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    /**
     * Discount code is exposed to Gson like type and count, even though it is declared below the
     * accessors.
     */
    @Expose
    @SerializedName("discountCode")
    private String discountCode;

    public String getDiscountCode() {
        return discountCode;
    }

    public void setDiscountCode(String discountCode) {
        this.discountCode = discountCode;
    }

    /**
     * Returns a boxed Boolean. It is non-null after construction unless setSeniorCitizens(null) is
     * called.
     */
    public Boolean isSeniorCitizens() {
        return isSeniorCitizens;
    }

    public void setSeniorCitizens(Boolean seniorCitizens) {
        isSeniorCitizens = seniorCitizens;
    }

    public Integer getSeniorCtExtraSeatCount() {
        return seniorCtExtraSeatCount;
    }

    public void setSeniorCtExtraSeatCount(Integer seniorCtExtraSeatCount) {
        this.seniorCtExtraSeatCount = seniorCtExtraSeatCount;
    }
}
