package `in`.solsavia.android.data.remote.user.model.deleteAccount.response

import kb.c_2

 /**
  * All four fields are non-null and have no defaults.
  */
 data class DeleteAccountResponse(
    @c_2("message")
    val message: String,
    @c_2("statusCode")
    val statusCode: Int,
    @c_2("status")
    val status: Boolean,
    @c_2("data")
    val data : Boolean
)
