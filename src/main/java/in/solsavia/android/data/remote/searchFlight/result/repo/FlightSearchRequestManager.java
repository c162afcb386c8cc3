/*
 * Runs a flight search against the server, stores the returned availability through
 * FlightSearchDao, and later turns that stored result into per-tab journey lists with fares for
 * the results screen. fetchAvailableFlightFromServer records the query in history and, for a
 * non-direct search, clears the server-side booking through resetBooking before it searches and
 * saves. getFlightSearchResult, or its Single wrapper, reads the stored availability back and
 * walks every trip header through setTripDataHeaderInfo, which calls prepareJourneyData to build
 * one FlightSearchModel per journey. prepareJourneyData matches each journey's fare keys against
 * the shared fare pool and fills lite, flex, super and saver prices. The singleton keeps mutable
 * state between calls: the last request, the previous fare type and its product classes, the
 * header list of the last build, and the VTL flag and trip string that every build overwrites.
 */
package in.solsavia.android.data.remote.searchFlight.result.repo;

import util.CheckInUtils;
import utils.CollectionUtils;
import util.DateUtils;
import utils.JsonUtils;
import util.StringResources;
import util.StringUtils;

import android.content.res.Resources;
import android.text.TextUtils;

import logging.Logger;

import in.solsavia.android.App;
import in.solsavia.android.data.local.rewards.pointConversion.PointConversion;
import in.solsavia.android.data.local.rewards.pointConversion.RewardPoints;
import in.solsavia.android.data.local.searchFlights.FlightSearchDao;
import in.solsavia.android.data.local.searchFlights.model.result.FlightSearchModel;
import in.solsavia.android.data.local.searchFlights.model.result.JourneyPriceModel;
import in.solsavia.android.data.local.searchFlights.model.result.SaverMode;
import in.solsavia.android.data.local.searchFlights.model.result.SearchFlightFilterModel;
import in.solsavia.android.data.local.searchFlights.model.result.SearchFlightIntentData;
import in.solsavia.android.data.local.searchFlights.model.result.SearchFlightJourneyInfoModel;
import in.solsavia.android.data.local.searchFlights.model.result.TripHeader;
import in.solsavia.android.data.local.searchFlights.model.result.VtlNonVtl;
import in.solsavia.android.data.local.searchFlights.model.result.request.FlightSearchRequest;
import in.solsavia.android.data.local.searchFlights.model.result.response.Availabilityv2;
import in.solsavia.android.data.local.searchFlights.model.result.response.Designator;
import in.solsavia.android.data.local.searchFlights.model.result.response.FareAvailability;
import in.solsavia.android.data.local.searchFlights.model.result.response.FaresAvailable;
import in.solsavia.android.data.local.searchFlights.model.result.response.FlightSearchData;
import in.solsavia.android.data.local.searchFlights.model.result.response.JourneyFareKey;
import in.solsavia.android.data.local.searchFlights.model.result.response.JourneysAvailable;
import in.solsavia.android.data.local.searchFlights.model.result.response.LegSsr;
import in.solsavia.android.data.local.searchFlights.model.result.response.Legs;
import in.solsavia.android.data.local.searchFlights.model.result.response.PassengerFareAvailability;
import in.solsavia.android.data.local.searchFlights.model.result.response.Segments;
import in.solsavia.android.data.local.searchFlights.model.result.response.ServiceCharges;
import in.solsavia.android.data.local.searchFlights.model.result.response.Trips;
import in.solsavia.android.data.local.session.UserDao;
import in.solsavia.android.data.remote.booking.repo.BookingAPIService;
import in.solsavia.android.data.remote.booking.repo.BookingRequestManager;
import in.solsavia.android.data.remote.user.repo.UserRequestManager;
import in.solsavia.android.network.BaseRequestManager;
import in.solsavia.android.network.exceptions.IndigoException;
import in.solsavia.android.network.ApiClientProvider;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * One shared instance serves every screen, so the fields below carry state from one call to the
 * next, and the results of a build depend on which setters and builds ran before it.
 */
public class FlightSearchRequestManager extends BaseRequestManager {

    private static final String TAG = "FlightSearchRequestMana";
    /**
     * Created lazily inside getInstance under the class lock. It stays null until the first call.
     */
    private static FlightSearchRequestManager INSTANCE;
    private FlightSearchDao flightSearchDao;
    private UserDao userDao;
    /**
     * Set from outside through setLastSearchRequest. When it is non-null,
     * fetchAvailableFlightFromServer writes it to search history in place of the request it parsed
     * from JSON.
     */
    private FlightSearchRequest lastSearchRequest;
    private FlightSearchAPIService searchAPIService;
    /**
     * Filled by setTripDataHeaderInfo when the screen is opened with code 251. For tab 0, a saver
     * fare is enabled only when this equals "Saver".
     */
    private String previousFareType;
    /**
     * Derived from previousFareType through CheckInUtils at the same moment. For tab 0, the lite,
     * flex and super enabled flags test whether the fare's product class is in this list.
     */
    private List<String> productClasses;
    /**
     * Station pairs are loaded once, when the instance is built, as a field initializer. Every VTL
     * check in this class compares segment origins and destinations against these pairs.
     */
    List<VtlNonVtl> listVtlNonVtlStations = CheckInUtils.getVtlNonVtlList();
    /**
     * Reset to false at the start of getFlightSearchResult and of checkIfJourneyDestIsVtl. A build
     * sets it to true as soon as one built journey has a segment that matches a VTL pair.
     */
    private boolean isAnyVtl;
    /**
     * Overwritten by every checkVTLorNonVTL call whose station list and segment list are both
     * non-empty. After a build it therefore describes the last journey checked.
     */
    private String vtlTrip = "";
    /**
     * Holds the header list of the latest getFlightSearchResult call. For tabs other than 0,
     * prepareJourneyData reads the allowed product classes of the first header in this list.
     */
    private List<TripHeader> tempHeaderList;


    /**
     * Builds both DAOs and the API service with the application context supplied by
     * BaseRequestManager. It runs once, from getInstance.
     */
    private FlightSearchRequestManager() {
        flightSearchDao = new FlightSearchDao();
        userDao = new UserDao();
        searchAPIService = new FlightSearchAPIService(ApiClientProvider.getClient(getApplicationContext()), getApplicationContext());
    }

    /**
     * Every call takes the class lock, so two threads that arrive at the same time for the first
     * call still share a single instance.
     */
    public static FlightSearchRequestManager getInstance() {
        synchronized (FlightSearchRequestManager.class) {
            if (INSTANCE == null) {
                INSTANCE = new FlightSearchRequestManager();
            }
            return INSTANCE;
        }
    }

    //Rx
    public Single<Integer> fetchAvailableFlightFromServer(String request, boolean isDirectFlightSearch) {
        // The request travels as a JSON string. It is parsed here only for the history entry,
        // while the raw string itself is what goes to the server and to App.
        FlightSearchRequest searchRequest = JsonUtils.fromJson(request, FlightSearchRequest.class);
        // History is written before the network call, so a search that later fails still shows up
        // in recent searches.
        userDao.saveSearchAsHistory(lastSearchRequest != null ? lastSearchRequest : searchRequest);
        App.getInstance().setLastSearchQuery(request);
        // A direct search skips resetBooking and leaves the old change-flight booking in place.
        // The other branch clears both before it searches.
        if (isDirectFlightSearch) {
            // Maps to 1 when the availability saves, or when the inner data exists but carries no
            // availability. Maps to -1 when saveSearchResponse returns false. Throws with the
            // apiError string when the response, its data or the inner data is null.
            return getDataFromServer(54, searchAPIService.fetchAvailableSearch(request, isDirectFlightSearch), true
                    ).map(apiResponseApiResponse -> {
                        if (apiResponseApiResponse != null && apiResponseApiResponse.getData() != null) {
                            FlightSearchData responseResult = apiResponseApiResponse.getData().getData();
                            if (responseResult != null) {
                                if (responseResult.getAvailabilityv2() != null) {
                                    Availabilityv2 availabilityv2 = new Availabilityv2();
                                    availabilityv2.setFaresAvailable(new RealmList<>());
                                    availabilityv2.setCurrencyCode("");
                                    availabilityv2.setTrips(new RealmList<>());
                                    availabilityv2.setIncludeTaxesAndFees(false);
                                    // Saves through a fresh FlightSearchDao rather than the field.
                                    // The boolean result of the save becomes 1 or -1.
                                    return new FlightSearchDao().saveSearchResponse(responseResult.getAvailabilityv2()) ? 1 : -1;
                                }
                                return 1;
                            }
                        }
                        throw new IndigoException(StringResources.getString("apiError"), -1, 54);
                    });
        } else {
            // Clears any flight change held in BookingRequestManager, so a plain search does not
            // carry over an earlier change-flight context.
            BookingRequestManager.getInstance().setOldBookingChangeFlight(null);

            // The search runs only after the reset completes. If the reset maps to false, the
            // flatMap throws with the apiError string, and the Single ends in an error without
            // searching.
            return resetBooking().flatMap(aBoolean -> {
                if (aBoolean) {
                    return getDataFromServer(54, searchAPIService.fetchAvailableSearch(request, isDirectFlightSearch), true)
                            .map(apiResponse -> {
                                FlightSearchData responseResult = new FlightSearchData();
                                if (apiResponse != null && apiResponse.getData() != null) {
                                    responseResult = apiResponse.getData().getData();
                                    if (responseResult != null) {
                                        if (responseResult.getAvailabilityv2() != null) {
                                            return new FlightSearchDao().saveSearchResponse(responseResult.getAvailabilityv2()) ? 1 : -1;
                                        }
                                    } else {
                                        Availabilityv2 availabilityv2 = new Availabilityv2();
                                        availabilityv2.setFaresAvailable(new RealmList<>());
                                        availabilityv2.setCurrencyCode("");
                                        availabilityv2.setTrips(new RealmList<>());
                                        availabilityv2.setIncludeTaxesAndFees(false);
                                        new FlightSearchDao().saveSearchResponse(availabilityv2);
                                    }
                                } else {
                                    Availabilityv2 availabilityv2 = new Availabilityv2();
                                    availabilityv2.setFaresAvailable(new RealmList<>());
                                    availabilityv2.setCurrencyCode("");
                                    availabilityv2.setTrips(new RealmList<>());
                                    availabilityv2.setIncludeTaxesAndFees(false);
                                    new FlightSearchDao().saveSearchResponse(availabilityv2);
                                }
                                // This is also reached when the inner data exists but its
                                // availability is null; in that case nothing is passed to the DAO.
                                return 1;
                            });
                } else throw new IndigoException(StringResources.getString("apiError"), -1, 54);
            });
        }


    }

    /** Clears the booking the server holds for this session before a new search; true once it is cleared. */
    private Single<Boolean> resetBooking() {
        // Any missing level of the response maps to false, which fetchAvailableFlightFromServer
        // turns into an apiError failure.
        return getDataFromServer(54, new BookingAPIService(getApplicationContext()).resetBooking(), true)
                .map(response -> response.getData() != null && response.getData().getData() != null
                        && response.getData().getData().isResetBooking());
    }

    /**
     * Returns an empty string when no availability is stored. Otherwise it returns the stored
     * currency code as formatted by CheckInUtils.
     */
    public String getCurrencyCode() {
        String result = "";
        Availabilityv2 availabilityv2 = flightSearchDao.getFlightSearchResult();
        if (availabilityv2 != null) {
            result = CheckInUtils.formatCurrencyCode(availabilityv2.getCurrencyCode());
        }
        return result;
    }

    /**
     * The day argument is the trip index; setTripDataHeaderInfo passes each header's position here
     * in the same way.
     */
    public Trips getFilterTrip(SearchFlightFilterModel searchFlightFilterModel, int day) {
        return flightSearchDao.getFilterTrip(searchFlightFilterModel, day);
    }


    public List<FlightSearchRequest> getFlightSearchHistory() {
        return userDao.getFlightHistoryForSearch();
    }


    /**
     * For manage booking with more than one header, it first builds tabs 1 to n-1 one at a time,
     * marking each as the selected tab. It copies each tab's marked flight into that header's
     * min-or-selected model. The final build for the requested day then treats those tabs as
     * already chosen. Tab 0 gets no pre-pass.
     */
    public SearchFlightJourneyInfoModel getFlightSearchResult(int day, List<TripHeader> tripHeader, SearchFlightFilterModel searchFlightFilterModel, String query, boolean openedForManageBooking, SearchFlightIntentData searchFlightIntentData) {
        // Cleared here so that the flag reflects only the journeys built by this call.
        isAnyVtl = false;
        // Stored before any build, because prepareJourneyData reads the first header's allowed
        // product classes for every tab other than 0.
        setTempHeaderList(tripHeader);
        List<TripHeader> headerList = tripHeader;

        if (openedForManageBooking) {
            if (tripHeader.size() > 1) {
                for (int i = 1; i < tripHeader.size(); i++) {
                    // Passing i as the selected tab makes that tab's build mark its cheapest or
                    // matching journey, which is read back just below.
                    SearchFlightJourneyInfoModel journeyInfoModel = setTripDataHeaderInfo(i, tripHeader, searchFlightFilterModel, query, searchFlightIntentData);

                    if (journeyInfoModel != null) {
                        // The final build uses the header list returned by the last pre-pass that
                        // produced a result.
                        headerList = journeyInfoModel.getAllTripsHeader();
                        if (journeyInfoModel.getSelectedTripJourneyList() != null && journeyInfoModel.getSelectedTripJourneyList().size() > 0 && journeyInfoModel.getMinSelectedFlightItem() != null) {
                            // Once a header holds this model, later builds leave its displayed
                            // minimum price alone and look for this journey by key instead of
                            // marking the cheapest one.
                            headerList.get(i).setMinOrSelectedJourneyModel(journeyInfoModel.getMinSelectedFlightItem());
                        }
                    }

                }

            }
        }

        // Returns null when no availability is stored, because setTripDataHeaderInfo then creates
        // no result.
        return setTripDataHeaderInfo(day, headerList, searchFlightFilterModel, query, searchFlightIntentData);

    }

    public Single<SearchFlightJourneyInfoModel> getFlightSearchResultAsSingle(int day, List<TripHeader> tripHeader, SearchFlightFilterModel searchFlightFilterModel, String query, boolean openedForManageBooking, SearchFlightIntentData searchFlightIntentData) {
        // The build runs on the computation scheduler, and the result is delivered on the Android
        // main thread. A null result from getFlightSearchResult reaches subscribers as an error,
        // because RxJava 2 Singles cannot carry null.
        return Single.fromCallable(() -> getFlightSearchResult(day, tripHeader, searchFlightFilterModel, query, openedForManageBooking, searchFlightIntentData))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * Builds the journeys of every header, keeping the header list and the trip index in step.
     * Each header with results gets its minimum price when nothing is selected yet. Only the tab
     * at selectdedtabIndex has its flight marked, sorted, grouped by stop type and copied into the
     * returned model, together with its counts.
     */
    private SearchFlightJourneyInfoModel setTripDataHeaderInfo(int selectdedtabIndex, List<TripHeader> tripHeaders, SearchFlightFilterModel searchFlightFilterModel, String query, SearchFlightIntentData searchFlightIntentData) {

        // The availability is read from the DAO on every call, so each build reflects whatever the
        // last saved search stored.
        Availabilityv2 availabilityv2 = flightSearchDao.getFlightSearchResult();
        SearchFlightJourneyInfoModel searchFlightJourneyInfoModel = null;
        // 251: screen opened to change the fare type of a booked flight
        if(searchFlightIntentData.getOpenedFrom() == 251){
            // Both values are set before any journey is built, because prepareJourneyData reads
            // them for tab 0 while it sets the enabled flags.
            setPreviousFareType(searchFlightIntentData.getChangeFlightFareType());
            setProductClasses(CheckInUtils.getProductClassesForFareType(getPreviousFareType()));
        }
        if (availabilityv2 != null) {
            RealmList<FaresAvailable> faresAvailables = availabilityv2.getFaresAvailable();
            searchFlightJourneyInfoModel = new SearchFlightJourneyInfoModel();
            // This counter is both the header position and the trip index given to getFilterTrip.
            // It also advances when a trip is missing, so that later headers still line up with
            // their trips.
            int currentIndex = 0;

            for (TripHeader header : tripHeaders) {
                Trips trips = flightSearchDao.getFilterTrip(searchFlightFilterModel, currentIndex);
                // A header without a trip keeps its old price. If it is the selected tab, the
                // result gets neither a list nor counts.
                if (trips == null) {
                    currentIndex++;
                    continue;
                }

                // This receives the selected tab index, not currentIndex, so the tab-0 checks
                // inside it follow the tab being shown for every header built here.
                SearchFlightJourneyInfoModel journeyInfoModel = prepareJourneyData(selectdedtabIndex, trips, faresAvailables, header, searchFlightFilterModel.isAllFlight(), searchFlightIntentData);


                if (journeyInfoModel.getSelectedTripJourneyList().size() > 0) {
                    // After an ascending sort by price, index 0 holds the cheapest journey. Every
                    // listed journey has at least one saver entry, because prepareJourneyData
                    // skips the rest, so get(0) on the saver list here has an element.
                    journeyInfoModel.sortListWithTypeByPriceASC(searchFlightIntentData);
                    if (header.getMinOrSelectedJourneyModel() == null) {
                        // The header shows the cheapest journey's minimum fare, its first saver
                        // senior fare and its extra seat amount, but only until a journey has been
                        // selected for that header.
                        header.setMinOrSelectedFlightPrice(journeyInfoModel.getSelectedTripJourneyList().get(0).getmJourneyPriceModel().getMinPriceOfFares(searchFlightIntentData));
                        header.setMinOrSelectedFlightPriceSenior(journeyInfoModel.getSelectedTripJourneyList().get(0).getmJourneyPriceModel().getmSaver().get(0).getSeniorCtFare());
                        header.setExtraSeatAmount(journeyInfoModel.getSelectedTripJourneyList().get(0).getmJourneyPriceModel().getExtraSeatAmountForFirstTime(searchFlightIntentData));
                    }

                    if (currentIndex == selectdedtabIndex) {
                        if (header.getMinOrSelectedJourneyModel() == null) {
                            // With no earlier selection, the cheapest journey is flagged as the
                            // minimum price item, and the fare type that gives its minimum price
                            // is flagged too.
                            journeyInfoModel.getSelectedTripJourneyList().get(0).setMinPriceItem(true);
                            journeyInfoModel.getSelectedTripJourneyList().get(0).setMinPriceTypeObervableToTrue(journeyInfoModel.getSelectedTripJourneyList().get(0).getmJourneyPriceModel().getMinPriceTypeOfFares(searchFlightIntentData));
                        } else {

                            //to get the matched index with last trip model object selected
                            int indexMatched = getMatchedJourneyKeyIndex(header, journeyInfoModel.getSelectedTripJourneyList());

                            // -1 means the journey key stored on the header matches none of the
                            // journeys now listed.
                            if (indexMatched == -1) {
                                if (searchFlightFilterModel.getDepartureTimeFrom().get(selectdedtabIndex).isAllTimeRangeSelected()) {//only without any filter the first flight gets selected
                                    if (searchFlightFilterModel.isAllFlight() && searchFlightFilterModel.isCarrierA320() && searchFlightFilterModel.isCarrierATR()) {
                                        journeyInfoModel.getSelectedTripJourneyList().get(0).setMinPriceItem(true);
                                        journeyInfoModel.getSelectedTripJourneyList().get(0).setMinPriceTypeObervableToTrue(journeyInfoModel.getSelectedTripJourneyList().get(0).getmJourneyPriceModel().getMinPriceTypeOfFares(searchFlightIntentData));
                                    }

                                }
                            } else if (indexMatched >= 0) {
                                // The index points into the price-sorted list. The selected flag
                                // and the saver, flex and lite choices are restored from the
                                // header's stored model onto that same object.
                                journeyInfoModel.getSelectedTripJourneyList().get(indexMatched).setMinPriceItem(true);
                                journeyInfoModel.getSelectedTripJourneyList().get(indexMatched).setIsFightInfoSelected(true);
                                journeyInfoModel.getSelectedTripJourneyList().get(indexMatched).setSaverSelected(header.getMinOrSelectedJourneyModel().isSaverSelected().get());
                                journeyInfoModel.getSelectedTripJourneyList().get(indexMatched).setFlexSelected(header.getMinOrSelectedJourneyModel().isFlexiSelected().get());
                                journeyInfoModel.getSelectedTripJourneyList().get(indexMatched).setLiteSelected(header.getMinOrSelectedJourneyModel().isLiteSelected().get());
                            }

                        }

                        // The flags set above live on the model objects, so they survive this
                        // re-sort by the user's price or departure option.
                        journeyInfoModel.sortFlightWithOptionSelected(searchFlightFilterModel.getPriceRangeOrDeparture());



                        /*ordering required to show the flights with nostop...through and connecting sequence*/
                        List<FlightSearchModel> nonStopFlights = new ArrayList<>();
                        // The three buckets keep the order that the sort above produced, so within
                        // each stop type the user's sort still holds.
                        List<FlightSearchModel> throughFlights = new ArrayList<>();
                        List<FlightSearchModel> connectingFlights = new ArrayList<>();
                        // Stop types are compared with the same resource strings that
                        // prepareJourneyData used to assign them. A model whose stop type matches
                        // none of the three strings is not put back into the list.
                        for (FlightSearchModel flightSearchModel : journeyInfoModel.getSelectedTripJourneyList()) {
                            if (flightSearchModel.getmStopType()
                                    .equalsIgnoreCase(StringResources.getString("nonStopWithDash"))) {
                                nonStopFlights.add(flightSearchModel);

                            } else if (flightSearchModel.getmStopType()
                                    .equalsIgnoreCase(StringResources.getString("through"))) {
                                throughFlights.add(flightSearchModel);
                            } else if (flightSearchModel.getmStopType()
                                    .equalsIgnoreCase(StringResources.getString("connecting"))) {
                                connectingFlights.add(flightSearchModel);
                            }
                        }

                        // The list is cleared and refilled in place, so any holder of this list
                        // object sees the new order.
                        journeyInfoModel.getSelectedTripJourneyList().clear();
                        journeyInfoModel.getSelectedTripJourneyList().addAll(nonStopFlights);
                        journeyInfoModel.getSelectedTripJourneyList().addAll(throughFlights);
                        journeyInfoModel.getSelectedTripJourneyList().addAll(connectingFlights);

                        searchFlightJourneyInfoModel.setSelectedTripJourneyList(journeyInfoModel.getSelectedTripJourneyList());
                        // The counts come straight from prepareJourneyData. The direct count
                        // includes non-stop and through journeys and excludes connecting ones.
                        searchFlightJourneyInfoModel.setAllFlightCount(journeyInfoModel.getAllFlightCount());
                        searchFlightJourneyInfoModel.setDirectFlightCount(journeyInfoModel.getDirectFlightCount());
                    }

                } else if (currentIndex == selectdedtabIndex) {
                    // The selected tab had no journeys. Counts are still passed so the screen can
                    // show them, and no list is set.
                    searchFlightJourneyInfoModel.setAllFlightCount(journeyInfoModel.getAllFlightCount());
                    searchFlightJourneyInfoModel.setDirectFlightCount(journeyInfoModel.getDirectFlightCount());
                }


                currentIndex = currentIndex + 1;
            }
            // The pre-pass in getFlightSearchResult reads the headers back from here, including
            // any minimum prices set during this build.
            searchFlightJourneyInfoModel.setAllTripsHeader(tripHeaders);

        }
        return searchFlightJourneyInfoModel;


    }

    /**
     * Finds, by a linear case-insensitive comparison, the first listed journey whose key equals
     * the header's stored journey key, and returns -1 when none does. For example, keys K1, K2, K3
     * with a stored key of k2 return 1. The caller calls this only when the header's model is
     * non-null.
     */
    private int getMatchedJourneyKeyIndex(TripHeader header, List<FlightSearchModel> sectedTripJourneyList) {
        int index = 0;

        for (FlightSearchModel flightSearchModel : sectedTripJourneyList) {
            if (header.getMinOrSelectedJourneyModel().getmJourneyKey().equalsIgnoreCase(flightSearchModel.getmJourneyKey()))
                return index;
            index++;
        }
        return -1;
    }

    /**
     * Turns each available journey of one trip into a FlightSearchModel. It derives times,
     * stations, layover, carriers, duration and stop type, then skips journeys with no segments,
     * no fares, too few infant or special-fare seats, or no saver fare. It prices the remaining
     * journeys from the shared fare pool. Counts include only the journeys that are added to the
     * list.
     */
    private SearchFlightJourneyInfoModel prepareJourneyData(int tabIndex, Trips trips, RealmList<FaresAvailable> faresAvailables, TripHeader header, boolean isAllFlightChecked, SearchFlightIntentData searchFlightIntentData) {
        SearchFlightJourneyInfoModel searchFlightJourneyInfoModel = new SearchFlightJourneyInfoModel();
        List<FlightSearchModel> flightSearchModelList = new ArrayList<>();
        int allFlightCount = 0, directFlightCount = 0;
        if (trips.getJourneysAvailable() != null) {
            // One try block wraps the whole loop. An exception in any journey stops every journey
            // after it, but the models built before the exception are still returned.
            try {
                for (JourneysAvailable journey : trips.getJourneysAvailable()) {

                    RealmList<JourneyFareKey> fares = journey.getFares();
                    RealmList<Segments> segments = journey.getSegments();

                    int segmentCount = segments.size();
                    String destination = "", originStation = "";
                    boolean isInternationalflight = false;
                    String arrTime = "";
                    String deptTime = "";
                    List<FlightSearchModel.CarrierFlightInfo> carrierFlightInfoList = new ArrayList<>();
                    List<SaverMode> fareList = new ArrayList<>();
                    // The price model and fareList are new for each journey. fareList gathers that
                    // journey's saver fares across all of its fare keys.
                    JourneyPriceModel journeyPriceModel = new JourneyPriceModel();
                    String mJourneyKey = journey.getJourneyKey();
                    // originStation and destination hold the designator's departure and arrival
                    // values as formatted by DateUtils.formatTime. The UTC times come from the
                    // first leg's departure and the last leg's arrival.
                    if (segments.size() == 1) {
                        // when segment is one which means that there is no connecting flight
                        Segments singleSegment = segments.get(0);
                        Designator designator = singleSegment.getDesignator();
                        deptTime = singleSegment.getLegs().first().getLegInfo().getDepartureTimeUtc();
                        arrTime = singleSegment.getLegs().last().getLegInfo().getArrivalTimeUtc();
                        originStation = DateUtils.formatTime(designator.getDeparture());
                        destination = DateUtils.formatTime(designator.getArrival());
                        isInternationalflight = singleSegment.getInternational();

                    } else {
                        // The first segment supplies the departure and the last supplies the
                        // arrival. With segments A and B, A gives the departure and origin, and B
                        // gives the arrival and destination. The journey counts as international
                        // if any segment is.
                        int segCount = 0;
                        for (Segments segment : segments) {
                            Designator designator = segment.getDesignator();
                            if (segCount == 0) {
                                deptTime = segment.getLegs().first().getLegInfo().getDepartureTimeUtc();
                                originStation = DateUtils.formatTime(designator.getDeparture());
                            } else if (segCount == segments.size() - 1) {
                                arrTime = segment.getLegs().last().getLegInfo().getArrivalTimeUtc();
                                destination = DateUtils.formatTime(designator.getArrival());
                            }

                            segCount++;
                            if (!isInternationalflight) {
                                isInternationalflight = segment.getInternational();
                            }

                        }

                    }

                    //layovers
                    if (segments.size() == 0) {
                        continue;
                    }
                    List<FlightSearchModel.LayOverDetails> layOvers = null;
                    String segArrStop = "", segDepStop = "", originStationStop = "";
                    // A single segment with several legs gets one layover between leg 0 and leg 1,
                    // and legs after the second are ignored. Several segments get one layover
                    // between the last leg of the first segment and the first leg of the last
                    // segment. Direct journeys leave the stop strings empty.
                    if (segments.size() == 1 && segments.get(0).getLegs().size() > 1) {
                        layOvers = new ArrayList<>();
                        Designator designatorInfoLegStop = segments.first().getLegs().first().getDesignator();
                        segArrStop = designatorInfoLegStop.getArrival();
                        Designator designatorInfoLegStopNext = segments.first().getLegs().get(1).getDesignator();
                        segDepStop = designatorInfoLegStopNext.getDeparture();
                        originStationStop = designatorInfoLegStopNext.getOrigin();
                        layOvers.add(new FlightSearchModel.LayOverDetails(designatorInfoLegStop.getOrigin(), designatorInfoLegStopNext.getOrigin(),
                                designatorInfoLegStop.getDestination(), designatorInfoLegStopNext.getDestination(), segArrStop, segDepStop, designatorInfoLegStop.getArrival(), designatorInfoLegStopNext.getDeparture()));
                    } else if (segments.size() > 1) {
                        layOvers = new ArrayList<>();
                        segArrStop = segments.get(0).getLegs().get(segments.get(0).getLegs().size() - 1).getDesignator().getArrival();
                        Legs designatorInfoLegStop = segments.get(segments.size() - 1).getLegs().get(0);
                        segDepStop = designatorInfoLegStop.getDesignator().getDeparture();
                        originStationStop = designatorInfoLegStop.getDesignator().getOrigin();
                        layOvers.add(new FlightSearchModel.LayOverDetails(segments.first().getDesignator().getOrigin(), segments.get(segments.size() - 1).getDesignator().getOrigin(),
                                segments.first().getDesignator().getDestination(), segments.get(segments.size() - 1).getDesignator().getDestination(), segArrStop, segDepStop, segments.first().getDesignator().getArrival(), segments.get(segments.size() - 1).getDesignator().getDeparture()));
                    }

                    // Each segment gives one carrier entry, with the equipment type of its first
                    // leg. The external identifier is passed only when CheckInUtils reports that
                    // the segment has one.
                    for (Segments segment : segments) {
                        if (CheckInUtils.hasExternalIdentifier(segment)) {
                            carrierFlightInfoList.add(new FlightSearchModel.CarrierFlightInfo(segment.getIdentifier().getCarrierCode(),
                                    segment.getIdentifier().getIdentifier(),
                                    segment.getLegs().get(0).getLegInfo().getEquipmentType(),
                                    segment.getExternalIdentifier()));
                        } else {
                            carrierFlightInfoList.add(new FlightSearchModel.CarrierFlightInfo(segment.getIdentifier().getCarrierCode(),
                                    segment.getIdentifier().getIdentifier(),
                                    segment.getLegs().get(0).getLegInfo().getEquipmentType(),
                                    null));
                        }
                    }


                    String durationTime;
                    String originStationDest;
                    String stopType;

                    try {
                        // A duration that fails to parse becomes an empty string instead of
                        // failing the journey.
                        durationTime = (DateUtils.getDuration(deptTime, arrTime));
                    } catch (Exception ex) {
                        Logger.error(TAG, "prepareJourneyData: " + ex.getMessage());
                        durationTime = "";
                    }

                    try {
                        // Builds a string such as "XYZ(1h 20m)" from the stop station and the gap
                        // between arriving at and leaving the stop. It is empty when there is no
                        // layover, because the stop times are then empty.
                        originStationDest = (segArrStop.equalsIgnoreCase("") || segDepStop.equalsIgnoreCase("")) ? "" : originStationStop
                                .concat("(").concat(DateUtils.getDuration(segArrStop, segDepStop))
                                .concat(")");
                    } catch (Exception ex) {
                        Logger.error(TAG, "prepareJourneyData: " + ex.getMessage());
                        originStationDest = "";
                    }

                    try {
                        // Zero stops counts as non-stop. Stops within one segment count as
                        // through. Stops across several segments count as connecting. Only a
                        // missing string resource is caught here, and it leaves the stop type
                        // empty.
                        if (journey.getStops() == 0) {
                            stopType = StringResources.getString("nonStopWithDash");
                        } else if (segments.size() == 1) {
                            stopType = StringResources.getString("through");
                        } else {
                            stopType = StringResources.getString("connecting");
                        }
                    } catch (Resources.NotFoundException ex) {
                        Logger.error(TAG, "prepareJourneyData: " + ex.getMessage());
                        stopType = "";
                    }
                    // These skips happen before counting, so skipped journeys appear in neither
                    // the list nor the counts.
                    if (fares.size() == 0) {
                        continue;
                    }
                    // When the header has infants, every leg must offer enough INFT seats; see
                    // isInfantSeatMatched.
                    if (header.getInfantCount() > 0 && !isInfantSeatMatched(segments, header.getInfantCount())) {
                        continue;
                    }
                    boolean isUnnSelected = false;
                    // For the DFNS and UMNR codes, every leg must have seats under that code for
                    // all passengers except infants. Journeys that pass are marked with
                    // isUnnSelected.
                    if (!TextUtils.isEmpty(header.getSpecialFareCode()) &&
                            (header.getSpecialFareCode().equalsIgnoreCase("DFNS") ||
                                    header.getSpecialFareCode().equalsIgnoreCase("UMNR"))) {
                        if (!isSpecialFareSeatMatched(segments, header.getTotalPassengerExceptInfant(), header.getSpecialFareCode())) {
                            continue;
                        } else
                            isUnnSelected = true;
                    }

                    for (JourneyFareKey fare : fares) {
                        // The fare is looked up in the pool with contains and indexOf, using a new
                        // FaresAvailable built from the key, so the lookup depends on how
                        // FaresAvailable defines equality.
                        String fareAvailKey = fare.getJourneyFareAvailability().getFareAvailabilityKey();
                        FaresAvailable fareAvailableKey = new FaresAvailable(fareAvailKey);

                        if (faresAvailables.contains(fareAvailableKey)) {
                            FareAvailability fareAvailable = faresAvailables.get(faresAvailables.indexOf(fareAvailableKey)).getValue();
                            RealmList<PassengerFareAvailability> passengerFareAvailabilities = fareAvailable.getPassengerFares();
                            // A pool entry without passenger fares is skipped, because every
                            // branch below reads the first passenger fare.
                            if (CollectionUtils.isEmpty(passengerFareAvailabilities)) {
                                continue;
                            } else {

                                // The infant count here comes from the intent data, not the
                                // header. With infants present, only classes A, R, N, S, O, B and
                                // J are priced, and any other class is skipped.
                                if (searchFlightIntentData.getInfantCount() > 0) {
                                    if (fareAvailable.getProductClass().equalsIgnoreCase("A") ||
                                            fareAvailable.getProductClass().equalsIgnoreCase("R") ||
                                            fareAvailable.getProductClass().equalsIgnoreCase("N") ||
                                            fareAvailable.getProductClass().equalsIgnoreCase("S") ||
                                            fareAvailable.getProductClass().equalsIgnoreCase("O") ||
                                            fareAvailable.getProductClass().equalsIgnoreCase("B") ||
                                            fareAvailable.getProductClass().equalsIgnoreCase("J")) {

                                        // Class B fills the lite fields. The extra seat amount is
                                        // the first passenger fare coded EXT or EXT2, or 0 if
                                        // there is none. The shown price is the first passenger
                                        // fare's amount. If a later B fare on the same journey
                                        // appears, it overwrites these fields.
                                        if (fareAvailable.getProductClass().equalsIgnoreCase("B")) {
                                            double liteSptFareAmount = 0;
                                            for (PassengerFareAvailability passengerFareAvailability : passengerFareAvailabilities) {
                                                if (StringUtils.isEqual(passengerFareAvailability.getPassengerDiscountCode(), "EXT") || StringUtils.isEqual(passengerFareAvailability.getPassengerDiscountCode(), "EXT2")) {
                                                    liteSptFareAmount = passengerFareAvailability.getFareAmount();
                                                    break;
                                                }
                                            }
                                            PassengerFareAvailability liteFareAvailability = passengerFareAvailabilities.get(0);
                                            //strike out fare
                                            double liteStrikeOutFare = 0;
                                            // A strike-out amount is taken only when the first
                                            // passenger fare's discount code equals the searched
                                            // discount code. It is then the amount of the Discount
                                            // service charge whose code matches that fare's
                                            // discount code.
                                            if (!StringUtils.isEmpty(liteFareAvailability.getPassengerDiscountCode()) && StringUtils.isEqual(liteFareAvailability.getPassengerDiscountCode(), searchFlightIntentData.getDiscountCode())) {
                                                String discountCode = liteFareAvailability.getFareDiscountCode();
                                                for (ServiceCharges serviceCharges : liteFareAvailability.getServiceCharges()) {
                                                    if (StringUtils.isEqual(serviceCharges.getType(), "Discount") && StringUtils.isEqual(discountCode, serviceCharges.getCode())) {
                                                        liteStrikeOutFare = serviceCharges.getAmount();
                                                        break;
                                                    }
                                                }
                                            }

                                            // Enabled flags are set only for screens opened with
                                            // code 251. Tab 0 uses the product classes of the
                                            // previous fare type. Other tabs use the first stored
                                            // header's allowed classes, and if those are absent
                                            // the flag is left untouched.
                                            if (searchFlightIntentData.getOpenedFrom() == 251) {
                                                if (tabIndex == 0) {
                                                    journeyPriceModel.setLiteEnabled(getProductClasses().contains(fareAvailable.getProductClass()));

                                                } else if (!CollectionUtils.isEmpty(getTempHeaderList()) && !CollectionUtils.isEmpty(getTempHeaderList().get(0).getAllowedProductClasses())) {
                                                    journeyPriceModel.setLiteEnabled(getTempHeaderList().get(0).getAllowedProductClasses().contains(fareAvailable.getProductClass()));
                                                }
                                            }

                                            journeyPriceModel.setmLitePrice(liteFareAvailability.getFareAmount());
                                            journeyPriceModel.setLiteExtraSeatAmount(liteSptFareAmount);
                                            journeyPriceModel.setLiteRewardsPoint(calculateRewardPoint(fareAvailable.getProductClass(), liteFareAvailability.getFareAmount()));
                                            journeyPriceModel.setLiteProductClass(fareAvailable.getProductClass());
                                            journeyPriceModel.setLiteFareKey(fareAvailKey);
                                            journeyPriceModel.setLiteBaseFare(CollectionUtils.toDouble(liteFareAvailability.getFareAmount()));
                                            // The base fare is the fare amount itself and the tax
                                            // is fixed at zero, so prices in the list carry no
                                            // separate tax figure.
                                            journeyPriceModel.setLiteTaxFee(0.0);
                                            journeyPriceModel.setLiteStrikeOutFare(liteStrikeOutFare);

                                        } else if (fareAvailable.getProductClass().equalsIgnoreCase("J")) { //flex
                                            // Class J fills the flex fields by the same steps as
                                            // lite: EXT or EXT2 extra seat amount, the first
                                            // passenger fare as price, and a matching Discount
                                            // charge as strike-out.
                                            double flexSptFareAmount = 0;
                                            for (PassengerFareAvailability passengerFareAvailability : passengerFareAvailabilities) {
                                                if (StringUtils.isEqual(passengerFareAvailability.getPassengerDiscountCode(), "EXT") || StringUtils.isEqual(passengerFareAvailability.getPassengerDiscountCode(), "EXT2")) {
                                                    flexSptFareAmount = passengerFareAvailability.getFareAmount();
                                                    break;
                                                }
                                            }
                                            PassengerFareAvailability flexFareAvailability = passengerFareAvailabilities.get(0);

                                            //strike out fare
                                            double flexStrikeOutFare = 0;
                                            if (!StringUtils.isEmpty(flexFareAvailability.getPassengerDiscountCode()) && StringUtils.isEqual(flexFareAvailability.getPassengerDiscountCode(), searchFlightIntentData.getDiscountCode())) {
                                                String discountCode = flexFareAvailability.getFareDiscountCode();
                                                for (ServiceCharges serviceCharges : flexFareAvailability.getServiceCharges()) {
                                                    if (StringUtils.isEqual(serviceCharges.getType(), "Discount") && StringUtils.isEqual(discountCode, serviceCharges.getCode())) {
                                                        flexStrikeOutFare = serviceCharges.getAmount();
                                                        break;
                                                    }
                                                }
                                            }

                                            if (searchFlightIntentData.getOpenedFrom() == 251) {
                                                if (tabIndex == 0) {
                                                    journeyPriceModel.setFlexiEnabled(getProductClasses().contains(fareAvailable.getProductClass()));

                                                } else if (!CollectionUtils.isEmpty(getTempHeaderList()) && !CollectionUtils.isEmpty(getTempHeaderList().get(0).getAllowedProductClasses())) {
                                                    journeyPriceModel.setFlexiEnabled(getTempHeaderList().get(0).getAllowedProductClasses().contains(fareAvailable.getProductClass()));
                                                }
                                            }
                                            journeyPriceModel.setmFlexPrice(flexFareAvailability.getFareAmount());
                                            journeyPriceModel.setFlexExtraSeatAmount(flexSptFareAmount);
                                            journeyPriceModel.setFlexRewardsPoint(calculateRewardPoint(fareAvailable.getProductClass(), flexFareAvailability.getFareAmount()));
                                            journeyPriceModel.setFlexiProductClass(fareAvailable.getProductClass());
                                            journeyPriceModel.setFlexiFareKey(fareAvailKey);
                                            journeyPriceModel.setFlexiBaseFare(CollectionUtils.toDouble(flexFareAvailability.getFareAmount()));
                                            journeyPriceModel.setFlexiTaxFee(0.0);
                                            journeyPriceModel.setFlexStrikeOutFare(flexStrikeOutFare);

                                        } else if (fareAvailable.getProductClass().equalsIgnoreCase("O")) { //super
                                            // Class O fills the super fields by the same steps as
                                            // lite and flex.
                                            double superSptFareAmount = 0;
                                            for (PassengerFareAvailability passengerFareAvailability : passengerFareAvailabilities) {
                                                if (StringUtils.isEqual(passengerFareAvailability.getPassengerDiscountCode(), "EXT") || StringUtils.isEqual(passengerFareAvailability.getPassengerDiscountCode(), "EXT2")) {
                                                    superSptFareAmount = passengerFareAvailability.getFareAmount();
                                                    break;
                                                }
                                            }
                                            PassengerFareAvailability superFareAvailability = passengerFareAvailabilities.get(0);

                                            //strike out fare
                                            double superStrikeOutFare = 0;
                                            if (!StringUtils.isEmpty(superFareAvailability.getPassengerDiscountCode()) && StringUtils.isEqual(superFareAvailability.getPassengerDiscountCode(), searchFlightIntentData.getDiscountCode())) {
                                                String discountCode = superFareAvailability.getFareDiscountCode();
                                                for (ServiceCharges serviceCharges : superFareAvailability.getServiceCharges()) {
                                                    if (StringUtils.isEqual(serviceCharges.getType(), "Discount") && StringUtils.isEqual(discountCode, serviceCharges.getCode())) {
                                                        superStrikeOutFare = serviceCharges.getAmount();
                                                        break;
                                                    }
                                                }
                                            }

                                            if (searchFlightIntentData.getOpenedFrom() == 251) {
                                                if (tabIndex == 0) {
                                                    journeyPriceModel.setSuperEnabled(getProductClasses().contains(fareAvailable.getProductClass()));

                                                } else if (!CollectionUtils.isEmpty(getTempHeaderList()) && !CollectionUtils.isEmpty(getTempHeaderList().get(0).getAllowedProductClasses())) {
                                                    journeyPriceModel.setSuperEnabled(getTempHeaderList().get(0).getAllowedProductClasses().contains(fareAvailable.getProductClass()));
                                                }
                                            }

                                            journeyPriceModel.setmSuperPrice(superFareAvailability.getFareAmount());
                                            journeyPriceModel.setSuperExtraSeatAmount(superSptFareAmount);
                                            journeyPriceModel.setSuperRewardsPoint(calculateRewardPoint(fareAvailable.getProductClass(), superFareAvailability.getFareAmount()));
                                            journeyPriceModel.setSuperProductClass(fareAvailable.getProductClass());
                                            journeyPriceModel.setSuperFareKey(fareAvailKey);
                                            journeyPriceModel.setSuperBaseFare(CollectionUtils.toDouble(superFareAvailability.getFareAmount()));
                                            journeyPriceModel.setSuperTaxFee(0);
                                            journeyPriceModel.setSuperStrikeOutFare(superStrikeOutFare);


                                        } else {
                                            // The remaining accepted classes, A, R, N and S, each
                                            // add one SaverMode to the journey's saver list
                                            // instead of setting single fields.
                                            double saverSptFareAmountType = 0;
                                            for (PassengerFareAvailability passengerFareAvailability : passengerFareAvailabilities) {
                                                if (StringUtils.isEqual(passengerFareAvailability.getPassengerDiscountCode(), "EXT") || StringUtils.isEqual(passengerFareAvailability.getPassengerDiscountCode(), "EXT2")) {
                                                    saverSptFareAmountType = passengerFareAvailability.getFareAmount();
                                                    break;
                                                }
                                            }

                                            // -1 marks that no passenger fare carries the SRCT
                                            // code. The non-infant branch uses 0 for the same
                                            // case.
                                            double srctFare = -1;
                                            boolean isSeniorFare = false;
                                            for (PassengerFareAvailability passengerFareAvailability : passengerFareAvailabilities) {
                                                if (StringUtils.isEqual(passengerFareAvailability.getPassengerDiscountCode(), "SRCT")) {
                                                    srctFare = passengerFareAvailability.getFareAmount();
                                                    isSeniorFare = true;
                                                    break;
                                                }
                                            }

                                            PassengerFareAvailability saverFareAvailability = passengerFareAvailabilities.get(0);
                                            //discount code of the strike out fare
                                            String saverStrikeOutFare = "";
                                            // Unlike the other classes, the saver strike-out first
                                            // holds a discount code. The loop below turns it into
                                            // an amount by finding the Discount charge with that
                                            // code.
                                            if (!StringUtils.isEmpty(saverFareAvailability.getPassengerDiscountCode()) && StringUtils.isEqual(saverFareAvailability.getPassengerDiscountCode(), searchFlightIntentData.getDiscountCode())) {
                                                saverStrikeOutFare = saverFareAvailability.getFareDiscountCode();
                                            }
                                            if (fareAvailable.getProductClass().equalsIgnoreCase("A") && header.getSpecialFareCode() != null && header.getSpecialFareCode().equalsIgnoreCase("FMLY")) {
                                                isSeniorFare = true;
                                            }

                                            //Promotion fare
                                            double promotionalFareStrikeOut = 0;
                                            // The loop stops at the first matching Discount
                                            // charge, so PromotionDiscount charges listed after it
                                            // are not checked for the senior flag.
                                            for (ServiceCharges serviceCharges : saverFareAvailability.getServiceCharges()) {
                                                // Sets the senior flag for a PromotionDiscount
                                                // charge when the header's code is SRCT, SRC, STUD
                                                // or MEDICAL, the class is N or R and the charge
                                                // code equals the header code. It is also set for
                                                // any PromotionDiscount coded PC10M.
                                                if (serviceCharges.getType().equalsIgnoreCase("PromotionDiscount") &&
                                                        ((header.getSpecialFareCode() != null &&
                                                                ((header.getSpecialFareCode().equals("SRCT") || header.getSpecialFareCode().equals("SRC")
                                                                || header.getSpecialFareCode().equals("STUD") || header.getSpecialFareCode().equals("MEDICAL"))
                                                                && ((fareAvailable.getProductClass().equalsIgnoreCase("N") || fareAvailable.getProductClass().equalsIgnoreCase("R")) &&
                                                                header.getSpecialFareCode().equalsIgnoreCase(serviceCharges.getCode())))) ||
                                                        (serviceCharges.getCode().equalsIgnoreCase("PC10M"))
                                                        )) {
                                                    isSeniorFare = true;
                                                }

                                                if (StringUtils.isEqual(serviceCharges.getType(), "Discount") && StringUtils.isEqual(saverStrikeOutFare, serviceCharges.getCode())) {
                                                    promotionalFareStrikeOut = serviceCharges.getAmount();
                                                    break;
                                                }
                                            }

                                            // A passenger fare typed CHD, when one is present,
                                            // replaces the first passenger fare as the saver price
                                            // shown.
                                            PassengerFareAvailability saverFareChd = null;
                                            for (PassengerFareAvailability passengerFare : passengerFareAvailabilities) {
                                                if (StringUtils.isEqual(passengerFare.getPassengerType(), "CHD")) {
                                                    saverFareChd = passengerFare;
                                                    break;
                                                }
                                            }


                                            // In this infant branch the base fare stays the first
                                            // passenger fare's amount, even when the shown price
                                            // comes from the CHD fare.
                                            SaverMode saverMode = new SaverMode(fareAvailable.getProductClass(), saverFareChd == null ? saverFareAvailability.getFareAmount() : saverFareChd.getFareAmount(), srctFare, isSeniorFare, fareAvailKey,
                                                    CollectionUtils.toDouble(saverFareAvailability.getFareAmount()), 0.0, promotionalFareStrikeOut);
                                            saverMode.setSaverRewardsPoint(calculateRewardPoint(fareAvailable.getProductClass(), saverFareAvailability.getFareAmount()));
                                            saverMode.setSaverExtraSeatAmuount(saverSptFareAmountType);

                                            if (searchFlightIntentData.getOpenedFrom() == 251) {
                                                if (tabIndex == 0) {
                                                    // For tab 0 a saver fare is enabled by comparing the
                                                    // previous fare type with "Saver", whereas lite,
                                                    // flex and super test membership in productClasses.
                                                    saverMode.setSaverEnabled(StringUtils.isEqual(getPreviousFareType(), "Saver"));

                                                } else if (!CollectionUtils.isEmpty(getTempHeaderList()) && !CollectionUtils.isEmpty(getTempHeaderList().get(0).getAllowedProductClasses())) {
                                                    saverMode.setSaverEnabled(getTempHeaderList().get(0).getAllowedProductClasses().contains(fareAvailable.getProductClass()));
                                                }
                                            }

                                            fareList.add(saverMode);
                                            // A fresh copy replaces the saver list each time. With
                                            // saver fares of class A and then R, the list is set
                                            // twice and ends with two entries.
                                            journeyPriceModel.setmSaver(new ArrayList<>(fareList));
                                        }
                                    } else {
                                        continue;
                                    }

                                } else {
                                    // Without infants, B, J and O are priced as above, A, R, N and
                                    // S become saver entries, and any other class is passed over
                                    // without a skip.
                                    if (fareAvailable.getProductClass().equalsIgnoreCase("B")) {
                                        double liteSptFareAmount = 0;
                                        for (PassengerFareAvailability passengerFareAvailability : passengerFareAvailabilities) {
                                            if (StringUtils.isEqual(passengerFareAvailability.getPassengerDiscountCode(), "EXT") || StringUtils.isEqual(passengerFareAvailability.getPassengerDiscountCode(), "EXT2")) {
                                                liteSptFareAmount = passengerFareAvailability.getFareAmount();
                                                break;
                                            }
                                        }
                                        PassengerFareAvailability liteFareAvailability = passengerFareAvailabilities.get(0);
                                        //strike out fare
                                        double liteStrikeOutFare = 0;
                                        if (!StringUtils.isEmpty(liteFareAvailability.getPassengerDiscountCode()) && StringUtils.isEqual(liteFareAvailability.getPassengerDiscountCode(), searchFlightIntentData.getDiscountCode())) {
                                            String discountCode = liteFareAvailability.getFareDiscountCode();
                                            for (ServiceCharges serviceCharges : liteFareAvailability.getServiceCharges()) {
                                                if (StringUtils.isEqual(serviceCharges.getType(), "Discount") && StringUtils.isEqual(discountCode, serviceCharges.getCode())) {
                                                    liteStrikeOutFare = serviceCharges.getAmount();
                                                    break;
                                                }
                                            }
                                        }

                                        if (searchFlightIntentData.getOpenedFrom() == 251) {
                                            if (tabIndex == 0) {
                                                journeyPriceModel.setLiteEnabled(getProductClasses().contains(fareAvailable.getProductClass()));

                                            } else if (!CollectionUtils.isEmpty(getTempHeaderList()) && !CollectionUtils.isEmpty(getTempHeaderList().get(0).getAllowedProductClasses())) {
                                                journeyPriceModel.setLiteEnabled(getTempHeaderList().get(0).getAllowedProductClasses().contains(fareAvailable.getProductClass()));
                                            }
                                        }
                                        journeyPriceModel.setmLitePrice(liteFareAvailability.getFareAmount());
                                        journeyPriceModel.setLiteExtraSeatAmount(liteSptFareAmount);
                                        journeyPriceModel.setLiteRewardsPoint(calculateRewardPoint(fareAvailable.getProductClass(), liteFareAvailability.getFareAmount()));
                                        journeyPriceModel.setLiteProductClass(fareAvailable.getProductClass());
                                        journeyPriceModel.setLiteFareKey(fareAvailKey);
                                        journeyPriceModel.setLiteBaseFare(CollectionUtils.toDouble(liteFareAvailability.getFareAmount()));
                                        journeyPriceModel.setLiteTaxFee(0.0);
                                        journeyPriceModel.setLiteStrikeOutFare(liteStrikeOutFare);


                                    } else if (fareAvailable.getProductClass().equalsIgnoreCase("J")) { //flex
                                        double flexSptFareAmount = 0;
                                        for (PassengerFareAvailability passengerFareAvailability : passengerFareAvailabilities) {
                                            if (StringUtils.isEqual(passengerFareAvailability.getPassengerDiscountCode(), "EXT") || StringUtils.isEqual(passengerFareAvailability.getPassengerDiscountCode(), "EXT2")) {
                                                flexSptFareAmount = passengerFareAvailability.getFareAmount();
                                                break;
                                            }
                                        }
                                        PassengerFareAvailability flexFareAvailability = passengerFareAvailabilities.get(0);

                                        //strike out fare
                                        double flexStrikeOutFare = 0;
                                        if (!StringUtils.isEmpty(flexFareAvailability.getPassengerDiscountCode()) && StringUtils.isEqual(flexFareAvailability.getPassengerDiscountCode(), searchFlightIntentData.getDiscountCode())) {
                                            String discountCode = flexFareAvailability.getFareDiscountCode();
                                            for (ServiceCharges serviceCharges : flexFareAvailability.getServiceCharges()) {
                                                if (StringUtils.isEqual(serviceCharges.getType(), "Discount") && StringUtils.isEqual(discountCode, serviceCharges.getCode())) {
                                                    flexStrikeOutFare = serviceCharges.getAmount();
                                                    break;
                                                }
                                            }
                                        }

                                        if (searchFlightIntentData.getOpenedFrom() == 251) {
                                            if (tabIndex == 0) {
                                                journeyPriceModel.setFlexiEnabled(getProductClasses().contains(fareAvailable.getProductClass()));

                                            } else if (!CollectionUtils.isEmpty(getTempHeaderList()) && !CollectionUtils.isEmpty(getTempHeaderList().get(0).getAllowedProductClasses())) {
                                                journeyPriceModel.setFlexiEnabled(getTempHeaderList().get(0).getAllowedProductClasses().contains(fareAvailable.getProductClass()));
                                            }
                                        }
                                        journeyPriceModel.setmFlexPrice(flexFareAvailability.getFareAmount());
                                        journeyPriceModel.setFlexExtraSeatAmount(flexSptFareAmount);
                                        journeyPriceModel.setFlexRewardsPoint(calculateRewardPoint(fareAvailable.getProductClass(), flexFareAvailability.getFareAmount()));
                                        journeyPriceModel.setFlexiProductClass(fareAvailable.getProductClass());
                                        journeyPriceModel.setFlexiFareKey(fareAvailKey);
                                        journeyPriceModel.setFlexiBaseFare(CollectionUtils.toDouble(flexFareAvailability.getFareAmount()));
                                        journeyPriceModel.setFlexiTaxFee(0.0);
                                        journeyPriceModel.setFlexStrikeOutFare(flexStrikeOutFare);


                                    } else if (fareAvailable.getProductClass().equalsIgnoreCase("O")) { //super
                                        double superSptFareAmount = 0;
                                        for (PassengerFareAvailability passengerFareAvailability : passengerFareAvailabilities) {
                                            if (StringUtils.isEqual(passengerFareAvailability.getPassengerDiscountCode(), "EXT") || StringUtils.isEqual(passengerFareAvailability.getPassengerDiscountCode(), "EXT2")) {
                                                superSptFareAmount = passengerFareAvailability.getFareAmount();
                                                break;
                                            }
                                        }
                                        PassengerFareAvailability superFareAvailability = passengerFareAvailabilities.get(0);

                                        //strike out fare
                                        double superStrikeOutFare = 0;
                                        if (!StringUtils.isEmpty(superFareAvailability.getPassengerDiscountCode()) && StringUtils.isEqual(superFareAvailability.getPassengerDiscountCode(), searchFlightIntentData.getDiscountCode())) {
                                            String discountCode = superFareAvailability.getFareDiscountCode();
                                            for (ServiceCharges serviceCharges : superFareAvailability.getServiceCharges()) {
                                                if (StringUtils.isEqual(serviceCharges.getType(), "Discount") && StringUtils.isEqual(discountCode, serviceCharges.getCode())) {
                                                    superStrikeOutFare = serviceCharges.getAmount();
                                                    break;
                                                }
                                            }
                                        }

                                        if (searchFlightIntentData.getOpenedFrom() == 251) {
                                            if (tabIndex == 0) {
                                                journeyPriceModel.setSuperEnabled(getProductClasses().contains(fareAvailable.getProductClass()));

                                            } else if (!CollectionUtils.isEmpty(getTempHeaderList()) && !CollectionUtils.isEmpty(getTempHeaderList().get(0).getAllowedProductClasses())) {
                                                journeyPriceModel.setSuperEnabled(getTempHeaderList().get(0).getAllowedProductClasses().contains(fareAvailable.getProductClass()));
                                            }
                                        }
                                        journeyPriceModel.setmSuperPrice(superFareAvailability.getFareAmount());
                                        journeyPriceModel.setSuperExtraSeatAmount(superSptFareAmount);
                                        journeyPriceModel.setSuperRewardsPoint(calculateRewardPoint(fareAvailable.getProductClass(), superFareAvailability.getFareAmount()));
                                        journeyPriceModel.setSuperProductClass(fareAvailable.getProductClass());
                                        journeyPriceModel.setSuperFareKey(fareAvailKey);
                                        journeyPriceModel.setSuperBaseFare(CollectionUtils.toDouble(superFareAvailability.getFareAmount()));
                                        journeyPriceModel.setSuperTaxFee(0);
                                        journeyPriceModel.setSuperStrikeOutFare(superStrikeOutFare);


                                    } else if (fareAvailable.getProductClass().equalsIgnoreCase("A")
                                            || fareAvailable.getProductClass().equalsIgnoreCase("R")
                                            || fareAvailable.getProductClass().equalsIgnoreCase("N")
                                            || fareAvailable.getProductClass().equalsIgnoreCase("S")) {
                                        double saverSptFareAmountType = 0;
                                        for (PassengerFareAvailability passengerFareAvailability : passengerFareAvailabilities) {
                                            if (StringUtils.isEqual(passengerFareAvailability.getPassengerDiscountCode(), "EXT") || StringUtils.isEqual(passengerFareAvailability.getPassengerDiscountCode(), "EXT2")) {
                                                saverSptFareAmountType = passengerFareAvailability.getFareAmount();
                                                break;
                                            }
                                        }
                                        PassengerFareAvailability saverFareAvailability = passengerFareAvailabilities.get(0);
                                        //discount code of the strike out fare
                                        String saverStrikeOutFare = "";
                                        if (!StringUtils.isEmpty(saverFareAvailability.getPassengerDiscountCode()) && StringUtils.isEqual(saverFareAvailability.getPassengerDiscountCode(), searchFlightIntentData.getDiscountCode())) {
                                            saverStrikeOutFare = saverFareAvailability.getFareDiscountCode();
                                        }

                                        // Here 0 stands for no SRCT fare, and the flag is set only
                                        // for a non-empty SRCT discount code.
                                        double srctFare = 0;
                                        boolean isSeniorFare = false;

                                        for (PassengerFareAvailability passengerFareAvailability : passengerFareAvailabilities) {
                                            if (!StringUtils.isEmpty(passengerFareAvailability.getPassengerDiscountCode()) && StringUtils.isEqual(passengerFareAvailability.getPassengerDiscountCode(), "SRCT")) {
                                                isSeniorFare = true;
                                                srctFare = passengerFareAvailability.getFareAmount();
                                                break;
                                            }
                                        }
                                        if (fareAvailable.getProductClass().equalsIgnoreCase("A") && header.getSpecialFareCode() != null && header.getSpecialFareCode().equalsIgnoreCase("FMLY")) {
                                            isSeniorFare = true;
                                        }

                                        //Promotion fare
                                        double promotionalFareStrikeOut = 0;
                                        for (ServiceCharges serviceCharges : saverFareAvailability.getServiceCharges()) {
                                            // Same senior rule as the infant branch, with one more
                                            // case: a PromotionDiscount whose code appears in the
                                            // intent's service charge list also sets the flag.
                                            if (serviceCharges.getType().equalsIgnoreCase("PromotionDiscount") &&
                                                    ((header.getSpecialFareCode() != null &&
                                                            (header.getSpecialFareCode().equals("SRCT") || header.getSpecialFareCode().equals("SRC") || header.getSpecialFareCode().equals("STUD")  || header.getSpecialFareCode().equals("MEDICAL"))
                                                            && (fareAvailable.getProductClass().equalsIgnoreCase("N") || fareAvailable.getProductClass().equalsIgnoreCase("R")) &&
                                                            header.getSpecialFareCode().equalsIgnoreCase(serviceCharges.getCode())) ||
                                                            serviceCharges.getCode().equalsIgnoreCase("PC10M") ||
                                                    (!CollectionUtils.isEmpty(searchFlightIntentData.getServiceChargeList()) && searchFlightIntentData.getServiceChargeList().contains(serviceCharges.getCode())))) {
                                                isSeniorFare = true;
                                            }
                                            if (StringUtils.isEqual(serviceCharges.getType(), "Discount") && StringUtils.isEqual(saverStrikeOutFare, serviceCharges.getCode())) {
                                                promotionalFareStrikeOut = serviceCharges.getAmount();
                                                break;
                                            }
                                        }

                                        PassengerFareAvailability saverFareChd = null;
                                        for (PassengerFareAvailability passengerFare : passengerFareAvailabilities) {
                                            if (StringUtils.isEqual(passengerFare.getPassengerType(), "CHD")) {
                                                saverFareChd = passengerFare;
                                                break;
                                            }
                                        }

                                        // The shown saver fare is the CHD fare when one exists,
                                        // otherwise the first passenger fare. Unlike the infant
                                        // branch, the base fare uses this same value.
                                        Double saverAdultFare = saverFareChd == null ? saverFareAvailability.getFareAmount() : saverFareChd.getFareAmount();

                                        SaverMode saverMode = new SaverMode(fareAvailable.getProductClass(), saverAdultFare, srctFare, isSeniorFare, fareAvailKey,
                                                CollectionUtils.toDouble(saverAdultFare), 0.0, promotionalFareStrikeOut);
                                        // Reward points are still computed from the first
                                        // passenger fare, not from the possibly CHD-based saver
                                        // fare.
                                        saverMode.setSaverRewardsPoint(calculateRewardPoint(fareAvailable.getProductClass(), saverFareAvailability.getFareAmount()));
                                        saverMode.setSaverExtraSeatAmuount(saverSptFareAmountType);

                                        if(searchFlightIntentData.getOpenedFrom() == 251){
                                            if(tabIndex == 0) {
                                                saverMode.setSaverEnabled(StringUtils.isEqual(getPreviousFareType(),"Saver"));

                                            } else if(!CollectionUtils.isEmpty(getTempHeaderList()) && !CollectionUtils.isEmpty(getTempHeaderList().get(0).getAllowedProductClasses())) {
                                                saverMode.setSaverEnabled(getTempHeaderList().get(0).getAllowedProductClasses().contains(fareAvailable.getProductClass()));
                                            }
                                        }



                                        fareList.add(saverMode);
                                        journeyPriceModel.setmSaver(new ArrayList<>(fareList));
                                    }
                                }
                            }

                        }
                    }

                    // The price model prunes its own saver list here, so the emptiness check below
                    // sees the pruned list.
                    journeyPriceModel.removeAllItemExceptMinPriceItem();
                    // journeys without any saver fare are not listed
                    if (CollectionUtils.isEmpty(journeyPriceModel.getmSaver())) {
                        continue;
                    }
                    // Special codes SRCT, SRC, STUD, FMLY and MEDICAL, senior passengers or a vax
                    // fare also mark the journey, but only when the first saver entry allows the
                    // special fare option.
                    if (header.getSpecialFareCode() != null && (header.getSpecialFareCode().equals("SRCT")
                            || header.getSpecialFareCode().equals("SRC")
                            || header.getSpecialFareCode().equals("STUD")
                            || header.getSpecialFareCode().equals("FMLY")
                            || header.getSpecialFareCode().equals("MEDICAL")
                            || header.getSeniorCtCount() > 0
                            || header.isVaxFare())
                            && !journeyPriceModel.getmSaver().isEmpty()
                            && journeyPriceModel.getmSaver().get(0).isToShowSpecialFareOption()) {
                        isUnnSelected = true;
                    }

                    // Every journey that reaches here is both counted and listed. Only the
                    // connecting stop type is left out of the direct count, so a journey with an
                    // empty stop type counts as direct.
                    allFlightCount++;
                    if (!stopType.equals(StringResources.getString("connecting"))) {
                        directFlightCount++;
                    }

                    FlightSearchModel flightSearchModel;
                    if (!isAllFlightChecked) {
                        if (!stopType.equals(StringResources.getString("connecting"))) {
                            flightSearchModel = new FlightSearchModel(segmentCount, carrierFlightInfoList, originStation, destination, durationTime, stopType,
                                    journeyPriceModel, originStationDest, header.getSpecialFareCode(), isUnnSelected, mJourneyKey);
                            flightSearchModel.setJourneyInfo(journey);

                        } else {
                            flightSearchModel = new FlightSearchModel(segmentCount, carrierFlightInfoList, originStation, destination, durationTime, stopType,
                                    journeyPriceModel,originStationDest,header.getSpecialFareCode(), isUnnSelected, mJourneyKey);
                            flightSearchModel.setJourneyInfo(journey);

                        }
                    } else {
                        flightSearchModel = new FlightSearchModel(segmentCount, carrierFlightInfoList, originStation, destination, durationTime, stopType,
                                journeyPriceModel,originStationDest,header.getSpecialFareCode(), isUnnSelected, mJourneyKey);
                        flightSearchModel.setJourneyInfo(journey);

                    }

                    // This call also rewrites vtlTrip, and it can set isAnyVtl, which
                    // getFlightSearchResult reset at the start of the build.
                    boolean isVtl = checkVTLorNonVTL(listVtlNonVtlStations, flightSearchModel.getJourneyInfo().getSegments());
                    flightSearchModel.setVtlNonVtl(isVtl);
                    if (!isAnyVtl && isVtl)
                        isAnyVtl = true;
                    // Layover details are attached only to journeys with several legs or several
                    // segments.
                    if (layOvers != null) {
                        flightSearchModel.setLayOverDetailsList(layOvers);
                    }
                    flightSearchModel.setInternationalFlight(isInternationalflight);
                    // The journey-level arrival and departure are copied only when the journey has
                    // a designator.
                    if (journey.getDesignator() != null) {
                        flightSearchModel.setJourneyArrival(journey.getDesignator().getArrival());
                        flightSearchModel.setJourneyDeparture(journey.getDesignator().getDeparture());
                    }
                    flightSearchModelList.add(flightSearchModel);

                }
            } catch (Exception ex) {
                Logger.error(TAG, " prepareJourneyData: " + ex);
            }
        }

        // Reached with an empty list and zero counts when the trip has no journeys or an exception
        // stopped the loop at its first journey.
        searchFlightJourneyInfoModel.setSelectedTripJourneyList(flightSearchModelList);
        searchFlightJourneyInfoModel.setAllFlightCount(allFlightCount);
        searchFlightJourneyInfoModel.setDirectFlightCount(directFlightCount);

        return searchFlightJourneyInfoModel;
    }

    /**
     * Requires, on every leg of every segment, an SSR coded INFT with at least infantCount seats
     * available, and stops at the first leg that fails. A leg without SSRs fails. No segments
     * gives true. With INFT availability of 2 and 1 and two infants, the second leg fails, so the
     * result is false.
     */
    private boolean isInfantSeatMatched(RealmList<Segments> segments, int infantCount) {
        boolean isMatched = true;

        for (Segments segment : segments) {
            RealmList<Legs> legsList = segment.getLegs();
            for (Legs legs : legsList) {
                isMatched = false;
                for (LegSsr legSsr : legs.getSsrs()) {
                    if (legSsr.getSsrNestCode().equalsIgnoreCase("INFT") && infantCount <= legSsr.getAvailable()) {
                        isMatched = true;
                        break;
                    }
                }
                if (!isMatched) break;
            }
            if (!isMatched) break;
        }

        return isMatched;
    }

    /**
     * Same rule as isInfantSeatMatched, but the SSR nest code must equal the given code,
     * case-insensitively, and the seat count covers the given passengers.
     */
    private boolean isSpecialFareSeatMatched(RealmList<Segments> segments, int passengerCount, String discountCode) {
        boolean isMatched = true;

        for (Segments segment : segments) {
            RealmList<Legs> legsList = segment.getLegs();
            for (Legs legs : legsList) {
                isMatched = false;
                for (LegSsr legSsr : legs.getSsrs()) {
                    if (legSsr.getSsrNestCode().equalsIgnoreCase(discountCode) && passengerCount <= legSsr.getAvailable()) {
                        isMatched = true;
                        break;
                    }
                }
                if (!isMatched) break;
            }
            if (!isMatched) break;
        }

        return isMatched;

    }

    public FlightSearchRequest getLastSearchRequest() {
        return lastSearchRequest;
    }

    /**
     * Setting this changes which request fetchAvailableFlightFromServer stores as history, for
     * every later search until it is set again.
     */
    public void setLastSearchRequest(FlightSearchRequest lastSearchRequest) {
        this.lastSearchRequest = lastSearchRequest;
    }

    /**
     * Keeps the last FarePrice and the last PromotionDiscount foreign amounts and returns their
     * difference, or 0 when no positive fare is found. FarePrice 5000 with PromotionDiscount 500
     * gives 4500.
     */
    private double getBaseFare(RealmList<ServiceCharges> serviceCharges) {
        double fare = 0d, discount = 0d;

        if (serviceCharges != null) {

            for (ServiceCharges serviceCharge : serviceCharges) {
                if (serviceCharge.getType().equalsIgnoreCase("FarePrice")) {
                    fare = serviceCharge.getForeignAmount();
                } else if (serviceCharge.getType().equalsIgnoreCase("PromotionDiscount")) {
                    discount = serviceCharge.getForeignAmount();
                }
            }
        }
        return fare > 0 ? fare - discount : 0;
    }

    /**
     * Sums the foreign amounts of every FarePrice and Tax charge and ignores all other types.
     * FarePrice 5000 with taxes 800 and 200 gives 6000.
     */
    private double getTotalForeignAmount(RealmList<ServiceCharges> serviceCharges) {
        double count = 0.0;

        if (serviceCharges != null) {

            for (ServiceCharges serviceCharge : serviceCharges) {
                if (serviceCharge.getType().equalsIgnoreCase("FarePrice")) {
                    count += serviceCharge.getForeignAmount();
                } else if (serviceCharge.getType().equalsIgnoreCase("Tax")) {
                    count += serviceCharge.getForeignAmount();
                }
            }
        }
        return count;
    }

    /**
     * Returns only the first Tax charge's foreign amount. Taxes of 800 and then 200 give 800.
     */
    private double getTaxFee(RealmList<ServiceCharges> serviceCharges) {
        double taxFee = 0d;

        if (serviceCharges != null) {

            for (ServiceCharges serviceCharge : serviceCharges) {
                if (serviceCharge.getType().equalsIgnoreCase("Tax")) {
                    taxFee = serviceCharge.getForeignAmount();
                    break;
                }
            }
        }
        return taxFee;
    }

    /**
     * First sets vtlTrip to the first origin and last destination, then returns true at the first
     * pair whose source-to-destination matches a segment, and sets vtlTrip to that pair. For
     * segments AAA-BBB and BBB-CCC with the pair BBB, CCC, it returns true and vtlTrip becomes
     * "BBB-CCC".
     */
    public boolean checkVTLorNonVTL(List<VtlNonVtl> allVtlStations, List<Segments> allSegments) {
        if (!CollectionUtils.isEmpty(allVtlStations) && !CollectionUtils.isEmpty(allSegments)) {
            vtlTrip = allSegments.get(0).getDesignator().getOrigin() + "-" + allSegments.get(allSegments.size() - 1).getDesignator().getDestination();
            for (VtlNonVtl vtlNonVtl : allVtlStations) {
                String vtlSource = vtlNonVtl.getSource();
                String vtlDestination = vtlNonVtl.getDestination();
                for (Segments segments : allSegments) {
                    boolean isSourceVtl = StringUtils.isEqual(segments.getDesignator().getOrigin(), vtlSource) && StringUtils.isEqual(segments.getDesignator().getDestination(), vtlDestination);
                    boolean isDestinationVtl = StringUtils.isEqual(segments.getDesignator().getOrigin(), vtlDestination) && StringUtils.isEqual(segments.getDesignator().getDestination(), vtlSource);
                    if (isSourceVtl) {
                        vtlTrip = vtlSource + "-" + vtlDestination;
                        return true;
                    }
                }
            }
        }

        return false;
    }

    public List<VtlNonVtl> getListVtlNonVtlStations() {
        return listVtlNonVtlStations;
    }

    /**
     * Reflects only the most recent getFlightSearchResult build or checkIfJourneyDestIsVtl call,
     * whichever ran last.
     */
    public boolean isAnyVtl() {
        return isAnyVtl;
    }

    public String getVtlTrip() {
        return vtlTrip;
    }

    /**
     * Matches a segment flying either way between a pair's stations. Pairs form the outer loop, so
     * the first listed pair with any matching segment decides which segment is returned. Returns
     * null when the lists are empty or nothing matches, and leaves vtlTrip unchanged.
     */
    public Segments getVTLorNonVTLSegment(RealmList<Segments> allSegments) {
        if (!CollectionUtils.isEmpty(listVtlNonVtlStations) && !CollectionUtils.isEmpty(allSegments)) {
            for (VtlNonVtl vtlNonVtl : listVtlNonVtlStations) {
                String vtlSource = vtlNonVtl.getSource();
                String vtlDestination = vtlNonVtl.getDestination();
                for (Segments segments : allSegments) {
                    boolean isSourceVtl = StringUtils.isEqual(segments.getDesignator().getOrigin(), vtlSource) && StringUtils.isEqual(segments.getDesignator().getDestination(), vtlDestination);
                    boolean isDestinationVtl = StringUtils.isEqual(segments.getDesignator().getOrigin(), vtlDestination) && StringUtils.isEqual(segments.getDesignator().getDestination(), vtlSource);
                    if (isSourceVtl) {
                        return segments;
                    } else if (isDestinationVtl) {
                        return segments;
                    }
                }
            }
        }
        return null;
    }

    public void clearRecentSearchHistory() {
        // The App flag is set before the DAO clears the stored history.
        App.getInstance().setClearSearchHistory(true);
        userDao.clearRecentSearchHistory();
    }

    /**
     * Compares only the journey's final destination with each pair's destination, ignoring sources
     * and intermediate segments. It overwrites isAnyVtl, and returns false for a null flight,
     * journey info or designator.
     */
    public boolean checkIfJourneyDestIsVtl(FlightSearchModel selectedFlight) {
        isAnyVtl = false;
        if(selectedFlight != null && selectedFlight.getJourneyInfo() != null && selectedFlight.getJourneyInfo().getDesignator() != null) {
            for (VtlNonVtl vtl : listVtlNonVtlStations) {
                if (vtl != null && StringUtils.isEqual(vtl.getDestination(), selectedFlight.getJourneyInfo().getDesignator().getDestination())) {
                    isAnyVtl = true;
                    return isAnyVtl;
                }
            }
        }

        return isAnyVtl;
    }

    /**
     * Yields an empty string unless the app currency is INR, reward settings exist and one
     * conversion entry matches the product class case-insensitively. The first matching entry is
     * used.
     */
    private String calculateRewardPoint(String productClass, double fare) {
        if (!StringUtils.isEqual(App.getInstance().getCurrencyCode(), "INR"))
            return "";
        RewardPoints rewardPoints = CheckInUtils.getRewardPoints();
        if (rewardPoints == null)
            return "";

        List<PointConversion> pointsConversions = rewardPoints.getPointConversion();
        for (PointConversion pointConversion : pointsConversions) {
            if (productClass.equalsIgnoreCase(pointConversion.getProductClass())) {
                return rewardPointConversion(pointConversion, fare);
            }

        }
        return "";
    }

    /**
     * A zero fare yields an empty string. Otherwise the fare is truncated to whole units, rounded
     * up to the next hundred, multiplied by the rate for the login state, and truncated again. A
     * fare of 4321.75 becomes 4321, then 4400, and at a rate of 0.05 gives 220 points between the
     * two reward resource strings.
     */
    private String rewardPointConversion(PointConversion pointConversion, double fare) {
        if (fare == 0) {
            return "";
        }
        double pointConversionRate = CheckInUtils.getPointConversionRate(UserRequestManager.getInstance().isLogined(), pointConversion);

        int tempfare = (int) fare;
        int roundedFareValue = ((int) Math.ceil(tempfare / 100.0)) * 100;

        return StringResources.getString("earn") + " " + (int) (roundedFareValue * pointConversionRate) + " \n" + StringResources.getString("sixERewards");
    }


    public String getPreviousFareType() {
        return previousFareType;
    }

    public void setPreviousFareType(String previousFareType) {
        this.previousFareType = previousFareType;
    }

    public List<String> getProductClasses() {
        return productClasses;
    }

    /**
     * Replaced on each code-251 build from previousFareType, so a value set here lasts only until
     * the next such build.
     */
    public void setProductClasses(List<String> productClasses) {
        this.productClasses = productClasses;
    }

    public List<TripHeader> getTempHeaderList() {
        return tempHeaderList;
    }

    /**
     * Overwritten at the start of every getFlightSearchResult call.
     */
    public void setTempHeaderList(List<TripHeader> tempHeaderList) {
        this.tempHeaderList = tempHeaderList;
    }
}
