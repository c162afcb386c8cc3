/*
 * Wraps one baggage-route object; toString keeps the default data-class shape.
 */
package `in`.solsavia.android.data.remote.boarding.model.checkIn.request

data class CheckinBagResponse(
    val indigoGetBaggageRoute: IndigoGetBaggageRoute
) {
    override fun toString(): String {
        return "CheckinBagResponse(indigoGetBaggageRoute=$indigoGetBaggageRoute)"
    }
}
