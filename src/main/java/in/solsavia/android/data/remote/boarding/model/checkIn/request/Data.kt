/*
 * Pairs a journey key with per-passenger bag lists for a check-in request.
 */
package `in`.solsavia.android.data.remote.boarding.model.checkIn.request

data class Data(
    val passengersBags: List<PassengersBagsItem>,
    val journeyKey: String
)
