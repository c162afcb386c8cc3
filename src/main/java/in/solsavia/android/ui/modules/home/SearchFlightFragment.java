/*
 * Holds the flight search form: a trip type spinner, From and To spinners filled from the stored
 * stations, and text fields for dates, travellers and promo code. The search button copies the
 * form into the view model's search model (readForm) and asks the view model to search; when the
 * view model reports the search done, the results activity opens with that data. A search set from
 * outside (setFlightSearchInfo) fills the form back through showSearch. The station list and the
 * spinners share positions; when no stations are stored, the app loader runs and the lists fill in
 * its callback.
 */
package in.solsavia.android.ui.modules.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import in.solsavia.android.R;
import in.solsavia.android.data.local.bookFlight.model.CitySelector;
import in.solsavia.android.data.local.bookFlight.model.FlightSearchInfoModel;
import in.solsavia.android.data.local.bookFlight.model.ItemsBookFlight;
import in.solsavia.android.data.local.bookFlight.model.PassengerCount;
import in.solsavia.android.data.local.resources.StationDao;
import in.solsavia.android.data.local.resources.model.station.response.Station;
import in.solsavia.android.databinding.BookFlightFragmentBinding;
import in.solsavia.android.network.ApiClientProvider;
import in.solsavia.android.ui.base.BaseFragment;
import in.solsavia.android.ui.modules.home.viewModel.SearchFlightViewModel;
import in.solsavia.android.ui.modules.searchResult.SearchFlightResultActivity;
import org.joda.time.LocalDate;
import startup.AppInitializer;
import util.StringResources;
import util.StringUtils;
import utils.BookingConstants;

/** Home's Book tab: the search form (trip type, stations, dates, travellers, promo code); a search, entered or stored, opens the results. */
public class SearchFlightFragment extends BaseFragment<BookFlightFragmentBinding, SearchFlightViewModel> {
    /**
     * Kept in the same order as the spinners' entries, because station() turns a spinner position
     * into an index into this list.
     */
    private List<Station> stations = new ArrayList<>();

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
        binding.buttonSearchFlight.setOnClickListener(v -> {
            // The form is read first because search validates and sends only what is in the view
            // model's model.
            readForm();
            viewModel.search();
        });
        showStations();
        // None stored yet (no sign-in has loaded them): the app's own loader fetches them, and the lists fill when they arrive.
        if (stations.isEmpty()) AppInitializer.init(requireActivity().getApplication(), ApiClientProvider.getClient(requireContext()), () -> {
            // The callback does nothing once there is no binding to fill.
            if (binding == null) return;
            showStations();
            // Showing the search again after the stations arrive lets its From and To codes find
            // their spinner positions, which could not be matched while the list was empty.
            showSearch();
        });
        // Position 0 is one way and position 1 is round trip; readForm maps the position through
        // getTripType, and showSearch selects 1 for a round trip.
        binding.spinnerTripType.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_item,
                new String[]{StringResources.getString("oneWayWithSpace"), StringResources.getString("roundTripWithSpace")}));
        binding.editDepartureDate.setHint(StringResources.getString("departureHint"));
        binding.editReturnDate.setHint(StringResources.getString("returnHint"));
        binding.editAdults.setHint(StringResources.getString("adults"));
        binding.editChildren.setHint(StringResources.getString("children"));
        binding.editInfants.setHint(StringResources.getString("infants"));
        binding.editPromoCode.setHint(StringResources.getString("promoCode"));
        // The data sent is the intent data the view model built for this search, put under
        // EXTRA_SEARCH for the results screen.
        viewModel.getSearchDone().observe(getViewLifecycleOwner(), data ->
                startActivity(new Intent(requireContext(), SearchFlightResultActivity.class).putExtra(SearchFlightViewModel.EXTRA_SEARCH, data)));
        // Fills the form if the view model already holds a search; otherwise showSearch returns at
        // once.
        showSearch();
    }

    /** The stored stations in the From and To lists. */
    private void showStations() {
        // Replaces the list, then rebuilds both adapters from it so positions stay aligned; each
        // entry reads the code, two spaces, then the full name.
        stations = StationDao.getInstance().getAllStations();
        List<String> names = new ArrayList<>();
        for (Station station : stations) names.add(station.getStationCode() + "  " + station.getFullName());
        binding.spinnerFrom.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_item, names));
        binding.spinnerTo.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_item, names));
    }

    public void setFlightSearchInfo(FlightSearchInfoModel model) {
        viewModel.setFlightSearchInfo(model);
        showSearch();
    }

    /** The travellers of the search on the form; null before one is set. */
    public PassengerCount getPassengerCount() {
        // Gives null both when the fragment has no view model yet and when no search is set.
        FlightSearchInfoModel m = viewModel == null ? null : viewModel.getFlightSearchInfo();
        if (m == null) return null;
        PassengerCount count = new PassengerCount();
        // Ten counts are copied from the search: adults, seniors, children and infants, then the
        // extra and triple seat counts.
        count.setCounts(m.getAdultCount(), m.getSeniorCt(), m.getChildCount(), m.getInfantCount(), m.getAdultExtraSeatCount(),
                m.getChildExtraSeatCount(), m.getAdultTripleSeatCount(), m.getChildTripleSeatCount(), m.getSeniorCtExtraSeat(), m.getSeniorCtTripleSeat());
        return count;
    }

    /** The form into the search: trip type, the stations picked (else the search's own), dates, travellers and promo code. */
    private void readForm() {
        // Reusing the held model keeps what the form does not show, such as seniors, extra seats
        // and the special fare code.
        FlightSearchInfoModel m = viewModel.getFlightSearchInfo() != null ? viewModel.getFlightSearchInfo() : new FlightSearchInfoModel();
        BookingConstants.TripType type = BookingConstants.TripType.getTripType(binding.spinnerTripType.getSelectedItemPosition());
        Station from = station(binding.spinnerFrom), to = station(binding.spinnerTo);
        // With no earlier trip the cities start empty, so validate rejects the search unless both
        // spinners resolve to stations below.
        CitySelector cities = m.getItemsBookFlights() == null || m.getItemsBookFlights().isEmpty() ? new CitySelector("", "", "", "", false)
                : m.getItemsBookFlights().get(0).getSelectedCitySelector();
        // Both spinners must resolve to stations; with an empty station list they give null, and
        // the previous cities are kept.
        if (from != null && to != null) {
            StationDao dao = StationDao.getInstance();
            cities = new CitySelector(from.getFullName(), from.getStationCode(), to.getFullName(), to.getStationCode(),
                    !dao.isIndianFlight(from.getStationCode()) || !dao.isIndianFlight(to.getStationCode()));
            // Currency and country come from the origin station, and the country only when that
            // station has location details.
            m.setCurrency(from.getCurrencyCode());
            if (from.getLocationDetails() != null) m.setCountryCode(from.getLocationDetails().getCountryCode());
        }
        m.setTripType(type);
        // Always a single trip, replacing any list held before; the return date is read only for a
        // round trip, so a date typed for a one-way trip is dropped.
        m.setItemsBookFlights(Collections.singletonList(new ItemsBookFlight(type, false, cities, date(binding.editDepartureDate),
                type == BookingConstants.TripType.ROUND_TRIP ? date(binding.editReturnDate) : null)));
        // Blank or non-numeric text counts as 0.
        m.setAdultCount(count(binding.editAdults));
        m.setChildCount(count(binding.editChildren));
        m.setInfantCount(count(binding.editInfants));
        String promo = binding.editPromoCode.getText().toString().trim();
        m.setPromoCode(promo.isEmpty() ? null : promo);
        if (StringUtils.isEmpty(m.getSpecialFareCode())) m.setSpecialFareCode(null);   // none chosen: no code is sent
        // setTripType also records the trip type's int value, which search puts into the results
        // data.
        viewModel.setFlightSearchInfo(m);
        viewModel.setTripType(type);
    }

    private Station station(Spinner spinner) {
        int position = spinner.getSelectedItemPosition();
        // A spinner with no selection reports a negative position; that, or a position past the
        // end of the list, gives null.
        return position >= 0 && position < stations.size() ? stations.get(position) : null;
    }

    /** The date typed (yyyy-mm-dd); null when none or not a date. */
    private static LocalDate date(EditText edit) {
        try {
            // Joda's ISO parser throws IllegalArgumentException for empty text or any other form,
            // and the catch below turns that into null.
            return LocalDate.parse(edit.getText().toString().trim());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static int count(EditText edit) {
        String text = edit.getText().toString().trim();
        // Only plain digits are parsed, so "-1", "2a" and "" give 0; a digit string beyond the int
        // range still makes parseInt throw.
        return text.matches("\\d+") ? Integer.parseInt(text) : 0;
    }

    private void showSearch() {
        FlightSearchInfoModel m = viewModel.getFlightSearchInfo();
        // Nothing is shown without a binding, a search, or at least one trip.
        if (binding == null || m == null || m.getItemsBookFlights() == null || m.getItemsBookFlights().isEmpty()) return;
        // The search set (a link, a recent search) fills the form.
        ItemsBookFlight first = m.getItemsBookFlights().get(0);
        binding.spinnerTripType.setSelection(m.getTripType() == BookingConstants.TripType.ROUND_TRIP ? 1 : 0);
        // Each spinner moves to the station whose code matches; a code not in the list leaves that
        // spinner where it was.
        for (int i = 0; i < stations.size(); i++) {
            if (stations.get(i).getStationCode().equals(first.getSelectedCitySelector().getFromCityCode())) binding.spinnerFrom.setSelection(i);
            if (stations.get(i).getStationCode().equals(first.getSelectedCitySelector().getToCityCode())) binding.spinnerTo.setSelection(i);
        }
        // Dates are written in LocalDate's ISO form, the same form date() parses, so reading the
        // form back gives the same dates.
        binding.editDepartureDate.setText(first.getStartDate() == null ? "" : first.getStartDate().toString());
        binding.editReturnDate.setText(first.getEndDate() == null ? "" : first.getEndDate().toString());
        binding.editAdults.setText(String.valueOf(m.getAdultCount()));
        binding.editChildren.setText(String.valueOf(m.getChildCount()));
        binding.editInfants.setText(String.valueOf(m.getInfantCount()));
        binding.editPromoCode.setText(m.getPromoCode() == null ? "" : m.getPromoCode());
        // The summary lists every trip as one line: origin, a dash, destination, then the start
        // date.
        StringBuilder route = new StringBuilder();
        for (ItemsBookFlight item : m.getItemsBookFlights()) {
            CitySelector c = item.getSelectedCitySelector();
            route.append(c.getFromCityCode()).append(" - ").append(c.getToCityCode()).append("  ").append(item.getStartDate()).append('\n');
        }
        // trim drops the newline left after the last trip.
        binding.textSearchRoute.setText(route.toString().trim());
        // Shows the text last set by updatePassengerCount, which is empty until then.
        binding.textSearchPassengers.setText(viewModel.passengerText.get());
    }
}
