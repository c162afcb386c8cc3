package in.solsavia.android.databinding;

import android.view.View;
import android.widget.TextView;

import fare.FareSummary;
import in.solsavia.android.R;

/** The amount left to pay on the V2 payment screen. */
public class PaymentSummaryV2Binding extends PlainLayoutBinding {
    private final TextView payableAmount;
    private FareSummary viewModel;

    public PaymentSummaryV2Binding(androidx.databinding.DataBindingComponent component, View root) {
        super(component, root);
        payableAmount = root.findViewById(R.id.tv_payable_amount);
    }

    public FareSummary getViewModel() { return viewModel; }
    public void setViewModel(FareSummary viewModel) {
        this.viewModel = viewModel;
        payableAmount.setText(viewModel == null ? "" : viewModel.getCurrencySymbol() + viewModel.getPendingAmount());
    }
}
