package in.solsavia.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import in.solsavia.android.R;

/** The vouchers' part of the V2 payment screen: the amount the applied vouchers redeemed. */
public class AddVoucherLayoutBinding extends PlainLayoutBinding {
    public final VoucherAmountLayoutBinding voucherAmountLayout;

    public AddVoucherLayoutBinding(androidx.databinding.DataBindingComponent component, View root) {
        super(component, root);
        voucherAmountLayout = DataBindingUtil.bind(root.findViewById(R.id.voucher_amount_layout));
    }
}
