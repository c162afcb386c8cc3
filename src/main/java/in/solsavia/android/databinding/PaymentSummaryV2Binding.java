/*
 * Shows the fare summary's currency symbol followed by its pending amount, rebuilding the text
 * each time the summary's payableAmount LiveData changes; the observed value itself is ignored.
 */
package in.solsavia.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import fare.FareSummary;
import in.solsavia.android.R;

/** The amount left to pay on the V2 payment screen: it follows the summary's payable amount as it changes. */
public class PaymentSummaryV2Binding extends PlainLayoutBinding {
    private final TextView payableAmount;
    private FareSummary viewModel;
    private final Observer<Double> follow = amount -> showAmount();

    public PaymentSummaryV2Binding(androidx.databinding.DataBindingComponent component, View root) {
        super(component, root);
        payableAmount = root.findViewById(R.id.tv_payable_amount);
    }

    public FareSummary getViewModel() { return viewModel; }
    public void setViewModel(FareSummary viewModel) {
        // Stops following the old summary first, so only one summary ever drives the text.
        if (this.viewModel != null) this.viewModel.payableAmount().removeObserver(follow);
        this.viewModel = viewModel;
        showAmount();
        // The root's context must be a LifecycleOwner such as an activity, or the cast throws.
        if (viewModel != null) viewModel.payableAmount().observe((LifecycleOwner) getRoot().getContext(), follow);
    }

    private void showAmount() {
        // A null summary clears the text; otherwise the symbol and amount are joined with no space
        // between them.
        payableAmount.setText(viewModel == null ? "" : viewModel.getCurrencySymbol() + viewModel.getPendingAmount());
    }
}
