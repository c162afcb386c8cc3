/*
 * Describes one trip date, with its journeys grouped in a map from a string key to lists of
 * journeys.
 */
package `in`.solsavia.android.data.remote.searchFlight.result.model

data class Trips(
    var multipleOriginStations: Boolean? = null,
    var multipleDestinationStations: Boolean? = null,
    var date: String? = null,
    var journeysAvailableByMarket: HashMap<String, ArrayList<JourneysAvailableByMarketItem>>? = null
)
