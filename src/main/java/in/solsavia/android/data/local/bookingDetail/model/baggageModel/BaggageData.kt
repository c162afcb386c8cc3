/*
 * Pairs carrier type labels with hand-baggage and check-in allowances.
 */
package `in`.solsavia.android.data.local.bookingDetail.model.baggageModel

data class BaggageData(
    val carrierType: ArrayList<String>,
    val handBaggage: BaggageModel,
    val checkIn: BaggageModel
)
