package in.solsavia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import in.solsavia.android.R;

/** The header of the payment options list. */
public class PaymentOptionsHeaderBinding extends PlainLayoutBinding {
    public PaymentOptionsHeaderBinding(androidx.databinding.DataBindingComponent component, View root) {
        super(component, root);
    }

    public static PaymentOptionsHeaderBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.payment_options_header, null, false);
    }
}
