/*
 * Groups type labels and promo codes with per-carrier baggage data for one bag option.
 */
package `in`.solsavia.android.data.local.bookingDetail.model.baggageModel

data class BagInfoModel(
    val type: List<String>,
    val promoCode: List<PromoCodeBaggage>,
    val baggageDataForCarrierCode: ArrayList<BaggageData>
)
