package in.solsavia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import in.solsavia.android.R;

/** The footer of the payment options list. */
public class PaymentOptionsFooterBinding extends PlainLayoutBinding {
    public PaymentOptionsFooterBinding(androidx.databinding.DataBindingComponent component, View root) {
        super(component, root);
    }

    public static PaymentOptionsFooterBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.payment_options_footer, null, false);
    }
}
