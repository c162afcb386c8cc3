/*
 * Code criteria for a low fare request: a currency string and a promotion code. The promotion code
 * is typed as Object, so Gson writes whatever value is set, such as a string or a number, as that
 * JSON type.
 */
package in.solsavia.android.data.remote.searchFlight.lowFare.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LowFareAvailabilityCodeCriteria {

    @SerializedName("currency")
    @Expose
    private String currency;
    @SerializedName("promotionCode")
    @Expose
    private Object promotionCode;

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public Object getPromotionCode() {
        return promotionCode;
    }

    public void setPromotionCode(Object promotionCode) {
        this.promotionCode = promotionCode;
    }

}
