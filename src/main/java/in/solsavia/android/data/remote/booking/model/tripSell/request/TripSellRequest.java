/*
 * Assembles a trip-sell request from a list of Keys, a currency code, passenger criteria, an
 * infant count, a promotion code and an overlap flag, all written by Gson under the keys their
 * annotations name.
 */
package in.solsavia.android.data.remote.booking.model.tripSell.request;

import in.solsavia.android.data.local.searchFlights.model.result.request.PassengerTypeCriteria;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TripSellRequest {

    @Expose
    @SerializedName("keys")
    private List<Keys> keys;
    @Expose
    @SerializedName("currencyCode")
    private String currencyCode;
    @Expose
    @SerializedName("passengers")
    private PassengerTypeCriteria passengers;
    @Expose
    @SerializedName("infantCount")
    private Integer infantCount;
    /**
     * promotionCode starts as an empty string rather than null, so its key is still written when
     * the caller never sets it.
     */
    @Expose
    @SerializedName("promotionCode")
    private String promotionCode = "";
    /**
     * preventOverlap starts as Boolean.TRUE, and this class has no getter or setter for it, so
     * code using the class cannot change it and serialized requests carry true.
     */
    @Expose
    @SerializedName("preventOverlap")
    private Boolean preventOverlap = Boolean.TRUE;

    public String getCurrencyCode() {
        return currencyCode;
    }

    public Integer getInfantCount() {
        return infantCount;
    }

    public List<Keys> getKeys() {
        return keys;
    }

    public PassengerTypeCriteria getPassengers() {
        return passengers;
    }

    public String getPromotionCode() {
        return promotionCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setInfantCount(Integer infantCount) {
        this.infantCount = infantCount;
    }

    public void setKeys(List<Keys> keys) {
        this.keys = keys;
    }

    public void setPassengers(PassengerTypeCriteria passengers) {
        this.passengers = passengers;
    }

    public void setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode;
    }
}
