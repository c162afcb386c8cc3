/*
 * Links one passenger key to a bag request; baggageKeys defaults to empty.
 */
package `in`.solsavia.android.data.remote.boarding.model.checkIn.request

data class BaggagePassengerModel(
    val passengerKey: String,
    val baggageKeys: String = "",
    val passengerBagRequest: PassengerBagRequest
) {
    /**
     * Leaves out baggageKeys, so that field never appears in this text.
     */
    override fun toString(): String {
        return "{" +
                "passengerKey:\"$passengerKey\" ," +
                "passengerBagRequest:$passengerBagRequest" +
                "}"
    }
}
