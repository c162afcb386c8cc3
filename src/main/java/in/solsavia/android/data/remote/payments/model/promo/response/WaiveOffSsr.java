/*
 * Describes one fee item within a journey: its code and name, the fee charged with its currency,
 * and flags for whether the fee is waived and whether the user may select it.
 */
package in.solsavia.android.data.remote.payments.model.promo.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WaiveOffSsr {
    /**
     * Integer, so Gson accepts a whole value such as 150 or 150.0 but fails the whole parse on a
     * fractional value like 150.5, and an absent key leaves null.
     */
    @SerializedName("chargedFee")
    @Expose
    private Integer chargedFee;
    @SerializedName("currency")
    @Expose
    private String currency;
    /**
     * Both flags are boxed Boolean, so an absent key gives null and a check is needed before
     * unboxing; the accessors are getIsWaiveOff and setIsWaiveOff.
     */
    @SerializedName("isWaiveOff")
    @Expose
    private Boolean isWaiveOff;
    @SerializedName("ssrsCode")
    @Expose
    private String ssrsCode;
    @SerializedName("ssrsName")
    @Expose
    private String ssrsName;
    @SerializedName("userSelectable")
    @Expose
    private Boolean userSelectable;

    public Integer getChargedFee() {
        return chargedFee;
    }

    public String getCurrency() {
        return currency;
    }

    public Boolean getIsWaiveOff() {
        return isWaiveOff;
    }

    public String getSsrsCode() {
        return ssrsCode;
    }

    public String getSsrsName() {
        return ssrsName;
    }

    public Boolean getUserSelectable() {
        return userSelectable;
    }

    public void setChargedFee(Integer chargedFee) {
        this.chargedFee = chargedFee;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setIsWaiveOff(Boolean isWaiveOff) {
        this.isWaiveOff = isWaiveOff;
    }

    public void setSsrsCode(String ssrsCode) {
        this.ssrsCode = ssrsCode;
    }

    public void setSsrsName(String ssrsName) {
        this.ssrsName = ssrsName;
    }

    public void setUserSelectable(Boolean userSelectable) {
        this.userSelectable = userSelectable;
    }
}
