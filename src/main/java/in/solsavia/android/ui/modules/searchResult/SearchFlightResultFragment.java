/*
 * Shows the journeys of the trip being viewed, taken from a view model shared with the host
 * activity. Each time the journeys list emits, a heading is built from the trip header at the
 * current trip index, and one row is added per journey with one button per fare. Tapping a fare
 * only calls selectFare on the view model. When the view model later emits a sold fare, the
 * passengers activity is launched with the passenger mapping, the search request JSON, the sold
 * fare as JSON, the current time, the special fare code and the resident country.
 */
package in.solsavia.android.ui.modules.searchResult;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import java.util.List;

import in.solsavia.android.R;
import in.solsavia.android.data.local.searchFlights.model.result.FlightSearchModel;
import in.solsavia.android.data.local.searchFlights.model.result.TripHeader;
import in.solsavia.android.databinding.FragmentSearchFlightResultBinding;
import in.solsavia.android.databinding.ItemSearchFlightResultBinding;
import in.solsavia.android.ui.base.BaseFragment;
import in.solsavia.android.ui.modules.addPassenger.AddPassengerActivity;
import searchresult.SearchFlightResultViewModel;
import util.DateUtils;
import utils.CollectionUtils;
import utils.JsonUtils;

/** The results list of the trip shown: a row a journey with a button a fare family; the sold fare opens the passengers. */
public class SearchFlightResultFragment extends BaseFragment<FragmentSearchFlightResultBinding, SearchFlightResultViewModel> {

    @Override
    protected int getLayout() {
        return R.layout.fragment_search_flight_result;
    }

    /** None of its own: it shows the results screen's view model. */
    @Override
    protected Class<SearchFlightResultViewModel> getViewModelClass() {
        // Null here is deliberate: the shared view model is assigned by hand in onViewCreated.
        return null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity, so this fragment gets the same instance the activity and its
        // other fragments use. It must be assigned before the two observers below, because both of
        // them read it.
        viewModel = new ViewModelProvider(requireActivity()).get(SearchFlightResultViewModel.class);
        // Each emission rebuilds the whole list rather than patching it.
        viewModel.getJourneys().observe(getViewLifecycleOwner(), this::showJourneys);
        // The passengers page reads the special fare (MEDICAL, LTC, vax ...) under its "show close" extra.
        viewModel.getFareSold().observe(getViewLifecycleOwner(), sold -> AddPassengerActivity.launch(requireContext(),
                viewModel.getPassengerMappingJson(), viewModel.getSearchData().getSearchFlightRequestJson(), JsonUtils.toJson(sold),
                DateUtils.now(), viewModel.getSearchData().getSpecialFareCode(), sold.getPassengers() == null ? null : sold.getPassengers().getResidentCountry()));
    }

    /**
     * Rebuilds the screen from journeys, the emitted list. The heading comes from the view model's
     * own headers and trip index, not from the list.
     */
    private void showJourneys(List<FlightSearchModel> journeys) {
        List<TripHeader> headers = viewModel.getHeaders();
        if (!headers.isEmpty()) {
            // The trip index must be below the header count, or get throws
            // IndexOutOfBoundsException. For example, a return trip with two headers and trip
            // index 1 shows the second header.
            TripHeader header = headers.get(viewModel.getTripIndex());
            binding.textResultTrip.setText(header.getOrigin() + " - " + header.getDestination() + "  " + header.getJournyDate());
        }
        // Clearing first keeps a second emission from stacking a second copy of every row.
        binding.layoutFlightList.removeAllViews();
        LayoutInflater inflater = getLayoutInflater();
        for (FlightSearchModel journey : journeys) {
            // Inflated without attaching so the row can be filled before it is added below.
            ItemSearchFlightResultBinding item = ItemSearchFlightResultBinding.inflate(inflater, binding.layoutFlightList, false);
            item.textFlightInfo.setText(journey.getmDeptTime() + " - " + journey.getmArriveTime() + "  " + journey.getmStopType());
            for (SearchFlightResultViewModel.Fare fare : SearchFlightResultViewModel.getFares(journey)) {
                Button button = new Button(requireContext());
                button.setText(fare.name + " " + CollectionUtils.formatAmount(viewModel.getCurrencyCode(), fare.price));
                // Each lambda captures the journey and fare of its own loop pass, so every button
                // selects its own fare.
                button.setOnClickListener(v -> viewModel.selectFare(journey, fare));
                item.layoutFares.addView(button);
            }
            binding.layoutFlightList.addView(item.getRoot());
        }
    }
}
