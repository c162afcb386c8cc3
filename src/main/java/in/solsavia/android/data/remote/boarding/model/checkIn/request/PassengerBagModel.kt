/*
 * Describes one bag: its keys, tag and station details, and its weight with a unit type. Every
 * field except weight is a string.
 */
package `in`.solsavia.android.data.remote.boarding.model.checkIn.request

data class PassengerBagModel(
    val identifier: String,
    val baggageKey: String,
    val nonStandard: String,
    val type: String,
    val osTag: String,
    val osTagDate: String,
    val taggedToStation: String,
    val stationCode: String,
    val weight: Int,
    val taggedToCarrierCode: String,
    val weightType: String
) {
    /**
     * Lists every property in declaration order, the same as the generated data-class output.
     */
    override fun toString(): String {
        return "PassengerBagModel(identifier=$identifier, baggageKey=$baggageKey, nonStandard=$nonStandard, type=$type, osTag=$osTag, osTagDate=$osTagDate, taggedToStation=$taggedToStation, stationCode=$stationCode, weight=$weight, taggedToCarrierCode=$taggedToCarrierCode, weightType=$weightType)"
    }
}
