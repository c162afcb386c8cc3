/*
 * Lists the fee keys to delete; the list defaults to null.
 */
package `in`.solsavia.android.data.remote.booking.model.topUps.request

data class DeleteFeeRequest(
    var feeKey: List<String>?=null
)
