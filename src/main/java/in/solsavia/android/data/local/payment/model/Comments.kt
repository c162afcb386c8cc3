/*
 * Mutable comment record whose fields are all nullable and default to null.
 */
package `in`.solsavia.android.data.local.payment.model

data class Comments(
    var sendToBookingSource: Boolean? = null,
    var type: Int? = null,
    var text: String? = null,
    var createdDate: String? = null,
)
