/*
 * Holds the list of PromoCode entries from the JSON key promoCode, one level inside
 * PromoBinValidation. The getter returns the held list reference, and an absent key leaves it
 * null.
 */
package in.solsavia.android.data.local.resources.model.paymentResources.response;

import io.realm.RealmList;
import io.realm.RealmObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * List of promoCode.
 */
public class PromoCodeBinVerification extends RealmObject {


    @Expose
    @SerializedName("promoCode")
    private RealmList<PromoCode> promoCode;

    public RealmList<PromoCode> getPromoCode() {
        return promoCode;
    }

    public void setPromoCode(RealmList<PromoCode> promoCode) {
        this.promoCode = promoCode;
    }
}
