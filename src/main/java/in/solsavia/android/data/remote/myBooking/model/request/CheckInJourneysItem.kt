/*
 * Pairs one journey key with its passenger request; UndoCheckInRequest holds a list of these.
 */
package `in`.solsavia.android.data.remote.myBooking.model.request

data class CheckInJourneysItem(
	var passengersRequest: PassengersRequest? = null,
	var journeyKey: String? = null
)
