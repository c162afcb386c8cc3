package `in`.solsavia.android.data.remote.payments.model.voucher.response

/**
 * The answer to applying or removing a gift voucher: the voucher and its payment, or the error. Absent keys stay
 * null (status false).
 */
data class VoucherResponse(
    val `data`: Data? = null,
    val message: String? = null,
    val error: Error? = null,
    val status: Boolean = false
)
