/*
 * Groups Details entries under one fare-availability key; every field defaults to null.
 */
package `in`.solsavia.android.data.remote.searchFlight.result.model

import io.realm.RealmList

data class FaresAvailableJourney(
    var fareAvailabilityKey: String? = null,

    var details: RealmList<Details>? = null,

    var isSumOfSector: Boolean? = null
)
