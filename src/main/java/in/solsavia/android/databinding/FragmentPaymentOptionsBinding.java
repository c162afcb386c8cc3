/*
 * Exposes the expandable payment-options list and the pay button found in the root view.
 */
package in.solsavia.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;

import in.solsavia.android.R;

public class FragmentPaymentOptionsBinding extends PlainLayoutBinding {
    public final ExpandableListView listPaymentOptions;
    public final Button buttonPay;

    /**
     * Both views come from fixed ids; a layout lacking either leaves that field null.
     */
    public FragmentPaymentOptionsBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
        listPaymentOptions = root.findViewById(R.id.list_payment_options);
        buttonPay = root.findViewById(R.id.button_pay_options);
    }
}
