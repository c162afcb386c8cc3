/*
 * Immutable holder pairing a list of code strings with eight integer check-in and hand-baggage
 * weight and count values.
 */
package `in`.solsavia.android.data.local.bookingDetail.model.baggageModel

data class PromoCodeBaggage(
    val code: List<String>,
    val additionalCheckInWeight: Int,
    val additionalCheckInCount: Int,
    val additionalCheckInWeightInt: Int,
    val additionalCheckInCountInt: Int,
    val additionalHandBaggageWeight: Int,
    val additionalHandBaggageCount: Int,
    val additionalHandBaggageWeightInt: Int,
    val additionalHandBaggageCountInt: Int,
)
