/*
 * Mutable holder for one availability detail; every field is nullable and defaults to null, so it
 * can be built with no arguments.
 */
package `in`.solsavia.android.data.remote.searchFlight.result.model

data class Details(
    var availableCount: Int? = null,

    var status: Int? = null,

    var reference: String? = null,

    var serviceBundleSetCode: String? = null,

    var bundleReferences: String? = null,

    var ssrReferences: String? = null
)
