/*
 * Builds one check box per passenger of the booking, each adding or removing that passenger's key
 * in the view model's split request, plus a button that asks the view model to split against the
 * passenger count. When the view model reports the new record locator, a toast shows it and the
 * activity finishes.
 */
package splitpnr;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import in.solsavia.android.R;
import in.solsavia.android.data.local.bookingDetail.model.response.IndigoUserBookingRoute;
import in.solsavia.android.data.local.bookingDetail.model.response.Passenger;
import in.solsavia.android.databinding.FragmentSplitpnrBinding;
import in.solsavia.android.ui.base.BaseFragment;
import splitpnrviewmodel.SplitPNRViewModel;
import util.StringResources;

/** The booking's passengers, to pick those split off; once the split is made its new PNR is shown and the screen closes. */
public class SplitPNRFragment extends BaseFragment<FragmentSplitpnrBinding, SplitPNRViewModel> {
    @Override
    protected int getLayout() {
        return R.layout.fragment_splitpnr;
    }

    @Override
    protected Class<SplitPNRViewModel> getViewModelClass() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so every fragment of this activity that asks for this class
        // shares one instance and its picks; onViewCreated relies on it being set here.
        viewModel = new ViewModelProvider(requireActivity()).get(SplitPNRViewModel.class);
        // The tab screen has no view model of its own: the booking comes with the fragment's arguments.
        if (getArguments() != null) viewModel.onFirsTimeUiCreate(getArguments());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayout column = new LinearLayout(requireContext());
        column.setOrientation(LinearLayout.VERTICAL);
        IndigoUserBookingRoute route = viewModel.getBookingRoute();
        // This is 0 when the route or its booking is missing: no boxes are built then, and
        // split(0) never passes. With 3 passengers, picking 1 or 2 passes, while picking all 3
        // fails.
        int count = route == null || route.getBooking() == null ? 0 : route.getBooking().getPassengers().size();
        if (count > 0) {
            for (Passenger passenger : route.getBooking().getPassengers()) {
                CheckBox box = new CheckBox(requireContext());
                box.setText(passenger.getName());
                box.setOnCheckedChangeListener((b, checked) -> viewModel.selectPassenger(passenger.getKey(), checked));
                column.addView(box);
            }
        }
        Button split = new Button(requireContext());
        split.setText(StringResources.getString("splitPnr"));
        // count is captured once here, so the check always uses the passenger total from view
        // creation.
        split.setOnClickListener(v -> viewModel.split(count));
        column.addView(split);
        ((ViewGroup) view).addView(column);
        viewModel.getSplitDone().observe(getViewLifecycleOwner(), newPnr -> {
            Toast.makeText(requireContext(), StringResources.getString("splitPnrSuccess") + " " + newPnr, Toast.LENGTH_LONG).show();
            // Ends the whole activity, not just this fragment.
            requireActivity().finish();
        });
    }
}
