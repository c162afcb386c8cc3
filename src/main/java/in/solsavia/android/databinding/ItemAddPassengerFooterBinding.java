/*
 * Finds the continue button in the root when constructed and, once setViewModel is called,
 * forwards its clicks to AddPassengerViewModel.onContinue; inflate builds a detached instance from
 * item_add_passenger_footer, and the click forwarding exists only after setViewModel runs.
 */
package in.solsavia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import in.solsavia.android.R;
import addpassenger.AddPassengerViewModel;

public class ItemAddPassengerFooterBinding extends PlainLayoutBinding {
    public final View buttonContinue;

    public ItemAddPassengerFooterBinding(androidx.databinding.DataBindingComponent component, View root) {
        super(component, root);
        buttonContinue = root.findViewById(R.id.button_continue);
    }

    public static ItemAddPassengerFooterBinding inflate(LayoutInflater inflater) {
        // No parent and attachToParent false, so the caller must add the root view itself.
        return DataBindingUtil.inflate(inflater, R.layout.item_add_passenger_footer, null, false);
    }

    public void setViewModel(AddPassengerViewModel viewModel) {
        buttonContinue.setOnClickListener(v -> viewModel.onContinue());
    }
}
