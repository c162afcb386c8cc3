/*
 * Refund request whose auto-reversal flag is nullable, giving true, false or unset.
 */
package `in`.solsavia.android.data.local.bookingDetail.model

data class RefundRequest(
    var isAutoReversal: Boolean? = null
)
