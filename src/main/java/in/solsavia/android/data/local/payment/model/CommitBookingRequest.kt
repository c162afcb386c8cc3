/*
 * Nullable fields default to null, while comments starts as an empty, non-null list of Comments.
 */
package `in`.solsavia.android.data.local.payment.model

data class CommitBookingRequest(
    var receivedBy: String? = null,
    var restrictionOverride: Boolean? = null,
    var hold: Hold? = null,
    var notifyContacts: Boolean? = null,
    var comments: ArrayList<Comments> = arrayListOf(),
)
