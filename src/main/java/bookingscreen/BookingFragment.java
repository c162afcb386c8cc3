/*
 * Shows the booking held by the activity-wide BookingDetailViewModel as one text block, with a
 * Modify button and a container holding PassengersDetailsFragment. The views are built in code and
 * added to the inflated root, and the text is redrawn whenever the booking route changes;
 * EVENT_CLOSE finishes the activity. The container's generated id is saved with the state, so
 * after recreation the restored child fragment finds its container again. Change-flight and the
 * action sheet act only once a booking is loaded.
 */
package bookingscreen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import bookingdetail.BookingActionsSheet;
import bookingdetail.BookingDetailViewModel;
import in.solsavia.android.R;
import in.solsavia.android.data.local.bookingDetail.model.response.Booking;
import in.solsavia.android.data.local.bookingDetail.model.response.IndigoUserBookingRoute;
import in.solsavia.android.data.local.bookingDetail.model.response.Journey_;
import in.solsavia.android.databinding.FragmentPostPaymentBinding;
import in.solsavia.android.ui.base.BaseFragment;
import in.solsavia.android.ui.modules.bookingDetail.PassengersDetailsFragment;
import in.solsavia.android.ui.modules.editBooking.changeFlight.ChangeFlightActivity;
import util.StringResources;

/**
 * The booking details: PNR, status, route, passengers and fare of the booking the screen's BookingDetailViewModel holds,
 * its Modify button, which opens the BookingActionsSheet, and its passengers (PassengersDetailsFragment).
 */
public class BookingFragment extends BaseFragment<FragmentPostPaymentBinding, BookingDetailViewModel> {
    private final ActionHandler actionHandler = new ActionHandler();
    private TextView details;
    /**
     * Stays NO_ID until onViewCreated picks an id, either the one saved in the state or a freshly
     * generated one.
     */
    private int passengersId = View.NO_ID;

    /** The booking's actions that the fragment carries out itself. */
    public class ActionHandler {
        /** Opens the change-flight search for this booking. */
        public void onChangeFlight() {
            IndigoUserBookingRoute route = viewModel.getBookingRoute().getValue();
            // Without a loaded booking nothing opens; the PNR goes to the change-flight screen as
            // the booking_pnr extra.
            if (route == null || route.getBooking() == null) return;
            startActivity(new Intent(requireContext(), ChangeFlightActivity.class)
                    .putExtra("booking_pnr", route.getBooking().getRecordLocator()));
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_post_payment;
    }

    @Override
    protected Class<BookingDetailViewModel> getViewModelClass() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the base class's viewModel with the one scoped to the activity, so this
        // fragment shares the booking and events with the activity and any other fragment that
        // asks the activity's provider.
        viewModel = new ViewModelProvider(requireActivity()).get(BookingDetailViewModel.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayout column = new LinearLayout(requireContext());
        column.setOrientation(LinearLayout.VERTICAL);
        details = new TextView(requireContext());
        Button modify = new Button(requireContext());
        modify.setText(StringResources.getString("modifyBooking"));
        modify.setOnClickListener(v -> showActions());
        column.addView(details);
        column.addView(modify);
        FrameLayout passengers = new FrameLayout(requireContext());
        if (savedInstanceState != null) passengersId = savedInstanceState.getInt("passengersId", passengersId);
        if (passengersId == View.NO_ID) passengersId = View.generateViewId();
        passengers.setId(passengersId);
        column.addView(passengers);
        // The passengers fragment is added only on a first creation. After recreation the child
        // fragment manager restores it into the container with the saved id, and adding it again
        // would give two.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction().add(passengers.getId(), new PassengersDetailsFragment()).commit();
        }
        ((ViewGroup) view).addView(column);
        // Observing with the view's lifecycle stops updates once the view is destroyed, so show
        // never writes to a TextView from an old view.
        viewModel.getBookingRoute().observe(getViewLifecycleOwner(), this::show);
        viewModel.getTriggerEventToView().observe(getViewLifecycleOwner(), event -> {
            if (event != null && event == BookingDetailViewModel.EVENT_CLOSE) requireActivity().finish();
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("passengersId", passengersId);
    }

    private void show(IndigoUserBookingRoute route) {
        Booking booking = route == null ? null : route.getBooking();
        if (booking == null) return;
        // The lines are the PNR, the status text looked up by key, the route, the passenger count
        // and then the fare. Locale.US fixes a dot decimal, so currency INR and amount 1234.5 give
        // INR 1234.50.
        details.setText(booking.getRecordLocator() + "\n" + StringResources.getString(booking.getInfo() == null ? "" : booking.getInfo().getStatus())
                + "\n" + route(booking) + "\n" + booking.getPassengers().size() + " " + StringResources.getString("passengers")
                + "\n" + StringResources.getString("totalFare") + " " + String.format(java.util.Locale.US, "%s %.2f", booking.getCurrencyCode(), booking.getTotalBookingAmount()));
    }

    /** The route of the booking's upcoming journey ("DEL - BOM"); empty without journeys. */
    public static String route(Booking booking) {
        Journey_ journey = booking.getUpcomingJourney();
        return journey == null ? "" : journey.getDesignator().getOrigin() + " - " + journey.getDesignator().getDestination();
    }

    /** The action sheet of the booking shown, once it is loaded. */
    public void showActions() {
        IndigoUserBookingRoute route = viewModel.getBookingRoute().getValue();
        if (route != null && route.getBooking() != null) {
            // The sheet reports the chosen action to the activity, not to this fragment, because
            // it looks for a Listener on getActivity().
            BookingActionsSheet.newInstance(route.getBooking().getRecordLocator()).show(getParentFragmentManager(), "BookingActionsSheet");
        }
    }

    public ActionHandler getActionHandler() {
        return actionHandler;
    }
}
