/*
 * Holds the error payload returned when deleting a voucher; every field is nullable and defaults
 * to null.
 */
package `in`.solsavia.android.data.remote.payments.model.voucher.response

data class ErrorDeleteVoucher(
	val helpLink: Any? = null,
	val innerException: Any? = null,
	val subType: String? = null,
	val stackTrace: String? = null,
	val source: String? = null,
	val message: String? = null,
	val errors: List<ErrorsItem>? = null,
	val hResult: Int? = null
) {

}
