/*
 * Looks up the two text views by id when constructed and keeps a view model that is only stored
 * and returned; nothing in this class writes to either text view or reads the model.
 */
package in.solsavia.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;

import in.solsavia.android.R;

/** The airline cash redeemed on the V2 payment screen and the discount it gave. */
public class ItemCashCreditV2Binding extends PlainLayoutBinding {
    public final TextView tvCashRedeemed;
    public final TextView tvCashDiscountApplied;
    /**
     * Null until setViewModel is called; getViewModel returns it as stored.
     */
    private ViewModel viewModel;

    public ItemCashCreditV2Binding(androidx.databinding.DataBindingComponent component, View root) {
        super(component, root);
        tvCashRedeemed = root.findViewById(R.id.tv_cash_redeemed);
        tvCashDiscountApplied = root.findViewById(R.id.tv_cash_discount_applied);
    }

    public ViewModel getViewModel() { return viewModel; }
    public void setViewModel(ViewModel viewModel) { this.viewModel = viewModel; }
}
