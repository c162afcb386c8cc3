/*
 * One coded error entry listed inside a voucher-deletion error response.
 */
package `in`.solsavia.android.data.remote.payments.model.voucher.response

data class ErrorsItem(
	val code: String? = null,
	val message: String? = null,
	val type: String? = null
) {
}
