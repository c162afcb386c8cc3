/*
 * Holds one fare from a flight search result; every field is nullable and defaults to null, and
 * passenger fares reuse the local Realm model PassengerFareAvailability.
 */
package `in`.solsavia.android.data.remote.searchFlight.result.model

import `in`.solsavia.android.data.local.searchFlights.model.result.response.PassengerFareAvailability
import io.realm.RealmList

/**
 * Equality and hashCode follow the current var values, so they change when a field is reassigned.
 */
data class Fares(
    var isGoverning: Boolean? = null,

    var fareBasisCode: String? = null,

    var classOfService: String? = null,

    var classType: String? = null,

    var fareApplicationType: String? = null,

    var fareStatus: String? = null,

    var productClass: String? = null,

    var ruleNumber: String? = null,

    var ruleTariff: String? = null,

    var passengerFares: RealmList<PassengerFareAvailability>? = null,

    var travelClassCode: String? = null,

    var isAllotmentMarketFare: Boolean? = null,

    var reference: String? = null
)
