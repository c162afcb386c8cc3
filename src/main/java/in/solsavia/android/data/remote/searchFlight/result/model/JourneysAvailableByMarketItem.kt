/*
 * Describes one available journey with its designator, segments, fares, stop count and a
 * general-user flag.
 */
package `in`.solsavia.android.data.remote.searchFlight.result.model

import `in`.solsavia.android.data.local.searchFlights.model.result.response.Designator
import `in`.solsavia.android.data.local.searchFlights.model.result.response.Segments
import io.realm.RealmList

/**
 * Each field is nullable with a null default, so even the segment and fare lists may be absent.
 */
data class JourneysAvailableByMarketItem(
    var flightType: String? = null,
    var stops: Int? = null,
    var designator: Designator? = null,
    var journeyKey: String? = null,
    var segments: RealmList<Segments>? = null,
    var fares: RealmList<FaresAvailableJourney>? = null,
    var notForGeneralUser: Boolean? = null
)
