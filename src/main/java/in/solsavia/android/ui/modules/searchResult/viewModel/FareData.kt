/*
 * Holds one fare row: a key with separate domestic and international string values.
 */
package `in`.solsavia.android.ui.modules.searchResult.viewModel

data class FareData(var key :String,
                    var valueDomestic :String,
                    var valueInternational :String)
