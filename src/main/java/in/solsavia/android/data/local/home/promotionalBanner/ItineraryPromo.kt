/*
 * Holds itinerary promo banner settings; every field defaults to null, except isActive, which
 * defaults to false.
 */
package `in`.solsavia.android.data.local.home.promotionalBanner

data class ItineraryPromo(
    val isActive: Boolean = false,
    val bgImg: String? = null,
    val textColor: String? = null,
    val defaultMessage: String? = null,
    val promo: HashMap<String, String>? = null
)
