/*
 * Gson binds the message, statusCode, status and data JSON keys to the same-named fields, with
 * data read as a Boolean.
 */
package `in`.solsavia.android.data.remote.user.model.deleteAccount.response

import com.google.gson.annotations.SerializedName

 data class DeleteAccountResponse(
    @SerializedName("message")
    val message: String,
    @SerializedName("statusCode")
    val statusCode: Int,
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("data")
    val data : Boolean
)
