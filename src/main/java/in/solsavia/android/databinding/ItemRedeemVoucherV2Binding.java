/*
 * Finds the redeemed, code and balance text views at construction. It also keeps a view model and
 * a voucher, which callers store and read back through plain getters and setters.
 */
package in.solsavia.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;

import in.solsavia.android.R;
import in.solsavia.android.data.remote.payments.model.voucher.response.Data;

/** A voucher applied on the V2 payment screen: what it redeemed, its code and its balance. */
public class ItemRedeemVoucherV2Binding extends PlainLayoutBinding {
    public final TextView tvVoucherRedeemed;
    public final TextView tvVoucherCode;
    public final TextView tvVoucherBalance;
    /**
     * This field and voucher are only set and returned as they are. Setting either one changes no
     * text view, so callers fill the three public text views themselves.
     */
    private ViewModel viewModel;
    private Data voucher;

    public ItemRedeemVoucherV2Binding(androidx.databinding.DataBindingComponent component, View root) {
        super(component, root);
        tvVoucherRedeemed = root.findViewById(R.id.tv_voucher_redeemed);
        tvVoucherCode = root.findViewById(R.id.tv_voucher_code);
        tvVoucherBalance = root.findViewById(R.id.tv_voucher_balance);
    }

    public ViewModel getViewModel() { return viewModel; }
    public void setViewModel(ViewModel viewModel) { this.viewModel = viewModel; }
    public Data getVoucher() { return voucher; }
    public void setVoucher(Data voucher) { this.voucher = voucher; }
}
