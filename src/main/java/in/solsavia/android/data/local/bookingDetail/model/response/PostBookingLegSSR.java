/*
 * Carries the counts sold, unitSold, available and lid for one ssrNestCode, mapped from JSON by
 * Gson and persisted through Realm. No count is computed here or checked against another.
 */
package in.solsavia.android.data.local.bookingDetail.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class PostBookingLegSSR extends RealmObject {
    /**
     * Counts are Integer, not int, so a key missing from the JSON stays null; unboxing such a
     * value into an int throws NullPointerException.
     */
    @SerializedName("unitSold")
    @Expose
    private Integer unitSold;
    @SerializedName("sold")
    @Expose
    private Integer sold;
    @SerializedName("ssrNestCode")
    @Expose
    private String ssrNestCode;
    @SerializedName("available")
    @Expose
    private Integer available;
    @SerializedName("lid")
    @Expose
    private Integer lid;

    /**
     * Realm needs this no-argument constructor; all counts start null.
     */
    public PostBookingLegSSR() {
    }

    public Integer getAvailable() {
        return available;
    }

    public Integer getLid() {
        return lid;
    }

    public Integer getSold() {
        return sold;
    }

    public String getSsrNestCode() {
        return ssrNestCode;
    }

    public Integer getUnitSold() {
        return unitSold;
    }

    public void setAvailable(Integer available) {
        this.available = available;
    }

    public void setLid(Integer lid) {
        this.lid = lid;
    }

    public void setSold(Integer sold) {
        this.sold = sold;
    }

    public void setSsrNestCode(String ssrNestCode) {
        this.ssrNestCode = ssrNestCode;
    }

    public void setUnitSold(Integer unitSold) {
        this.unitSold = unitSold;
    }
}
