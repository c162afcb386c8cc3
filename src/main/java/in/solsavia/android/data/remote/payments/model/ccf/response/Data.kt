/*
 * Response payload carrying a fee amount, a fixed-amount flag and per-passenger fee entries.
 */
package `in`.solsavia.android.data.remote.payments.model.ccf.response

data class Data(
    val feeAmount: Double,
    val isFixedAmount: Boolean,
    val passengerFees: List<PassengerFee>
)
