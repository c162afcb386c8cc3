/*
 * Holds the totals for one journey key (amount, discount, tax and points) as a Realm object that
 * Gson fills from the matching JSON keys. The boxed Double and Integer types let a total that is
 * absent from the JSON stay null. Callers that unbox these getters must check for null first.
 */
package in.solsavia.android.data.local.bookingDetail.model.response;

import io.realm.RealmObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Value extends RealmObject {

    @Expose
    @SerializedName("journeyKey")
    private String journeyKey;
    /**
     * Stored as a binary floating-point Double, not a decimal type.
     */
    @Expose
    @SerializedName("totalAmount")
    private Double totalAmount;
    @Expose
    @SerializedName("totalDiscount")
    private Double totalDiscount;
    /**
     * Points are a whole-number count, unlike the Double money fields around them.
     */
    @Expose
    @SerializedName("totalPoints")
    private Integer totalPoints;
    @Expose
    @SerializedName("totalTax")
    private Double totalTax;



    /**
     * Returns the journey key these totals belong to, as received; nothing here ties it to a
     * stored journey.
     */
    public String getJourneyKey() {
        return journeyKey;
    }

    public Double getTotalAmount() {
        return totalAmount;
    }

    public Double getTotalDiscount() {
        return totalDiscount;
    }

    public Integer getTotalPoints() {
        return totalPoints;
    }

    public Double getTotalTax() {
        return totalTax;
    }

    public void setJourneyKey(String journeyKey) {
        this.journeyKey = journeyKey;
    }

    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalDiscount(Double totalDiscount) {
        this.totalDiscount = totalDiscount;
    }

    public void setTotalPoints(Integer totalPoints) {
        this.totalPoints = totalPoints;
    }

    public void setTotalTax(Double totalTax) {
        this.totalTax = totalTax;
    }

}
