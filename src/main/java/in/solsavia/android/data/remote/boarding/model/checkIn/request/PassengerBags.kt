/*
 * Groups a passenger key with that passenger's list of PassengerBagModel entries.
 */
package `in`.solsavia.android.data.remote.boarding.model.checkIn.request

data class PassengerBags(
    val passengerKey : String,
    val passengerBags: List<PassengerBagModel>
)
