/*
 * Holds five nullable Double price totals, each left null when not supplied.
 */
package `in`.solsavia.android.data.remote.searchFlight.result.model

data class Totals(
    var fareTotalx: Double? = null,
    var revenueTotal: Double? = null,
    var publishedTotal: Double? = null,
    var loyaltyTotal: Double? = null,
    var discountedTotal: Double? = null
)
