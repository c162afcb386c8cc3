/*
 * Pairs a fare-availability key with its Totals and list of Fares; every field defaults to null.
 */
package `in`.solsavia.android.data.remote.searchFlight.result.model

import io.realm.RealmList

data class FaresAvailableNew(
    var totals: Totals? = null,

    var isSumOfSector: Boolean? = null,

    var fareAvailabilityKey: String? = null,

    var fares: RealmList<Fares>? = null
)
