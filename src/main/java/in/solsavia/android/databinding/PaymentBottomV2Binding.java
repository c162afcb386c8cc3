/*
 * Binds the payment bottom layout: it exposes the root as layout and binds the nested summary
 * layout on construction, while setViewModel only stores the fare summary and does not pass it to
 * paymentSummary.
 */
package in.solsavia.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import fare.FareSummary;
import in.solsavia.android.R;

/** The bottom of the V2 payment screen (its whole layout) with the amount summary. */
public class PaymentBottomV2Binding extends PlainLayoutBinding {
    public final View layout;
    public final PaymentSummaryV2Binding paymentSummary;
    private FareSummary viewModel;

    public PaymentBottomV2Binding(androidx.databinding.DataBindingComponent component, View root) {
        super(component, root);
        layout = root;
        paymentSummary = DataBindingUtil.bind(root.findViewById(R.id.payment_summary));
    }

    public FareSummary getViewModel() { return viewModel; }
    public void setViewModel(FareSummary viewModel) { this.viewModel = viewModel; }
}
