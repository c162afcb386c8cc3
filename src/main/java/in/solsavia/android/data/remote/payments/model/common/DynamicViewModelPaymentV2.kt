/*
 * Pairs a LinearLayout with a PaymentOptionsViewModelV2; both fields start null and can only be
 * set after construction.
 */
package `in`.solsavia.android.data.remote.payments.model.common

import android.widget.LinearLayout
import `in`.solsavia.android.ui.modules.paymentV2.viewModel.PaymentOptionsViewModelV2

class DynamicViewModelPaymentV2(
) {
    var linearLayout: LinearLayout? = null
    var paymentOptionsViewModelV2: PaymentOptionsViewModelV2? = null
}
