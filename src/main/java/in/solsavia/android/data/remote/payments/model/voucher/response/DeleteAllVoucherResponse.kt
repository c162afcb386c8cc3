/*
 * Result wrapper with a Boolean payload, message, error, status flag and code, all nullable.
 */
package `in`.solsavia.android.data.remote.payments.model.voucher.response

data class DeleteAllVoucherResponse(
    val `data`: Boolean? = null,
    val message: String? = null,
    val error: ErrorDeleteVoucher? = null,
    val status: Boolean? = null,
    val statusCode: Int? = null
)
