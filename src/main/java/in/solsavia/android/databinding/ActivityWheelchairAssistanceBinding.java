/*
 * Turns each list emitted by the view model's wheelchair LiveData into one checkbox per
 * availability entry, labelled with the route, the passenger's name and the price. Ticking or
 * unticking a box calls setChosen for its entry, and the apply view's click calls apply(). The
 * root view's Context must be a LifecycleOwner for the observation to start.
 */
package in.solsavia.android.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;

import in.solsavia.android.R;
import in.solsavia.android.data.local.booking.model.ssrs.response.GetSSRPassengersAvailability;
import wheelchair.WheelChairAssistanceViewModel;

public class ActivityWheelchairAssistanceBinding extends PlainLayoutBinding {
    public final LinearLayout layoutWheelchairList;
    public final View buttonWheelchairApply;

    public ActivityWheelchairAssistanceBinding(androidx.databinding.DataBindingComponent component, View root) {
        super(component, root);
        layoutWheelchairList = root.findViewById(R.id.layout_wheelchair_list);
        buttonWheelchairApply = root.findViewById(R.id.button_wheelchair_apply);
    }

    /** A box a wheelchair offer (its journey's route, the passenger by name, the price); apply sends the ticked ones. */
    public void setViewModel(WheelChairAssistanceViewModel viewModel) {
        buttonWheelchairApply.setOnClickListener(v -> viewModel.apply());
        // The cast throws ClassCastException unless the root's context is a LifecycleOwner. Each
        // setViewModel call adds a further observer.
        viewModel.getWheelchairs().observe((LifecycleOwner) getRoot().getContext(), list -> {
            // Clears the old boxes before adding new ones, so a repeated emission does not
            // duplicate rows. The new boxes start unchecked whatever the view model holds as
            // chosen.
            layoutWheelchairList.removeAllViews();
            for (GetSSRPassengersAvailability a : list) {
                CheckBox box = new CheckBox(layoutWheelchairList.getContext());
                // The label joins route, passenger name and price in that order, separated by two
                // spaces each; the name is looked up by the entry's passenger key.
                box.setText(viewModel.getRoute(a) + "  " + viewModel.getPassengerName(a.getPassengerKey()) + "  " + viewModel.getPrice(a));
                // The listener is attached to a box that starts unchecked, so setChosen runs only
                // on the user's ticks, not while the list is being built.
                box.setOnCheckedChangeListener((b, on) -> viewModel.setChosen(a, on));
                layoutWheelchairList.addView(box);
            }
        });
    }
}
