/*
 * Wraps the passenger list, which has no default; both flags default to true.
 */
package `in`.solsavia.android.data.remote.myBooking.model.request

data class PassengersRequest(

	val skipSecurityChecks: Boolean? = true,

	var passengers: List<PassengersItem>,

	val seatsRequired: Boolean? = true
)
