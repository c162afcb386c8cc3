/*
 * Keyed list of bag options, looked up by type label with a Saver fallback.
 */
package `in`.solsavia.android.data.local.bookingDetail.model.baggageModel

data class BaggageCategory(
    val key: String,
    val bagInfo: List<BagInfoModel>
) {
    /**
     * The first option whose labels include "Saver", or null when there is none.
     */
    val defaultBag: BagInfoModel?
     get() {
         bagInfo.forEach {
             if (it.type.contains("Saver"))
                 return it
         }
         return null
     }
    /**
     * Returns the first option listing type; with no match, it falls back to defaultBag, which may
     * be null.
     */
    fun getBagInfo(type:String): BagInfoModel?{
        bagInfo.forEach {
            if (it.type.contains(type))
                return it
        }
        return defaultBag
    }
}
