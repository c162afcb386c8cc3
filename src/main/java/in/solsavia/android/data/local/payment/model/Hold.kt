/*
 * Wraps one nullable expiration string and serves as the optional hold in CommitBookingRequest.
 */
package `in`.solsavia.android.data.local.payment.model

data class Hold(
    var expiration: String? = null,
)
