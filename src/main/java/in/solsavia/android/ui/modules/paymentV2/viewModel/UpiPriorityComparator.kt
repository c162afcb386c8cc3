/*
 * Orders UPI list items by ascending priority, comparing the priority values with compareTo, so
 * lower values come first.
 */
package `in`.solsavia.android.ui.modules.paymentV2.viewModel

import `in`.solsavia.android.data.remote.payments.model.dortarixUpiAppSupportList.UpiListItem

internal object UpiPriorityComparator : (UpiListItem, UpiListItem) -> Int {
    override fun invoke(upi1: UpiListItem, upi2: UpiListItem): Int {
        return upi1.priority.compareTo(upi2.priority)
    }
}
