/*
 * Groups a journey key with baggage entries for its passengers.
 */
package `in`.solsavia.android.data.remote.boarding.model.checkIn.request

data class AddBaggagePassengerRequestModel(
    val journeyKey: String,
    val baggagePassenger: List<BaggagePassengerModel>
) {
    /**
     * Builds JSON-like text: the key is quoted, and the list prints through each element's own
     * toString.
     */
    override fun toString(): String {
        return "{" +
                "journeyKey: \"$journeyKey\"," +
                "baggagePassenger:$baggagePassenger" +
                " }"
    }
}
