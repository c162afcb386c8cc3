/*
 * Combines change-fee and cancellation-fee lists of FeeFareTypeData with AllowanceDetails and two
 * corporate fees held as plain strings.
 */
package `in`.solsavia.android.ui.modules.searchResult.viewModel

data class SrpFareType(var changeFee :ArrayList<FeeFareTypeData>,
                       var cancellationFee :ArrayList<FeeFareTypeData>,
                       var allowanceDetails :AllowanceDetails,
                       var corporateFareChangeFee:String,
                       var corporateFareCancellationFee:String)
