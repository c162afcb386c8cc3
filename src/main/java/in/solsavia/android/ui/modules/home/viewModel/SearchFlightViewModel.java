/*
 * Holds the flight search model that the Book tab edits, the trip type as an int, the passenger
 * label and an event for a finished search. search() validates the model, turns it into an
 * availability request serialised as JSON, builds the results screen's data from the same model,
 * and fires searchDone once the server fetch succeeds. validate and buildRequest are static and
 * work on the model alone; buildRequest assumes the model passed validate, because it formats
 * every trip's start date.
 */
package in.solsavia.android.ui.modules.home.viewModel;

import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableField;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import common.SingleLiveEvent;
import resource.AlertResult;
import in.solsavia.android.data.local.bookFlight.model.CitySelector;
import in.solsavia.android.data.local.bookFlight.model.FlightSearchInfoModel;
import in.solsavia.android.data.local.bookFlight.model.ItemsBookFlight;
import in.solsavia.android.data.local.searchFlights.model.result.SearchFlightIntentData;
import in.solsavia.android.data.local.searchFlights.model.result.request.AvailabilityByTrip;
import in.solsavia.android.data.local.searchFlights.model.result.request.AvailabilityCodeCriteria;
import in.solsavia.android.data.local.searchFlights.model.result.request.AvailabilityDateCriteria;
import in.solsavia.android.data.local.searchFlights.model.result.request.AvailabilityStationCriteria;
import in.solsavia.android.data.local.searchFlights.model.result.request.FlightSearchRequest;
import in.solsavia.android.data.local.searchFlights.model.result.request.PassengerSearchCriteria;
import in.solsavia.android.data.local.searchFlights.model.result.request.PassengerTypeCriteria;
import in.solsavia.android.data.remote.searchFlight.result.repo.FlightSearchRequestManager;
import in.solsavia.android.ui.base.BaseViewModel;
import io.realm.RealmList;
import org.joda.time.LocalDate;
import util.StringResources;
import util.StringUtils;
import utils.BookingConstants;
import utils.JsonUtils;

/** The Book tab: trip type, cities, dates, passengers, special fare and promo code; search fetches availability and opens the results. */
public class SearchFlightViewModel extends BaseViewModel {
    /** The results screen reads the search under this extra. */
    public static final String EXTRA_SEARCH = "search_flight_intent_data";

    private FlightSearchInfoModel flightSearchInfo;
    /**
     * Kept apart from the model's trip type: setTripTypeValue changes only this, and search sends
     * this value rather than the model's.
     */
    private int tripTypeValue;
    /**
     * Observable for data binding, and written by updatePassengerCount.
     */
    public final ObservableField<String> passengerText = new ObservableField<>("");
    private final SingleLiveEvent<SearchFlightIntentData> searchDone = new SingleLiveEvent<>();

    public SearchFlightViewModel(Application application) {
        super(application);
    }

    @Override
    public void onFirsTimeUiCreate(Bundle bundle) {
    }

    public FlightSearchInfoModel getFlightSearchInfo() {
        return flightSearchInfo;
    }

    public void setFlightSearchInfo(FlightSearchInfoModel flightSearchInfo) {
        this.flightSearchInfo = flightSearchInfo;
        // notifyChange tells every property callback on the view model that its properties may
        // have changed.
        notifyChange();
    }

    public void setTripType(BookingConstants.TripType tripType) {
        tripTypeValue = tripType.getValue();
        // With no model yet, only the int is kept; the model takes its type when readForm sets it.
        if (flightSearchInfo != null) flightSearchInfo.setTripType(tripType);
    }

    public void setTripTypeValue(int tripTypeValue) {
        this.tripTypeValue = tripTypeValue;
    }

    public int getTripTypeValue() {
        return tripTypeValue;
    }

    /** The trip-type tab changed (view: the tab, null when set from code). */
    public void onTripTypeChanged(View view, int value, boolean fromCode) {
        // The view and fromCode arguments are not used; only the value decides the trip type.
        setTripType(BookingConstants.TripType.getTripType(value));
        notifyChange();
    }

    /** Seats taken (travellers but infants), extra and triple seats; label follows the count. */
    public void updatePassengerCount(int seats, int extraSeats, int tripleSeats, String label) {
        // Infants take no seat, so they are not in the sum: 2 seats, 1 extra and 0 triple give "3
        // " followed by the passengers text and the label.
        passengerText.set((seats + extraSeats + tripleSeats) + " " + StringResources.getString("passengers") + label);
    }

    /** Fires with the search once its availability is stored. */
    public SingleLiveEvent<SearchFlightIntentData> getSearchDone() {
        return searchDone;
    }

    public void search() {
        FlightSearchInfoModel info = flightSearchInfo;
        // When the check fails, the message goes to the alert event and nothing is sent.
        String error = validate(info);
        if (error != null) {
            getAlertEvent().setValue(new AlertResult(error, -1));
            return;
        }
        // The JSON is built once and serves both the server fetch and the results data.
        String json = JsonUtils.toJson(buildRequest(info));
        HashMap<String, Boolean> international = new HashMap<>();
        for (ItemsBookFlight item : info.getItemsBookFlights()) {
            CitySelector c = item.getSelectedCitySelector();
            // Keyed by the two codes joined, so DEL to BOM is "DELBOM"; a later trip with the same
            // pair overwrites the earlier entry.
            international.put(c.getFromCityCode() + c.getToCityCode(), c.isInternational());
        }
        // The special fare code fills two constructor positions, and the list at the end starts
        // empty.
        SearchFlightIntentData data = new SearchFlightIntentData(tripTypeValue, json, info.getAdultCount(), info.getSeniorCt(),
                info.getChildCount(), info.getInfantCount(), info.getSpecialFareCode(), international, info.getSpecialFareCode(), new ArrayList<>());
        // The extra and triple seat counts and the promo code are set after construction.
        data.setAdultExtraSeatCount(info.getAdultExtraSeatCount());
        data.setChildExtraSeatCount(info.getChildExtraSeatCount());
        data.setAdultTripleSeatCount(info.getAdultTripleSeatCount());
        data.setChildTripleSeatCount(info.getChildTripleSeatCount());
        data.setPromoCode(info.getPromoCode());
        // The event fires only from the success callback and carries the data built above; the
        // fetch's result itself is not read.
        execute(true, true, FlightSearchRequestManager.getInstance().fetchAvailableFlightFromServer(json, false),
                result -> searchDone.setValue(data), null);
    }

    /** Null when the search can be sent, else the message: every trip needs two different cities and a date. */
    static String validate(FlightSearchInfoModel info) {
        // A missing model or an empty trip list is reported as a missing origin or destination.
        if (info == null || info.getItemsBookFlights() == null || info.getItemsBookFlights().isEmpty()) {
            return StringResources.getString("selectOriginDestination");
        }
        for (ItemsBookFlight item : info.getItemsBookFlights()) {
            CitySelector c = item.getSelectedCitySelector();
            // Codes compare without regard to case, so "del" to "DEL" is rejected as the same
            // city.
            if (c == null || StringUtils.isEmpty(c.getFromCityCode()) || StringUtils.isEmpty(c.getToCityCode())
                    || c.getFromCityCode().equalsIgnoreCase(c.getToCityCode())) {
                return StringResources.getString("selectOriginDestination");
            }
            // The first failing trip decides the message, and later trips are not checked.
            if (item.getStartDate() == null) return StringResources.getString("selectDepartureDate");
        }
        return null;
    }

    /** One criterion a trip (a round trip adds the way back on its end date), the travellers by type, currency and promo code. */
    static FlightSearchRequest buildRequest(FlightSearchInfoModel info) {
        FlightSearchRequest request = new FlightSearchRequest();
        RealmList<AvailabilityByTrip> criteria = new RealmList<>();
        // Each trip gives one criterion, and a round trip with an end date also gets the reverse:
        // DEL-BOM becomes DEL-BOM on the start date and BOM-DEL on the end date. A round trip
        // without an end date sends only the outbound leg.
        for (ItemsBookFlight item : info.getItemsBookFlights()) {
            CitySelector c = item.getSelectedCitySelector();
            criteria.add(trip(c.getFromCityCode(), c.getToCityCode(), item.getStartDate()));
            if (info.getTripType() == BookingConstants.TripType.ROUND_TRIP && item.getEndDate() != null) {
                criteria.add(trip(c.getToCityCode(), c.getFromCityCode(), item.getEndDate()));
            }
        }
        request.setCriteria(criteria);
        AvailabilityCodeCriteria codes = new AvailabilityCodeCriteria();
        codes.setCurrency(info.getCurrency());
        codes.setPromotionCode(info.getPromoCode());
        request.setCodes(codes);
        PassengerTypeCriteria passengers = new PassengerTypeCriteria();
        RealmList<PassengerSearchCriteria> types = new RealmList<>();
        // Seniors are sent as adults with the SRCT discount code, and infants are not a type here
        // but a separate count below. Extra and triple seat counts are not part of the request.
        addType(types, "ADT", info.getAdultCount(), null);
        addType(types, "ADT", info.getSeniorCt(), "SRCT");
        addType(types, "CHD", info.getChildCount(), null);
        passengers.setTypes(types);
        passengers.setResidentCountry(info.getCountryCode());
        request.setPassengers(passengers);
        request.setSpecialFareCode(info.getSpecialFareCode());
        request.setInfantCount(info.getInfantCount());
        return request;
    }

    private static AvailabilityByTrip trip(String origin, String destination, LocalDate date) {
        AvailabilityByTrip trip = new AvailabilityByTrip();
        AvailabilityStationCriteria stations = new AvailabilityStationCriteria();
        stations.setOriginStationCodes(list(origin));
        stations.setDestinationStationCodes(list(destination));
        trip.setStations(stations);
        AvailabilityDateCriteria dates = new AvailabilityDateCriteria();
        // Begin and end are the same day, so each leg asks for a single date; the date must not be
        // null.
        dates.setBeginDate(date.toString());
        dates.setEndDate(date.toString());
        trip.setDates(dates);
        return trip;
    }

    private static RealmList<String> list(String value) {
        RealmList<String> list = new RealmList<>();
        list.add(value);
        return list;
    }

    private static void addType(List<PassengerSearchCriteria> types, String type, int count, String discountCode) {
        // A zero or negative count adds no entry, so a search with no children sends no CHD type.
        if (count <= 0) return;
        PassengerSearchCriteria criteria = new PassengerSearchCriteria();
        criteria.setType(type);
        criteria.setCount(count);
        criteria.setDiscountCode(discountCode);
        types.add(criteria);
    }
}
