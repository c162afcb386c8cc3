/*
 * Holds one promo code's details, with each field mapped to a capitalized JSON key through Gson
 * annotations. Start and end dates are Firebase Timestamps that stay null when absent, while the
 * other fields default to zero or an empty string.
 */
package `in`.solsavia.android.data.remote.payments.model.promo.response

import com.google.firebase.Timestamp

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PromoCodeResponseV2 {
    @Expose
    @SerializedName("EndDate")
    var endDate: Timestamp? = null

    @Expose
    @SerializedName("MinBookingAmount")
    var minBookingAmount: Double = 0.0

    @Expose
    @SerializedName("StartDate")
    var startDate: Timestamp? = null

    /**
     * Card BINs arrive as one string, not as a list.
     */
    @Expose
    @SerializedName("CardBinList")
    var cardBinListString: String = ""

    /**
     * Kept as text, unlike the numeric minimum booking amount.
     */
    @Expose
    @SerializedName("DiscountedAmount")
    var discountedAmount: String = ""

    @Expose
    @SerializedName("IconPath")
    var iconPath: String = ""

    @Expose
    @SerializedName("PromoCode")
    var promoCode: String = ""

    @Expose
    @SerializedName("PromoDesc")
    var promoDesc: String = ""

    @Expose
    @SerializedName("PromoType")
    var promoType: String = ""

    @Expose
    @SerializedName("Title")
    var title: String = ""
}
