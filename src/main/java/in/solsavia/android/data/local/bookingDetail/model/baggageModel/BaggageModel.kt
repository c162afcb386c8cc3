/*
 * Baggage allowance with weight and count, each held twice as Int, in Kg unless given.
 */
package `in`.solsavia.android.data.local.bookingDetail.model.baggageModel

data class BaggageModel(
    val weight: Int,
    val weightInt: Int,
    val count: Int,
    val countInt: Int,
    val unit: String = "Kg"
)
