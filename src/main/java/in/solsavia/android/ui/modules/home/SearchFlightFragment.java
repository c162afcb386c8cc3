package in.solsavia.android.ui.modules.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.solsavia.android.R;
import in.solsavia.android.data.local.bookFlight.model.CitySelector;
import in.solsavia.android.data.local.bookFlight.model.FlightSearchInfoModel;
import in.solsavia.android.data.local.bookFlight.model.ItemsBookFlight;
import in.solsavia.android.data.local.bookFlight.model.PassengerCount;
import in.solsavia.android.databinding.BookFlightFragmentBinding;
import in.solsavia.android.ui.base.BaseFragment;
import in.solsavia.android.ui.modules.home.viewModel.SearchFlightViewModel;
import in.solsavia.android.ui.modules.searchResult.SearchFlightResultActivity;

/** Home's Book tab: the search form; a stored search opens the results. */
public class SearchFlightFragment extends BaseFragment<BookFlightFragmentBinding, SearchFlightViewModel> {

    @Override
    protected int getLayout() {
        return R.layout.book_flight_fragment;
    }

    @Override
    protected Class<SearchFlightViewModel> getViewModelClass() {
        return SearchFlightViewModel.class;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.buttonSearchFlight.setOnClickListener(v -> viewModel.search());
        viewModel.getSearchDone().observe(getViewLifecycleOwner(), data ->
                startActivity(new Intent(requireContext(), SearchFlightResultActivity.class).putExtra(SearchFlightViewModel.EXTRA_SEARCH, data)));
        showSearch();
    }

    public void setFlightSearchInfo(FlightSearchInfoModel model) {
        viewModel.setFlightSearchInfo(model);
        showSearch();
    }

    /** The travellers of the search on the form; null before one is set. */
    public PassengerCount getPassengerCount() {
        FlightSearchInfoModel m = viewModel == null ? null : viewModel.getFlightSearchInfo();
        if (m == null) return null;
        PassengerCount count = new PassengerCount();
        count.setCounts(m.getAdultCount(), m.getSeniorCt(), m.getChildCount(), m.getInfantCount(), m.getAdultExtraSeatCount(),
                m.getChildExtraSeatCount(), m.getAdultTripleSeatCount(), m.getChildTripleSeatCount(), m.getSeniorCtExtraSeat(), m.getSeniorCtTripleSeat());
        return count;
    }

    private void showSearch() {
        FlightSearchInfoModel m = viewModel.getFlightSearchInfo();
        if (binding == null || m == null || m.getItemsBookFlights() == null) return;
        StringBuilder route = new StringBuilder();
        for (ItemsBookFlight item : m.getItemsBookFlights()) {
            CitySelector c = item.getSelectedCitySelector();
            route.append(c.getFromCityCode()).append(" - ").append(c.getToCityCode()).append("  ").append(item.getStartDate()).append('\n');
        }
        binding.textSearchRoute.setText(route.toString().trim());
        binding.textSearchPassengers.setText(viewModel.passengerText.get());
    }
}
