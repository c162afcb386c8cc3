/*
 * Lists one button per journey of the stored booking, each labelled "origin - destination", inside
 * a column added to the root view. Tapping a button launches Home with the search bundle the view
 * model builds from that journey's origin, destination and departure. The view model comes from
 * the activity, so it uses the bundle and "booking_pnr" the screen was opened with.
 */
package changeflight;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;

import changeflightviewmodel.ChangeFlightViewModel;
import in.solsavia.android.R;
import in.solsavia.android.data.local.bookingDetail.model.response.IndigoUserBookingRoute;
import in.solsavia.android.data.local.bookingDetail.model.response.Journey_;
import in.solsavia.android.databinding.FragmentChangeFlightBinding;
import in.solsavia.android.ui.base.BaseFragment;
import in.solsavia.android.ui.base.Navigator;

/** The booking's flights; the one picked is searched again (Home's book tab, its route filled in). */
public class ChangeFlightFragment extends BaseFragment<FragmentChangeFlightBinding, ChangeFlightViewModel> {
    @Override
    protected int getLayout() {
        return R.layout.fragment_change_flight;
    }

    @Override
    protected Class<ChangeFlightViewModel> getViewModelClass() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity's ViewModelProvider gives this fragment the same instance as the rest of
        // the screen.
        viewModel = new ViewModelProvider(requireActivity()).get(ChangeFlightViewModel.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayout column = new LinearLayout(requireContext());
        column.setOrientation(LinearLayout.VERTICAL);
        IndigoUserBookingRoute route = viewModel.getBookingRoute();
        // With no stored booking for the PNR, or no booking inside it, the column stays empty but
        // is still added to the view.
        if (route != null && route.getBooking() != null) {
            for (Journey_ journey : route.getBooking().getJourneys()) {
                // Kept in locals for each pass of the loop, so every listener searches its own
                // journey; a journey from A to B gets the label "A - B".
                String origin = journey.getDesignator().getOrigin(), destination = journey.getDesignator().getDestination();
                Button flight = new Button(requireContext());
                flight.setText(origin + " - " + destination);
                // The departure is passed on as the flight date of the search, along with the
                // booking's PNR.
                flight.setOnClickListener(v -> new Navigator(requireActivity()).launchHome(false, viewModel.searchAgain(origin, destination, journey.getDesignator().getDeparture())));
                column.addView(flight);
            }
        }
        ((ViewGroup) view).addView(column);
    }
}
