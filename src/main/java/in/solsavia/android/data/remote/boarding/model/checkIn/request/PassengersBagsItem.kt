/*
 * Groups one passenger's bags under that passenger's key, and Data holds a list of these groups.
 */
package `in`.solsavia.android.data.remote.boarding.model.checkIn.request

data class PassengersBagsItem(
    val passengerKey: String,
    val passengerBags: List<PassengerBagsItem>
)
