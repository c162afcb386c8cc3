/*
 * Rebuilds a checkbox for each journey of the loaded booking, each one ticked when its journey key
 * is already selected, followed by the review button.
 */
package cancelflight;

import android.widget.CheckBox;

import in.solsavia.android.R;
import in.solsavia.android.data.local.bookingDetail.model.response.IndigoUserBookingRoute;
import in.solsavia.android.data.local.bookingDetail.model.response.Journey_;
import in.solsavia.android.databinding.FragmentCancelFlightBinding;

/** The booking's flights, to pick those to cancel, then on to their review. */
public class CancelFlightFragment extends CancelFlightStep<FragmentCancelFlightBinding> {
    @Override
    protected int getLayout() {
        return R.layout.fragment_cancel_flight;
    }

    @Override
    public void refresh() {
        // Clearing first lets refresh run again without doubling the rows; without a booking only
        // the review button is shown.
        column.removeAllViews();
        IndigoUserBookingRoute route = viewModel.getBookingRoute();
        if (route != null && route.getBooking() != null) {
            for (Journey_ journey : route.getBooking().getJourneys()) {
                CheckBox box = new CheckBox(requireContext());
                box.setText(journey.getDesignator().getOrigin() + " - " + journey.getDesignator().getDestination());
                box.setChecked(viewModel.getSelectedJourneys().contains(journey.getJourneyKey()));
                // The listener is set after setChecked, so restoring the tick does not call
                // selectJourney.
                box.setOnCheckedChangeListener((b, checked) -> viewModel.selectJourney(journey.getJourneyKey(), checked));
                column.addView(box);
            }
        }
        button("review", v -> viewModel.onReview());
    }
}
