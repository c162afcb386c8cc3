/*
 * Finds the terms check box and, once handed the payment options' view model, labels it from the
 * string resources and passes every checked change to that model.
 */
package in.solsavia.android.databinding;

import android.widget.CheckBox;

import in.solsavia.android.R;
import in.solsavia.android.ui.modules.bookingDetail.viewModel.PaymentOptionsViewModel;
import util.StringResources;

/** layout_pay_checkbox: the terms box; ticking it accepts the terms. */
public class LayoutPayCheckboxBinding extends PlainLayoutBinding {
    public final CheckBox terms;

    public LayoutPayCheckboxBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
        terms = root.findViewById(R.id.check_terms);
    }

    public void setViewModel(PaymentOptionsViewModel viewModel) {
        terms.setText(StringResources.getString("iAgree"));
        // Each call replaces the box's single checked-change listener, so only the latest model
        // hears the box.
        terms.setOnCheckedChangeListener(viewModel::onTermsCheckedChanged);
    }
}
