/*
 * Shows a voucher title and amount. The title text is looked up by key through StringResources,
 * and the amount is shown as given.
 */
package in.solsavia.android.databinding;

import android.view.View;
import android.widget.TextView;

import in.solsavia.android.R;
import util.StringResources;

/** A title (a text key) and an amount. */
public class VoucherAmountLayoutBinding extends PlainLayoutBinding {
    private final TextView title;
    private final TextView amount;

    public VoucherAmountLayoutBinding(androidx.databinding.DataBindingComponent component, View root) {
        super(component, root);
        title = root.findViewById(R.id.tv_voucher_amount_title);
        amount = root.findViewById(R.id.tv_voucher_amount);
    }

    /**
     * Takes a key, not display text, and looks it up again each time it is set.
     */
    public void setTitleKey(String key) { title.setText(StringResources.getString(key)); }
    public void setAmount(String value) { amount.setText(value); }
}
