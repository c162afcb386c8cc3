/*
 * Holds a partner key string paired with a mutable enabled flag.
 */
package `in`.solsavia.android.ui.modules.flightStatus.model

import androidx.annotation.Keep

@Keep
data class PartnerTypeModel(
    var key: String,
    var isEnable: Boolean
)
