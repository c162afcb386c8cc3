/*
 * Holds the automatic promo flag, a nullable code and a nullable sale list, all mutable.
 */
package `in`.solsavia.android.ui.modules.home.viewModel

import java.util.ArrayList

data class AutomaticPromoData(
    var isAutomaticPromocodeEnabled: Boolean,
    var automaticPromocode: String?,
    var displaySaleList: ArrayList<String>?
)
