/*
 * Wraps the footer of the payment options list: inflate creates the binding, the constructor binds
 * the nested terms check box, and setting variable 1053 forwards the view model to that check box.
 */
package in.solsavia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import in.solsavia.android.R;
import in.solsavia.android.ui.modules.bookingDetail.viewModel.PaymentOptionsViewModel;

/** The footer of the payment options list: the terms box. */
public class PaymentOptionsFooterBinding extends PlainLayoutBinding {
    public final LayoutPayCheckboxBinding payCheckbox;

    public PaymentOptionsFooterBinding(androidx.databinding.DataBindingComponent component, View root) {
        super(component, root);
        payCheckbox = DataBindingUtil.bind(root.findViewById(R.id.pay_checkbox));
    }

    public static PaymentOptionsFooterBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller must add the root to a view
        // hierarchy itself.
        return DataBindingUtil.inflate(inflater, R.layout.payment_options_footer, null, false);
    }

    /** 1053: the payment options' view model. */
    @Override
    public boolean setVariable(int variableId, Object value) {
        // Any other id is refused with false and nothing changes; a value that is not a
        // PaymentOptionsViewModel fails the cast with ClassCastException.
        if (variableId != 1053) return false;
        payCheckbox.setViewModel((PaymentOptionsViewModel) value);
        return true;
    }
}
