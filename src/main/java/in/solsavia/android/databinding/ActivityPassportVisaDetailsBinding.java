/*
 * Finds an expandable list and a scroll view when it is built. setViewModel gives the list a new
 * PassportInfoAdapter built on the PassportInfoViewModel, and sends clicks on the back and save
 * views to onBackClick and onSaveClick.
 */
package in.solsavia.android.databinding;

import android.view.View;
import android.widget.ExpandableListView;

import adapter.PassportInfoAdapter;
import in.solsavia.android.R;
import viewmodel.PassportInfoViewModel;

/** activity_passport_visa_details: the passengers' passport forms (PassportInfoAdapter), back and save. */
public class ActivityPassportVisaDetailsBinding extends PlainLayoutBinding {
    public final ExpandableListView expandAddPassengerNew;
    public final View scrollView;

    public ActivityPassportVisaDetailsBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
        expandAddPassengerNew = root.findViewById(R.id.expand_add_passenger_new);
        scrollView = root.findViewById(R.id.scroll_view);
    }

    public void setViewModel(PassportInfoViewModel viewModel) {
        expandAddPassengerNew.setAdapter(new PassportInfoAdapter(viewModel));
        // The back and save views are looked up on every call rather than kept in fields; if
        // either id is absent from the layout, findViewById returns null and this line throws
        // NullPointerException.
        getRoot().findViewById(R.id.back_button).setOnClickListener(v -> viewModel.onBackClick());
        getRoot().findViewById(R.id.btn_save_passport).setOnClickListener(v -> viewModel.onSaveClick());
    }
}
