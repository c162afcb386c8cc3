/*
 * Groups a flight search reply: trip results, a string-keyed map of fares, a currency code and a
 * tax-inclusion flag.
 */
package `in`.solsavia.android.data.remote.searchFlight.result.model

import `in`.solsavia.android.data.local.searchFlights.model.result.response.FlightSearchData
import io.realm.RealmList

/**
 * Every field defaults to null, so an instance built with no arguments is valid.
 */
data class FlightSearchNewResponse(
    var data: FlightSearchData? = null,
    var results: RealmList<Results>? = null,
    var faresAvailable: HashMap<String, FaresAvailableNew>? = null,
    var currencyCode: String? = null,
    var includeTaxesAndFees: Boolean? = null,
    var bundleOffers: String? = null
)
