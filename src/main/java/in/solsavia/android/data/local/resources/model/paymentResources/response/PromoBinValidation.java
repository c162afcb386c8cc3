/*
 * Outer wrapper of the promo code check response. Gson parses the JSON object under the key
 * promoCodeBinVerification into a PromoCodeBinVerification, which carries the list of PromoCode
 * entries. This class adds no fields of its own.
 */
package in.solsavia.android.data.local.resources.model.paymentResources.response;

import io.realm.RealmObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * model of promoCodeBinVerification.
 */
public class PromoBinValidation extends RealmObject {

    @Expose
    @SerializedName("promoCodeBinVerification")
    private PromoCodeBinVerification promoCodeBinVerification;

    public PromoCodeBinVerification getPromoCodeBinVerification() {
        return promoCodeBinVerification;
    }

    public void setPromoCodeBinVerification(PromoCodeBinVerification promoCodeBinVerification) {
        this.promoCodeBinVerification = promoCodeBinVerification;
    }
}
