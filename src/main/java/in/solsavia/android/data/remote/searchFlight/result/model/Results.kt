/*
 * Wraps a nullable Realm list of trips, which stays null when not set.
 */
package `in`.solsavia.android.data.remote.searchFlight.result.model

import io.realm.RealmList

data class Results(
    var trips: RealmList<Trips>? = null
)
