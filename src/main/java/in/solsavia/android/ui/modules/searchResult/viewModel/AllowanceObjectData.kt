/*
 * Holds one allowance entry's display fields, with separate values for domestic and international.
 */
package `in`.solsavia.android.ui.modules.searchResult.viewModel

data class AllowanceObjectData(
    var image: String,
    var color: String,
    var textSize: Int,
    var valueDomestic: String,
    var valueInternational: String,
    var title: String,
)
