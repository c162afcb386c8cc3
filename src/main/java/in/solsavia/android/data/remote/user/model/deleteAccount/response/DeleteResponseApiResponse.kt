/*
 * Envelope for the delete-account result: Gson reads metadata into the payments Metadata type and
 * data into a nested DeleteAccountResponse.
 */
package `in`.solsavia.android.data.remote.user.model.deleteAccount.response

import `in`.solsavia.android.data.remote.payments.model.hold.response.Metadata
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DeleteResponseApiResponse(
    @Expose
    @SerializedName("metadata")
    val metadata: Metadata,
    @Expose
    @SerializedName("data")
    val data: DeleteAccountResponse
)
