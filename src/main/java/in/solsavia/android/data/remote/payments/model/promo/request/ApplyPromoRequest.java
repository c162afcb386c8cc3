/*
 * Immutable pair of promotion type and code, which Gson writes out under the promoType and
 * promoCode keys.
 */
package in.solsavia.android.data.remote.payments.model.promo.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The variables of ApplyPromo: the promotion's type and code. */
public class ApplyPromoRequest {
    @SerializedName("promoType") @Expose private String promoType;
    @SerializedName("promoCode") @Expose private String promoCode;
    public String getPromoType() { return promoType; }
    public String getPromoCode() { return promoCode; }
    /**
     * Both values are fixed here because no setters exist, and a null argument is kept as given.
     */
    public ApplyPromoRequest(String promoType, String promoCode) {
        this.promoType = promoType; this.promoCode = promoCode;
    }
}
