/*
 * Mutable request body carrying device type, reason and feedback for account deletion.
 */
package `in`.solsavia.android.data.remote.user.model.deleteAccount.request

data class DeleteAccountRequest (
    var deviceType: String,
    var reason : String,
    var feedback : String,
)
