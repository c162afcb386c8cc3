/*
 * Parses the stored flight search from the bundle and builds, per trip criterion, a TripHeader, a
 * departure-time filter entry and an empty key slot, so those lists share the request's trip
 * indexes. loadTrip fills the journeys LiveData for one trip. selectFare stores that trip's Keys
 * and moves to the next trip. After the last trip, sell() sends every key in one TripSellRequest
 * and fires fareSold. onFirsTimeUiCreate must run first, because searchData and request stay null
 * until it does.
 */
package searchresult;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import common.SingleLiveEvent;
import in.solsavia.android.data.local.addPassenger.model.PassengerMapping;
import in.solsavia.android.data.local.bookingDetail.model.response.Booking;
import in.solsavia.android.data.local.bookingDetail.model.response.Passenger;
import in.solsavia.android.data.local.searchFlights.model.result.FlightSearchModel;
import in.solsavia.android.data.local.searchFlights.model.result.SaverMode;
import in.solsavia.android.data.local.searchFlights.model.result.SearchFilterDepartureFromModel;
import in.solsavia.android.data.local.searchFlights.model.result.SearchFlightFilterModel;
import in.solsavia.android.data.local.searchFlights.model.result.SearchFlightIntentData;
import in.solsavia.android.data.local.searchFlights.model.result.TripHeader;
import in.solsavia.android.data.local.searchFlights.model.result.request.AvailabilityByTrip;
import in.solsavia.android.data.local.searchFlights.model.result.request.FlightSearchRequest;
import in.solsavia.android.data.remote.booking.model.tripSell.request.Keys;
import in.solsavia.android.data.remote.booking.model.tripSell.request.TripSellRequest;
import in.solsavia.android.data.remote.booking.repo.BookingRequestManager;
import in.solsavia.android.data.remote.searchFlight.result.repo.FlightSearchRequestManager;
import in.solsavia.android.ui.base.BaseViewModel;
import in.solsavia.android.ui.modules.home.viewModel.SearchFlightViewModel;
import org.joda.time.LocalDate;
import utils.BookingConstants;
import utils.JsonUtils;

/** The search results: the journeys of one trip at a time with their fare families; a fare a trip, then the trip sell. */
public class SearchFlightResultViewModel extends BaseViewModel {
    /**
     * Stays null when the bundle lacks the search extra, in which case nothing is parsed or
     * loaded.
     */
    private SearchFlightIntentData searchData;
    private FlightSearchRequest request;
    private final List<TripHeader> headers = new ArrayList<>();
    private final SearchFlightFilterModel filter = new SearchFlightFilterModel();
    /**
     * One slot per trip, null until a fare is picked on that trip, and indexed by tripIndex.
     */
    private final List<Keys> keys = new ArrayList<>();
    /**
     * Index of the trip whose journeys are shown; selectFare writes its key at this index.
     */
    private int tripIndex;
    private final MutableLiveData<List<FlightSearchModel>> journeys = new MutableLiveData<>(new ArrayList<>());
    private final SingleLiveEvent<TripSellRequest> fareSold = new SingleLiveEvent<>();

    /** A fare family of a journey: its name, price for one adult, and availability key. */
    public static class Fare {
        public final String name;
        public final double price;
        public final String key;

        Fare(String name, Double price, String key) {
            this.name = name;
            // A null price becomes 0, but getFares only builds a Fare through add(), which
            // requires price > 0.
            this.price = price == null ? 0 : price;
            this.key = key;
        }
    }

    public SearchFlightResultViewModel(Application application) {
        super(application);
    }

    @Override
    public void onFirsTimeUiCreate(Bundle bundle) {
        // A null bundle and a bundle without the extra both end here with searchData null.
        searchData = bundle == null ? null : bundle.getParcelable(SearchFlightViewModel.EXTRA_SEARCH);
        if (searchData == null) return;
        request = JsonUtils.fromJson(searchData.getSearchFlightRequestJson(), FlightSearchRequest.class);
        filter.setAllFlight(true);
        filter.setCarrierA320(true);
        filter.setCarrierATR(true);
        ArrayList<SearchFilterDepartureFromModel> times = new ArrayList<>();
        for (AvailabilityByTrip trip : request.getCriteria()) {
            TripHeader header = new TripHeader();
            // Only the first origin and destination station codes of each trip are shown in its
            // header.
            header.setOrigin(trip.getStations().getOriginStationCodes().get(0));
            header.setDestination(trip.getStations().getDestinationStationCodes().get(0));
            // LocalDate.parse gets the first ten characters of the begin date, the ISO date before
            // any time part; a string shorter than ten characters throws.
            header.setJournyDate(LocalDate.parse(trip.getDates().getBeginDate().substring(0, 10)));
            header.setTripType(BookingConstants.TripType.getTripType(searchData.getTripTypeCode()));
            // Every trip's header carries the same traveller counts and special fare code from the
            // intent data.
            header.setAdultCount(searchData.getAdultCount());
            header.setSeniorCtCount(searchData.getSeniorCtCount());
            header.setChildCount(searchData.getChildCount());
            header.setInfantCount(searchData.getInfantCount());
            header.setSpecialFareCode(searchData.getSpecialFareCode());
            headers.add(header);
            // This add and the null key below keep the filter list and the key list the same
            // length as the headers.
            times.add(new SearchFilterDepartureFromModel());
            keys.add(null);
        }
        filter.setDepartureTimeFrom(times);
        loadTrip(0);
    }

    /** Journeys of the trip shown now. */
    public MutableLiveData<List<FlightSearchModel>> getJourneys() {
        return journeys;
    }

    public List<TripHeader> getHeaders() {
        return headers;
    }

    public int getTripIndex() {
        return tripIndex;
    }

    /** Fires with the sold request once every trip has its fare and the trip sell went through. */
    public SingleLiveEvent<TripSellRequest> getFareSold() {
        return fareSold;
    }

    /** The sold booking's travellers for the passengers page (its "e_passenger_info"): key, lap infant, type, discount code. */
    public String getPassengerMappingJson() {
        // The list comes from the manager's pre-booking details, which the trip sell fills.
        // Without those details the JSON of an empty list is returned.
        List<PassengerMapping> list = new ArrayList<>();
        Booking booking = BookingRequestManager.getInstance().getPreBookingDetails();
        if (booking != null && booking.getPassengers() != null) {
            for (Passenger p : booking.getPassengers()) {
                list.add(new PassengerMapping(p.getKey(), p.getValue().getInfant() != null, p.getValue().getPassengerTypeCode(), p.getValue().getDiscountCode()));
            }
        }
        return JsonUtils.toJson(list);
    }

    public SearchFlightIntentData getSearchData() {
        return searchData;
    }

    /** The search's currency, the fares' and the sale's. */
    public String getCurrencyCode() {
        return request.getCodes() == null ? null : request.getCodes().getCurrency();
    }

    public void loadTrip(int index) {
        tripIndex = index;
        // The one shared filter is told which trip to filter before the search for it runs.
        filter.setTripIndexSelected(index);
        // A null result or a missing journey list is posted as an empty list, so observers never
        // receive null.
        execute(true, true, FlightSearchRequestManager.getInstance().getFlightSearchResultAsSingle(index, headers, filter, "", false, searchData),
                result -> journeys.setValue(result == null || result.getSelectedTripJourneyList() == null ? new ArrayList<>() : result.getSelectedTripJourneyList()), null);
    }

    /** The fare families the journey is sold in, saver first; a family without a price or key is left out. */
    public static List<Fare> getFares(FlightSearchModel journey) {
        List<Fare> fares = new ArrayList<>();
        // A journey without a price model offers no fares.
        if (journey.getmJourneyPriceModel() == null) return fares;
        // Each SaverMode adds its own entry, so several savers can come before FLEXI, LITE and
        // SUPER6E, which always follow in that order.
        for (SaverMode saver : journey.getmJourneyPriceModel().getmSaver()) {
            add(fares, BookingConstants.FareType.SAVER.name(), saver.getmSaverPrice(), saver.getSaverFareKey());
        }
        add(fares, BookingConstants.FareType.FLEXI.name(), journey.getmJourneyPriceModel().getmFlexPrice(), journey.getmJourneyPriceModel().getFlexiFareKey());
        add(fares, BookingConstants.FareType.LITE.name(), journey.getmJourneyPriceModel().getmLitePrice(), journey.getmJourneyPriceModel().getLiteFareKey());
        add(fares, BookingConstants.FareType.SUPER6E.name(), journey.getmJourneyPriceModel().getmSuperPrice(), journey.getmJourneyPriceModel().getSuperFareKey());
        return fares;
    }

    private static void add(List<Fare> fares, String name, Double price, String key) {
        // A family is kept only with a positive price and a non-empty key; for example, a FLEXI
        // price of 0 or a null LITE key leaves that family out.
        if (price != null && price > 0 && key != null && !key.isEmpty()) fares.add(new Fare(name, price, key));
    }

    /** The fare picked on the trip shown: on to the next trip, or after the last one the trip sell. */
    public void selectFare(FlightSearchModel journey, Fare fare) {
        Keys key = new Keys();
        key.setJourneyKey(journey.getmJourneyKey());
        key.setFareAvailabilityKey(fare.key);
        key.setStandbyPriorityCode("");
        key.setInventoryControl("HoldSpace");
        // set replaces any key stored earlier for this trip index, so picking again on a reloaded
        // trip overwrites it.
        keys.set(tripIndex, key);
        // With two trips: at index 0 the test 0 < 1 loads trip 1; at index 1 the test 1 < 1 fails,
        // so the sale starts.
        if (tripIndex < headers.size() - 1) {
            loadTrip(tripIndex + 1);
        } else {
            sell();
        }
    }

    private void sell() {
        TripSellRequest sell = new TripSellRequest();
        // The request gets its own copy of the key list, so later writes to keys do not alter it.
        sell.setKeys(new ArrayList<>(keys));
        sell.setCurrencyCode(getCurrencyCode());
        sell.setPassengers(request.getPassengers());
        // The infant count comes from the intent data, while the other passengers come from the
        // parsed request.
        sell.setInfantCount(searchData.getInfantCount());
        // A missing promo code is sent as an empty string.
        sell.setPromotionCode(searchData.getPromoCode() == null ? "" : searchData.getPromoCode());
        // On success the request built here, not the server result, is posted to fareSold.
        execute(true, true, BookingRequestManager.getInstance().saveTripSellFromServer(sell, searchData.getSpecialFareCode()),
                result -> fareSold.setValue(sell), null);
    }
}
