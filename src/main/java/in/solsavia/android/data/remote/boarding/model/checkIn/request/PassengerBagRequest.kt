/*
 * Holds one passenger's bag details and renders them as a brace-delimited key:value string.
 */
package `in`.solsavia.android.data.remote.boarding.model.checkIn.request

data class PassengerBagRequest(
    val bagCount: Int,
    val iataIdentifier: String = "",
    val limitedReleaseTag: Boolean = false,
    val weightType: String = "Default",
    val weight: Int = 0
) {
    /**
     * Passes two literal quote characters as iataIdentifier, so toString, which adds no quotes of
     * its own, emits iataIdentifier:"".
     */
    constructor(bagCount: Int) : this(bagCount, "\"\"", false, "Default", 0)
    override fun toString(): String {
        return "{bagCount:$bagCount,iataIdentifier:$iataIdentifier,limitedReleaseTag:$limitedReleaseTag,weightType:$weightType,weight:$weight}"
    }
}
