/*
 * Pairs optional fare-type info with the list of allowance entries for that fare.
 */
package `in`.solsavia.android.ui.modules.searchResult.viewModel

import java.util.ArrayList

data class AllowanceDetailsData(
    var info: InfoFareType?,
    var allowance: ArrayList<AllowanceObjectData>
)
