/*
 * Holds a journey key and the bag lists for each passenger; toString mirrors the generated
 * data-class format.
 */
package `in`.solsavia.android.data.remote.boarding.model.checkIn.request

data class IndigoGetBaggageRoute(
    val journeyKey: String,
    val passengersBags: List<PassengerBags>
) {
    override fun toString(): String {
        return "IndigoGetBaggageRoute(journeyKey=$journeyKey, passengersBags=$passengersBags)"
    }
}
