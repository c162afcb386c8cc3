/*
 * Request data with a nullable source that defaults to empty and a skip flag that defaults to
 * false.
 */
package `in`.solsavia.android.data.local.boarding.model

data class BoardingPassRequest(
    var source: String? = "",
    var isSkipLogToHistory: Boolean = false
)
