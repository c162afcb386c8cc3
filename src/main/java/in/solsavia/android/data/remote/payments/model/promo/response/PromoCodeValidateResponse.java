package in.solsavia.android.data.remote.payments.model.promo.response;

/** The answer of indigo/booking/ValidatePromoCode; callers hand it on as it is. */
public class PromoCodeValidateResponse {
}
