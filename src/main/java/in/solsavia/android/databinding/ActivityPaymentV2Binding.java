/*
 * Binds the included payment_bottom view as a nested binding of its own and keeps a FareSummary.
 * setViewModel only stores the FareSummary and refreshes no view; getViewModel returns it, or null
 * before the first set.
 */
package in.solsavia.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import fare.FareSummary;
import in.solsavia.android.R;

/** The V2 payment screen: its pages' frame and the bottom with the amount. */
public class ActivityPaymentV2Binding extends PlainLayoutBinding {
    public final PaymentBottomV2Binding paymentBottom;
    private FareSummary viewModel;

    public ActivityPaymentV2Binding(androidx.databinding.DataBindingComponent component, View root) {
        super(component, root);
        paymentBottom = DataBindingUtil.bind(root.findViewById(R.id.payment_bottom));
    }

    public FareSummary getViewModel() { return viewModel; }
    public void setViewModel(FareSummary viewModel) { this.viewModel = viewModel; }
}
