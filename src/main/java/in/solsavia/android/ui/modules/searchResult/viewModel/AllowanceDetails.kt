/*
 * Groups allowance data by fare, with one entry each for lite, saver, flexiplus and super6e.
 */
package `in`.solsavia.android.ui.modules.searchResult.viewModel

data class AllowanceDetails(
    var lite: AllowanceDetailsData,
    var saver: AllowanceDetailsData,
    var flexiplus: AllowanceDetailsData,
    var super6e: AllowanceDetailsData
)
