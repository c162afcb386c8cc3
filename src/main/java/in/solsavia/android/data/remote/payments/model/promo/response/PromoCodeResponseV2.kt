package `in`.solsavia.android.data.remote.payments.model.promo.response

import com.google.firebase.m_2

import ob.a_2
import ob.c_2

/**
 * Text fields default to empty strings and minBookingAmount to 0.0, so only the two dates stay
 * null when unset.
 */
class PromoCodeResponseV2 {
    @a_2
    @c_2("EndDate")
    var endDate: m_2? = null

    @a_2
    @c_2("MinBookingAmount")
    var minBookingAmount: Double = 0.0

    @a_2
    @c_2("StartDate")
    var startDate: m_2? = null

    @a_2
    @c_2("CardBinList")
    var cardBinListString: String = ""

    /**
     * Kept as text, not a number, unlike minBookingAmount.
     */
    @a_2
    @c_2("DiscountedAmount")
    var discountedAmount: String = ""

    @a_2
    @c_2("IconPath")
    var iconPath: String = ""

    @a_2
    @c_2("PromoCode")
    var promoCode: String = ""

    @a_2
    @c_2("PromoDesc")
    var promoDesc: String = ""

    @a_2
    @c_2("PromoType")
    var promoType: String = ""

    @a_2
    @c_2("Title")
    var title: String = ""
}
