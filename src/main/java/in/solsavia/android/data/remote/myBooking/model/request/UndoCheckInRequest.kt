package `in`.solsavia.android.data.remote.myBooking.model.request

/**
 * One entry per journey; the list has no default and must be passed.
 */
data class UndoCheckInRequest(

	val checkInJourneys: List<CheckInJourneysItem>
) {
	/** One journey whose passengers' check-in is undone. */
	class Item(val journeyKey: String, val passengerKeys: List<String>)
}
