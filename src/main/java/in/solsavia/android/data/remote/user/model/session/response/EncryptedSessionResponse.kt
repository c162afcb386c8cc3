/*
 * Carries one required string, data, with no default value.
 */
package `in`.solsavia.android.data.remote.user.model.session.response

data class EncryptedSessionResponse(
    val data: String
)
