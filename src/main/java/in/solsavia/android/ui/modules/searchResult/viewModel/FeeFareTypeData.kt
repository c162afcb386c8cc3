/*
 * Bundles a type label and a message with a mutable list of FareData rows.
 */
package `in`.solsavia.android.ui.modules.searchResult.viewModel

data class FeeFareTypeData(var type :String,var message :String,var fare :ArrayList<FareData>)
