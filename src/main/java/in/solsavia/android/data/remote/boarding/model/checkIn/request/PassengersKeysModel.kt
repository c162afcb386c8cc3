/*
 * Wraps one passenger key; toString quotes it and appends a fixed removeStatus:false field.
 */
package `in`.solsavia.android.data.remote.boarding.model.checkIn.request

data class PassengersKeysModel(
    val passengerKey: String
) {
    override fun toString(): String {
        return "{passengerKey:\"$passengerKey\",removeStatus:false}"
    }
}
