package `in`.solsavia.android.data.remote.user.model.deleteAccount.response

import `in`.solsavia.android.data.remote.payments.model.hold.response.Metadata
import kb.a_2
import kb.c_2

/**
 * Pairs Metadata with the deletion result. Neither is nullable or defaulted.
 */
data class DeleteResponseApiResponse(
    @a_2
    @c_2("metadata")
    val metadata: Metadata,
    @a_2
    @c_2("data")
    val data: DeleteAccountResponse
)
