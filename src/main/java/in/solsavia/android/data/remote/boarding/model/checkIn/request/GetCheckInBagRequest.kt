/*
 * Pairs a journey key with the passenger key entries whose bags are wanted.
 */
package `in`.solsavia.android.data.remote.boarding.model.checkIn.request

data class GetCheckInBagRequest(
    val journeyKey: String,
    val passengersKeys: List<PassengersKeysModel>
) {
    /**
     * Quotes the journey key; the list prints through each element's own toString.
     */
    override fun toString(): String {
        return "{" +
                "journeyKey: \"$journeyKey\"," +
                "passengersKeys:$passengersKeys" +
                " }"
    }
}
