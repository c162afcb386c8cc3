/*
 * One passenger entry; processApps defaults to false and transitType to empty, not null.
 */
package `in`.solsavia.android.data.remote.myBooking.model.request

data class PassengersItem(

    var passengerKey: String?= null,

	var processApps: Boolean? = false,

	var transitType: String? = ""
)
