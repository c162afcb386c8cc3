/*
 * Shows how many flights are picked and the bundle's "booking_amount", with a button that starts
 * the cancellation. It listens to the shared view model's review events to step back or to close
 * the activity.
 */
package cancelflight;

import android.os.Bundle;
import android.view.View;

import cancelflightviewmodel.CancelFlightViewModel;
import in.solsavia.android.R;
import in.solsavia.android.databinding.FragmentReviewFlightBinding;
import util.StringResources;

/** The flights picked and the booking's amount; cancelling them ends the screen. */
public class ReviewFlightFragment extends CancelFlightStep<FragmentReviewFlightBinding> {
    @Override
    protected int getLayout() {
        return R.layout.fragment_review_flight;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tied to the view's lifecycle, so the observer goes when the view is destroyed;
        // EVENT_BACK pops this step, and EVENT_CANCELLED returns RESULT_OK to the caller and
        // finishes the activity.
        viewModel.getReviewEvent().observe(getViewLifecycleOwner(), event -> {
            if (event == null) return;
            if (event == CancelFlightViewModel.EVENT_BACK) getParentFragmentManager().popBackStack();
            else if (event == CancelFlightViewModel.EVENT_CANCELLED) {
                requireActivity().setResult(android.app.Activity.RESULT_OK);
                requireActivity().finish();
            }
        });
    }

    @Override
    public void refresh() {
        column.removeAllViews();
        text(StringResources.getString("flightsToCancel") + ": " + viewModel.getSelectedJourneys().size());
        // Bundle.getDouble gives 0.0 when "booking_amount" was never put into the bundle.
        text(StringResources.getString("bookingAmount") + ": " + viewModel.getBundle().getDouble("booking_amount"));
        button("cancelFlight", v -> viewModel.cancelFlights());
    }
}
