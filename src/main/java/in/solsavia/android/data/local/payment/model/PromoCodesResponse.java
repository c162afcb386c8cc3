/*
 * Gson model of a reply holding full PromoCode objects under "promocodes" and plain code strings
 * under "restricted_promocodes". Each list is null when its key is missing from the JSON.
 */
package in.solsavia.android.data.local.payment.model;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PromoCodesResponse {
    @SerializedName("promocodes")
    @Expose
    private List<PromoCode> promocodes = null;
    /**
     * This annotation maps the snake_case JSON key onto the camelCase field.
     */
    @SerializedName("restricted_promocodes")
    @Expose
    private List<String> restrictedPromoCodes;

    public List<PromoCode> getPromocodes() {
        return promocodes;
    }

    public List<String> getRestrictedPromoCodes() {
        return restrictedPromoCodes;
    }

    public void setPromocodes(List<PromoCode> promocodes) {
        this.promocodes = promocodes;
    }

    public void setRestrictedPromoCodes(List<String> restrictedPromoCodes) {
        this.restrictedPromoCodes = restrictedPromoCodes;
    }
}
