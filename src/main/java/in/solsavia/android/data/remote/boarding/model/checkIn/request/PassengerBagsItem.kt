/*
 * Describes one bag in a check-in request: its keys, tag, stations, carrier, weight and weight
 * type, plus a type field typed as Any.
 */
package `in`.solsavia.android.data.remote.boarding.model.checkIn.request

data class PassengerBagsItem(
    val identifier: String,
    val taggedToStation: String,
    val stationCode: String,
    val weightType: Int,
    val osTagDate: String,
    val nonStandard: Boolean,
    val taggedToCarrierCode: String,
    val osTag: String,
    val baggageKey: String,
    val weight: Int,
    val type: Any
)
