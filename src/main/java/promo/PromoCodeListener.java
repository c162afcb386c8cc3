package promo;

import in.solsavia.android.data.local.payment.model.PromoCode;

/** Told when the user picks a promo offer to apply. */
public interface PromoCodeListener {
    void onPromoCodeSelected(String promoType, String promoDescription, String promoCodeText, PromoCode promoCode);
}
