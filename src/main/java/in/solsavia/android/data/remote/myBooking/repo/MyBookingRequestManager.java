/*
 * Fetches, caches and changes the signed-in user's bookings. Booking-list calls go to the remote
 * services through getDataFromServer, merge the routes into one set, give each route a primary key
 * and a first-departure time in milliseconds, rewrite the DAO's upcoming or completed store, and
 * then return a fresh DAO read instead of the server list. Single-booking, fare-rule, cancel,
 * rebook, split and undo-check-in calls unwrap the nested response (response, data, data) and
 * throw the app's exception with a numeric code when a required level is null. Several public
 * methods hand a server Single to NetworkBoundResource together with a DAO read as the local
 * source. One shared instance comes from getInstance, and its routeList field carries state
 * between calls of getAllUpcomingBookingCheckIn.
 */
package in.solsavia.android.data.remote.myBooking.repo;

import utils.BookingConstants;
import util.StringResources;
import utils.CollectionUtils;
import util.StringUtils;

import resource.ApiResponse;
import resource.NetworkBoundResource;

import in.solsavia.android.data.remote.myBooking.model.request.UndoCheckInRequest;

import in.solsavia.android.data.local.booking.BookingDetailsDao;
import in.solsavia.android.data.local.bookingDetail.model.response.Booking;
import in.solsavia.android.data.local.bookingDetail.model.response.IndigoUserBookingRoute;
import in.solsavia.android.data.local.bookingDetail.model.response.Journey_;
import in.solsavia.android.data.local.bookingDetail.model.response.Segment;
import in.solsavia.android.data.local.bookingDetail.model.response.TransportationDesignator;
import in.solsavia.android.data.local.myBookings.model.response.basicDetails.BasicDetail;
import in.solsavia.android.data.local.myBookings.model.response.basicDetails.BookingBasicDetails;
import in.solsavia.android.data.remote.booking.repo.BookingAPIService;
import in.solsavia.android.data.remote.booking.repo.BookingRequestManager;
import in.solsavia.android.data.remote.myBooking.model.rebooking.request.RebookRequest;
import in.solsavia.android.data.remote.myBooking.model.request.RequestItem;
import in.solsavia.android.data.remote.myBooking.model.resellSSR.request.ResellSSRRequest;
import in.solsavia.android.data.remote.myBooking.model.response.CancelBookingResponse;
import in.solsavia.android.data.remote.myBooking.model.response.FareRulesByJourneyItem;
import in.solsavia.android.data.remote.myBooking.model.response.IndigoUserCheckInJourneyRoute;
import in.solsavia.android.data.remote.myBooking.model.response.MyBookingResponse;
import in.solsavia.android.data.remote.myBooking.model.response.OtherBookingItem;
import in.solsavia.android.data.remote.splitpnr.request.SplitPnrRequest;
import in.solsavia.android.data.remote.splitpnr.response.SplitPnrResponse;
import in.solsavia.android.network.exceptions.IndigoException;

import io.github.wax911.library.model.body.GraphContainer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.Single;
import io.reactivex.Observable;

import org.joda.time.LocalDateTime;

import resource.AlertResult;

/**
 * getDataFromServer, isLogined and getApplicationContext are not defined here and come from
 * BookingRequestManager.
 */
public class MyBookingRequestManager extends BookingRequestManager {
    /**
     * Created on first use inside getInstance, under the class lock.
     */
    private static MyBookingRequestManager instance;
    /**
     * The service and DAO fields are built once per instance, so the shared instance reuses them
     * for every call.
     */
    private MyBookingAPIService myBookingAPIService = new MyBookingAPIService();
    private OtherBookingService otherBookingService = new OtherBookingService();
    private BookingDetailsDao bookingDetailsDao = new BookingDetailsDao();
    private ModifyBookingAPIService modifyBookingAPIService = new ModifyBookingAPIService();
    /**
     * Written by the mapper in getAllUpcomingBookingCheckIn and read back by its cache supplier.
     * It stays null until a mapping has run, and it keeps the last mapped list across calls
     * because the instance is shared. Local variables of the same name in other methods hide this
     * field.
     */
    List<IndigoUserBookingRoute> routeList;

    /**
     * Protected so that callers outside the package or subclasses go through getInstance.
     */
    protected MyBookingRequestManager() {
    }

    /**
     * Output matches the input one-for-one and in the same order, because each route goes through
     * RequestItem.convertFromSource. An empty list gives an empty request, and a null list throws
     * when the loop starts.
     */
    private List<RequestItem> convertIndigoUesrBookingRouteToRequestItem(List<IndigoUserBookingRoute> routeList) {
        List<RequestItem> requestItemList = new ArrayList<>();
        for (IndigoUserBookingRoute userBookingRoute : routeList) {
            RequestItem requestItem = new RequestItem();
            requestItemList.add(requestItem.convertFromSource(userBookingRoute));
        }
        return requestItemList;
    }

    /**
     * Not signed in: the cached list for the filter is returned and no request is made. Signed in:
     * the user's own bookings (code 17) go into a set, and then the saved "other" bookings (code
     * 19) for the same filter and offset are fetched. If there are other bookings, each becomes a
     * PNR and last-name request, and getMyBookingAllBooking fetches them, merges, saves and
     * returns. If there are none, the set alone replaces the filter's store.
     */
    private Single<List<IndigoUserBookingRoute>> getAllUpcomingBookingFromServerNew(final int offset, final BookingConstants.BookingFilterType bookingFilterType) {
        if (!isLogined()) {
            return Single.just(getMyAllBookings(bookingFilterType));
        }
        // Shared by both flatMap stages, so the second stage and getMyBookingAllBooking add to
        // what the first stage collected. Routes that are equal under their equals method are kept
        // only once.
        final Set<IndigoUserBookingRoute> myAllBookings = new HashSet<>();
        return getDataFromServer(17, myBookingAPIService
                .getAllFilteredBookingsNew(offset, bookingFilterType.getValue()), true)
                .flatMap(response -> {
                    // A missing level in the first response is not an error here: nothing is added
                    // and the chain still goes on to the second request.
                    if (!(response == null || response.getData() == null || response.getData().getData() == null)) {
                        if (!CollectionUtils.isEmpty(response.getData().getData().getData())) {
                            myAllBookings.addAll(response.getData().getData().getData());
                        }
                    }


                    return getDataFromServer(19, new OtherBookingService().getOtherBooking(bookingFilterType.getValue(), offset), true);
                })

                .flatMap(response -> {
                    // A null second response or null data takes the else branch at the end, which
                    // saves the first stage's routes before it throws.
                    if (response != null && response.getData() != null) {
                        List<RequestItem> requestItemList = new ArrayList<>();
                        if (!CollectionUtils.isEmpty(response.getData().getData())) {
                            for (OtherBookingItem item : response.getData().getData()) {
                                // Only the record locator and last name are set on these items,
                                // unlike convertIndigoUesrBookingRouteToRequestItem, which copies
                                // from a full route.
                                RequestItem requestItem = new RequestItem();
                                requestItem.setRecordLocator(item.getPnr());
                                requestItem.setLastName(item.getLastname());
                                requestItemList.add(requestItem);
                            }
                            return getMyBookingAllBooking(requestItemList, myAllBookings, bookingFilterType);
                        } else {

                            // Any filter other than UPCOMING, PAST included, is cleared and saved
                            // in the completed store.
                            if (bookingFilterType == BookingConstants.BookingFilterType.UPCOMING) {
                                bookingDetailsDao.clearMyUpcomingBookingsNew();
                                saveAllMyBookingDetails(myAllBookings, bookingFilterType);
                            } else {
                                bookingDetailsDao.clearMyCompletedBookingsNew();
                                saveAllMyBookingCompletedBooking(myAllBookings);
                            }
                            return Single.just(getMyAllBookings(bookingFilterType));
                        }
                    } else {
                        // The store is rewritten before the throw, so bookings from the first
                        // request stay cached even though the subscriber gets an error. The error
                        // carries code 17 although the failed request was made with 19.
                        if (bookingFilterType == BookingConstants.BookingFilterType.UPCOMING) {
                            bookingDetailsDao.clearMyUpcomingBookingsNew();
                            saveAllMyBookingDetails(myAllBookings, bookingFilterType);
                        } else {
                            bookingDetailsDao.clearMyCompletedBookingsNew();
                            saveAllMyBookingCompletedBooking(myAllBookings);
                        }
                        throw new IndigoException(StringResources.getString("apiError"), -1, 17);
                    }
                });
    }

    /**
     * Every call takes the class lock, so two threads cannot each create an instance.
     */
    public static MyBookingRequestManager getInstance() {
        synchronized (MyBookingRequestManager.class) {
            if (instance == null) {
                instance = new MyBookingRequestManager();
            }
            return instance;
        }
    }

    /**
     * Sends the request items (code 20) for basic booking data. When any response level is missing
     * it throws before touching the store. Otherwise it merges the returned routes into the
     * caller's set, clears and rewrites the filter's store, and emits a fresh DAO read. For
     * example, three routes from the first stage plus two here leave five routes saved, or fewer
     * if any are equal.
     */
    private Single<List<IndigoUserBookingRoute>> getMyBookingAllBooking(List<RequestItem> requestItems, Set<IndigoUserBookingRoute> myAllBookings, BookingConstants.BookingFilterType bookingFilterType) {
        return getDataFromServer(20, myBookingAPIService.getMyBookingAllBookingBasicData(requestItems), true)

                .map(myAllBookingByPNRResponseGraphContainerApiResponse -> {
                    if (myAllBookingByPNRResponseGraphContainerApiResponse == null
                            || myAllBookingByPNRResponseGraphContainerApiResponse.getData() == null
                            || myAllBookingByPNRResponseGraphContainerApiResponse.getData().getData() == null) {
                        // Each error code here matches the number passed to getDataFromServer for
                        // the same call.
                        throw new IndigoException(StringResources.getString("apiError"), -1, 20);
                    } else {
                        if (!CollectionUtils.isEmpty(myAllBookingByPNRResponseGraphContainerApiResponse.getData().getData().getData())) {
                            myAllBookings.addAll(myAllBookingByPNRResponseGraphContainerApiResponse.getData().getData().getData());
                        }

                        if (bookingFilterType == BookingConstants.BookingFilterType.UPCOMING) {
                            bookingDetailsDao.clearMyUpcomingBookingsNew();
                            saveAllMyBookingDetails(myAllBookings, bookingFilterType);
                        } else {
                            bookingDetailsDao.clearMyCompletedBookingsNew();
                            saveAllMyBookingCompletedBooking(myAllBookings);
                        }
                        List<IndigoUserBookingRoute> routeList = getMyAllBookings(bookingFilterType);
                        // A null DAO read becomes an immutable empty list, so subscribers never
                        // get null but must not add to the result.
                        routeList = routeList == null ? Collections.emptyList() : routeList;
                        return routeList;
                    }
                });
    }

    /**
     * Same flow as getMyBookingAllBooking, but against the full-detail endpoint. For UPCOMING it
     * saves without the clear call that the other branch and getMyBookingAllBooking make first, so
     * upcoming rows already stored are left in the store.
     */
    private Single<List<IndigoUserBookingRoute>> getMyBookingFullDetail(List<RequestItem> requestItems, Set<IndigoUserBookingRoute> myAllBookings, BookingConstants.BookingFilterType bookingFilterType) {
        return getDataFromServer(20, myBookingAPIService.getMyBookingAllBooking(requestItems), true)

                .map(myAllBookingByPNRResponseGraphContainerApiResponse -> {
                    if (myAllBookingByPNRResponseGraphContainerApiResponse == null
                            || myAllBookingByPNRResponseGraphContainerApiResponse.getData() == null
                            || myAllBookingByPNRResponseGraphContainerApiResponse.getData().getData() == null) {
                        throw new IndigoException(StringResources.getString("apiError"), -1, 20);
                    } else {
                        if (!CollectionUtils.isEmpty(myAllBookingByPNRResponseGraphContainerApiResponse.getData().getData().getData())) {
                            myAllBookings.addAll(myAllBookingByPNRResponseGraphContainerApiResponse.getData().getData().getData());
                        }

                        if (bookingFilterType == BookingConstants.BookingFilterType.UPCOMING) {
                            saveAllMyBookingDetails(myAllBookings, bookingFilterType);
                        } else {
                            bookingDetailsDao.clearMyCompletedBookingsNew();
                            saveAllMyBookingCompletedBooking(myAllBookings);
                        }
                        List<IndigoUserBookingRoute> routeList = getMyAllBookings(bookingFilterType);
                        routeList = routeList == null ? Collections.emptyList() : routeList;
                        return routeList;
                    }
                });
    }

    /**
     * Emits true whenever the rebook response has its inner data (code 81). It never emits false,
     * so failure only arrives as an error.
     */
    private Single<Boolean> reSellBooking(RebookRequest rebookRequest) {
        return getDataFromServer(81, modifyBookingAPIService.rebook(rebookRequest), false)
                .map(graphContainerApiResponse -> {
                    if (graphContainerApiResponse == null || graphContainerApiResponse.getData() == null || graphContainerApiResponse.getData().getData() == null) {
                        throw new IndigoException(StringResources.getString("apiError"), -1, 81);
                    } else {
                        return true;
                    }
                });
    }

    /**
     * Same rule as reSellBooking, with code 82 for the SSR resell request.
     */
    private Single<Boolean> reSellSSRS(List<ResellSSRRequest> resellSSRRequests) {
        return getDataFromServer(82, modifyBookingAPIService.resellSSR(resellSSRRequests), false)
                .map(graphContainerApiResponse -> {
                    if (graphContainerApiResponse == null || graphContainerApiResponse.getData() == null || graphContainerApiResponse.getData().getData() == null) {
                        throw new IndigoException(StringResources.getString("apiError"), -1, 82);
                    } else {
                        return true;
                    }
                });
    }

    /**
     * Only non-null routes that have a booking and at least one journey are kept. Each kept route
     * is changed in place: the record locator becomes its primary key, and the departure of the
     * first journey becomes its sort time. Joda's toDate reads the local time in the device's
     * default zone. A null designator or an unparsable departure throws, and then nothing from the
     * set is saved.
     */
    private void saveAllMyBookingCompletedBooking(Set<IndigoUserBookingRoute> myAllBookings) {
        List<IndigoUserBookingRoute> userBookingRouteList = new ArrayList<>();
        for (IndigoUserBookingRoute route : myAllBookings) {
            if (route != null && route.getBooking() != null) {
                if (!CollectionUtils.isEmpty(route.getBooking().getJourneys())) {
                    route.setPrimaryKey(route.getBooking().getRecordLocator());
                    route.setFirstDepartureTimeInMili(LocalDateTime.parse(route.getBooking().getJourneys().get(0)
                            .getDesignator().getDeparture()).toDate().getTime());
                    userBookingRouteList.add(route);
                }
            }
        }
        // The whole filtered list is written in one DAO call.
        bookingDetailsDao.saveMyCompletedBasicBooking(userBookingRouteList);
    }

    /**
     * Same filtering as saveAllMyBookingCompletedBooking, but the departure time comes from the
     * booking's upcoming journey instead of its first journey, and the list goes to the upcoming
     * store.
     */
    private void saveAllMyBookingDetails(Set<IndigoUserBookingRoute> myAllBookings, BookingConstants.BookingFilterType bookingFilterType) {
        List<IndigoUserBookingRoute> userBookingRouteList = new ArrayList<>();
        for (IndigoUserBookingRoute route : myAllBookings) {
            if (route != null && route.getBooking() != null) {
                if (!CollectionUtils.isEmpty(route.getBooking().getJourneys())) {
                    route.setPrimaryKey(route.getBooking().getRecordLocator());
                    route.setFirstDepartureTimeInMili(LocalDateTime.parse(route.getBooking().getUpcomingJourney().getDesignator().getDeparture()).toDate().getTime());
                    userBookingRouteList.add(route);
                }
            }
        }
        bookingDetailsDao.saveMyUpcomingBasicBooking(userBookingRouteList);
    }

    /**
     * Adds check-in data to bookings already stored. Each check-in route is matched by record
     * locator to the stored booking, which gets the check-in journeys and a new key and departure
     * time and is then saved again. Check-in routes with no stored booking, or with a stored
     * booking that has no journeys, are dropped. Nothing is cleared first.
     */
    private void saveAllMyBookingDetailsCheckIn(List<IndigoUserCheckInJourneyRoute> myAllBookings, BookingConstants.BookingFilterType bookingFilterType) {
        List<IndigoUserBookingRoute> userBookingRouteList = new ArrayList<>();
        for (IndigoUserCheckInJourneyRoute route : myAllBookings) {
            IndigoUserBookingRoute userBookingRoute = bookingDetailsDao.getMyBookingByPNR(route.getRecordLocator());
            if (userBookingRoute != null && userBookingRoute.getBooking() != null) {
                if (!CollectionUtils.isEmpty(userBookingRoute.getBooking().getJourneys())) {
                    userBookingRoute.setIndigoCheckinJourneys(route.getIndigoCheckinJourneys());
                    userBookingRoute.setPrimaryKey(userBookingRoute.getBooking().getRecordLocator());
                    userBookingRoute.setFirstDepartureTimeInMili(LocalDateTime.parse(userBookingRoute.getBooking().getUpcomingJourney().getDesignator().getDeparture()).toDate().getTime());
                    userBookingRouteList.add(userBookingRoute);
                }
            }
        }
        bookingDetailsDao.saveMyUpcomingBasicBooking(userBookingRouteList);
    }

    /**
     * Emits the server's success flag, which may be false (code 22). Missing levels raise the
     * default alert message rather than the apiError string.
     */
    public Single<Boolean> cancelBooking(String pnr) {
        return getDataFromServer(22, modifyBookingAPIService.cancelBooking(pnr), false)
                .map(responseGraphContainerApiResponse -> {
                    if (responseGraphContainerApiResponse != null && responseGraphContainerApiResponse.getData() != null) {
                        CancelBookingResponse cancelBookingResponse = responseGraphContainerApiResponse.getData().getData();
                        if (cancelBookingResponse != null) {
                            return cancelBookingResponse.isSuccessed();
                        }
                    }
                    throw new IndigoException(AlertResult.DEFAULT_MESSAGE, -1, 22);
                });
    }

    /**
     * True only when no value in the returned map is false. For example, two keys mapped to true
     * and false give false, and an empty map gives true. The response data is cast to a HashMap of
     * key to Boolean before it is read.
     */
    public Single<Boolean> cancelJourneys(List<String> keys, boolean reasonApplicable, String comments) {
        return getDataFromServer(23, modifyBookingAPIService.cancelJourney(keys, reasonApplicable, comments), false)
                .map(responseGraphContainerApiResponse -> {
                    if (responseGraphContainerApiResponse != null && responseGraphContainerApiResponse.getData() != null) {
                        HashMap<String, Boolean> cancelIsSuccessfulMap = (HashMap<String, Boolean>) responseGraphContainerApiResponse.getData().getData();
                        if (cancelIsSuccessfulMap != null) {
                            return !cancelIsSuccessfulMap.containsValue(false);
                        }
                    }
                    throw new IndigoException(AlertResult.DEFAULT_MESSAGE, -1, 23);
                });
    }

    /**
     * A null or empty PNR returns false without calling the DAO.
     */
    public boolean clearBasicDetailFromPNR(String pnr) {
        if (StringUtils.isEmpty(pnr)) {
            return false;
        }
        return bookingDetailsDao.clearBasicDetailFromPNR(pnr);
    }

    /**
     * The request items are read from the upcoming store with fromRemote false, whatever
     * filterType is. The DAO read happens when this method is called, because it is an argument,
     * not when the stream is subscribed. The save callback is empty, the mapper passes the list
     * through, and the local source reads by filterType.
     */
    public Observable<ApiResponse<List<IndigoUserBookingRoute>>> fetchFullDetailsFromServer(BookingConstants.BookingFilterType filterType) {
        return NetworkBoundResource.create(true, getMyBookingFullDetail(convertIndigoUesrBookingRouteToRequestItem(bookingDetailsDao.getMyAllUpcomingBookingsNew(false)), new HashSet<>(), filterType), (booking, useCache) -> {

        }, booking -> booking, () -> getMyAllBookings(filterType));
    }

    /**
     * Fetches the filtered list with code 17 and true as the third argument. A non-empty result
     * clears the DAO's bookings and saves the routes through the upcoming path whatever the filter
     * is. An empty result leaves the cache as it was. The server's list itself is emitted, not a
     * DAO read.
     */
    public Single<List<IndigoUserBookingRoute>> getAllBookingDetailsWithin24Hrs(int offset, BookingConstants.BookingFilterType filter) {
        final Set<IndigoUserBookingRoute> myAllBookings = new HashSet<>();
        return getDataFromServer(17,
                myBookingAPIService.getCompletedBookingWithFilter(offset, filter.getValue(), true), true)
                .flatMap(myAllBookingResponseGraphContainerApiResponse -> {
                    if (myAllBookingResponseGraphContainerApiResponse == null
                            || myAllBookingResponseGraphContainerApiResponse.getData() == null
                            || myAllBookingResponseGraphContainerApiResponse.getData().getData() == null) {
                        throw new IndigoException(StringResources.getString("apiError"), -1, 17);
                    } else {
                        if (!CollectionUtils.isEmpty(myAllBookingResponseGraphContainerApiResponse.getData().getData().getData())) {
                            bookingDetailsDao.clearMyBookings();
                            myAllBookings.addAll(myAllBookingResponseGraphContainerApiResponse.getData().getData().getData());
                            saveAllMyBookingDetails(myAllBookings, BookingConstants.BookingFilterType.UPCOMING);
                        }

                        return Single.just(myAllBookingResponseGraphContainerApiResponse.getData().getData().getData());
                    }
                });
    }

    /**
     * The mapper stores each mapped list in the routeList field, and the local source returns that
     * field. The local side therefore shows the last list mapped by any earlier call, or null
     * before the first one.
     */
    public Observable<ApiResponse<List<IndigoUserBookingRoute>>> getAllUpcomingBookingCheckIn(List<String> tstids, BookingConstants.BookingFilterType bookingFilterType) {
        return NetworkBoundResource.create(true, getMyBookingCheckInFullDetail(tstids, bookingFilterType), (booking, useCache) -> {

        }, booking -> {
            routeList = booking;
            return routeList

                    ;
        }, () -> routeList);
    }


    /**
     * The save callback is empty because getAllUpcomingBookingFromServerNew already writes the
     * DAO, and the local source reads the same filter's cached list.
     */
    public Observable<ApiResponse<List<IndigoUserBookingRoute>>> getAllUpcomingBookingNew(Integer offset, BookingConstants.BookingFilterType filter) {
        return NetworkBoundResource.create(true, getAllUpcomingBookingFromServerNew(offset, filter), (booking, useCache) -> {

        }, booking -> booking, () -> getMyAllBookings(filter));
    }

    public IndigoUserBookingRoute getBookingFromCompletedByPNR(String pnr) {
        return bookingDetailsDao.getCompletedBookingByPNR(pnr);
    }

    public List<BasicDetail> getCompletedBasicDetails(BookingConstants.BookingFilterType filterType) {
        return bookingDetailsDao.getCompletedBasicDetails(filterType);
    }

    /**
     * Returns only the content of the first fare-rule item (code 24). An empty or missing list
     * raises the default alert message.
     */
    public Single<String> getFareRules(String journeyKey) {
        return getDataFromServer(24, myBookingAPIService.getFareRules(journeyKey), true)
                .map(graphContainerApiResponse -> {
                    if (graphContainerApiResponse != null && graphContainerApiResponse.getData() != null && graphContainerApiResponse.getData().getData() != null) {
                        List<FareRulesByJourneyItem> fareRulesByJourney = graphContainerApiResponse.getData().getData().getFareRulesByJourney();

                        if (!CollectionUtils.isEmpty(fareRulesByJourney)) {
                            return fareRulesByJourney.get(0).getContent();
                        }
                    }
                    throw new IndigoException(AlertResult.DEFAULT_MESSAGE, -1, 24);
                });
    }

    public Journey_ getJourneyByPNRandKey(String pnr, String journeyKey) {
        return bookingDetailsDao.getJourneyByPNRandKey(pnr, journeyKey);
    }

    /**
     * Picks the store by comparing filter values. UPCOMING reads upcoming bookings, PAST reads
     * completed ones, and any other filter gets a new empty list. A null filter throws.
     */
    public List<IndigoUserBookingRoute> getMyAllBookings(BookingConstants.BookingFilterType filter) {
        if (filter.getValue().equals(BookingConstants.BookingFilterType.UPCOMING.getValue())) {
            return bookingDetailsDao.getMyAllBookings(filter.getValue());
        } else if (filter.getValue().equals(BookingConstants.BookingFilterType.PAST.getValue())) {
            return bookingDetailsDao.getMyAllCompletedBookings();
        }
        return new ArrayList<>();
    }


    public IndigoUserBookingRoute getMyBookingByPNR(String pnr) {
        return bookingDetailsDao.getMyBookingByPNR(pnr);
    }

    /**
     * Sends the ids to the check-in endpoint (code 20, the same code as the list calls). Check-in
     * data is merged only for UPCOMING and only when the response list is non-empty. In every
     * non-error case the emitted list is a DAO read for the filter, never the response.
     */
    public Single<List<IndigoUserBookingRoute>> getMyBookingCheckInFullDetail(List<String> tsetids, BookingConstants.BookingFilterType bookingFilterType) {
        return getDataFromServer(20, myBookingAPIService.getMyBookingCheckIn(tsetids), true)

                .map(myAllBookingByPNRResponseGraphContainerApiResponse -> {
                    if (myAllBookingByPNRResponseGraphContainerApiResponse == null
                            || myAllBookingByPNRResponseGraphContainerApiResponse.getData() == null
                            || myAllBookingByPNRResponseGraphContainerApiResponse.getData().getData() == null) {
                        throw new IndigoException(StringResources.getString("apiError"), -1, 20);
                    } else {
                        if (!CollectionUtils.isEmpty(myAllBookingByPNRResponseGraphContainerApiResponse.getData().getData().getData())) {
                            if (bookingFilterType == BookingConstants.BookingFilterType.UPCOMING) {
                                saveAllMyBookingDetailsCheckIn(myAllBookingByPNRResponseGraphContainerApiResponse.getData().getData().getData(), bookingFilterType);
                            }
                        }
                        List<IndigoUserBookingRoute> routeList = getMyAllBookings(bookingFilterType);
                        routeList = routeList == null ? Collections.emptyList() : routeList;
                        return routeList;
                    }
                });
    }

    /**
     * Uses the two-argument getDataFromServer overload (code 16). A missing route or booking is
     * reported with the "validPNRAndInvalidLastName" message. On success the whole response
     * wrapper is passed on unchanged and nothing is stored.
     */
    public Single<ApiResponse<GraphContainer<MyBookingResponse>>> getMyBookingFromServer(String pnr, String lastName, String identificationType) {
        return getDataFromServer(16, myBookingAPIService.getMyBooking(pnr, lastName, identificationType))
                .flatMap(graphContainerApiResponse -> {
                    if (graphContainerApiResponse == null || graphContainerApiResponse.getData() == null || graphContainerApiResponse.getData().getData() == null
                            || graphContainerApiResponse.getData().getData().getIndigoUserBookingRoute() == null
                            || graphContainerApiResponse.getData().getData().getIndigoUserBookingRoute().getBooking() == null) {
                        throw new IndigoException(StringResources.getString("validPNRAndInvalidLastName"), -1, 16);
                    } else {
                        return Single.just(graphContainerApiResponse);
                    }
                });
    }

    public List<BasicDetail> getMyBookingUpComingBasicDetails
            (List<IndigoUserBookingRoute> upcomingBooking, BookingConstants.BookingFilterType upComingPastFilter) {
        return bookingDetailsDao.getAllUpComingBasicDetails(upcomingBooking, upComingPastFilter);
    }

    /**
     * Only the outer data is checked (code 114), so the emitted container's inner data may still
     * be null.
     */
    public Single<GraphContainer<SplitPnrResponse>> getSplitPNR(SplitPnrRequest splitPnrRequest) {
        return getDataFromServer(114, myBookingAPIService.getSplitPnr(splitPnrRequest)).flatMap(splitPnrResponseGraphContainerApiResponse -> {
            if (splitPnrResponseGraphContainerApiResponse == null || splitPnrResponseGraphContainerApiResponse.getData() == null) {
                throw new IndigoException(StringResources.getString("apiError"), -1, 114);
            } else {
                return Single.just(splitPnrResponseGraphContainerApiResponse.getData());
            }
        });
    }

    /**
     * The DAO result depends only on fromRemote.
     */
    public List<IndigoUserBookingRoute> getUpComingBasicDetailsNew
            (BookingConstants.BookingFilterType upComingPastFilter, boolean fromRemote) {
        return bookingDetailsDao.getMyAllUpcomingBookingsNew(fromRemote);
    }

    /**
     * With code 25: a non-null basic-detail list replaces the filter's stored basic details, and a
     * DAO read for the filter and fromRemote is returned. If the bookings object is present but
     * the list is null, an empty list is returned and the cache is left alone. Any other missing
     * level raises the default alert message.
     */
    public Single<List<BasicDetail>> getUpcomingBookingBasicDetails(boolean
                                                                                    isCounterReceive, BookingConstants.BookingFilterType filter, boolean fromRemote) {
        return getDataFromServer(25, myBookingAPIService.getUpcomingBookingBasicDetails(filter.getValue()), true)
                .map(basicDetailsResponseGraphContainerApiResponse -> {
                    if (basicDetailsResponseGraphContainerApiResponse != null && basicDetailsResponseGraphContainerApiResponse.getData() != null && basicDetailsResponseGraphContainerApiResponse.getData().getData() != null) {
                        BookingBasicDetails data = basicDetailsResponseGraphContainerApiResponse.getData().getData().getIndigoUsersUpcomingOrPastBookings();
                        if (data != null) {
                            if (data.getBasicDetail() != null) {
                                bookingDetailsDao.clearAllBasicDetail(filter);
                                bookingDetailsDao.saveUpComingBasics(data.getBasicDetail(), filter);
                                return bookingDetailsDao.getUpComingBasicDetails(filter, fromRemote);
                            } else {
                                return new ArrayList<>();
                            }
                        }
                    }
                    throw new IndigoException(AlertResult.DEFAULT_MESSAGE, -1, 25);
                });
    }

    public Boolean isAnyBookingAvailable() {
        return bookingDetailsDao.isAnyBookingAvailable();
    }

    public boolean isBookingExist(String pnr) {
        return bookingDetailsDao.getMyBookingByPNR(pnr) != null;
    }

    /**
     * True only when a stored booking exists for the PNR and its info is set. A PNR with no stored
     * booking gives false.
     */
    public boolean isBookingExistAndDetailAvailable(String pnr) {
        IndigoUserBookingRoute route = bookingDetailsDao.getMyBookingByPNR(pnr);
        if (route != null) {
            return route.getBooking().getInfo() != null;
        }
        return false;
    }

    public boolean isBookingExistInComplete(String pnr) {
        return bookingDetailsDao.getCompletedBookingByPNR(pnr) != null;
    }

    /**
     * Rebooking runs first, and SSR resell starts only after it succeeds. A rebook error ends the
     * chain without the SSR call. When isReSellSSR is false the SSR list is ignored and true is
     * emitted after the rebook.
     */
    public Single<Boolean> performReviewBookingFlow(RebookRequest rebookRequest, List<ResellSSRRequest> resellSSRRequests, boolean isReSellSSR) {
        return reSellBooking(rebookRequest)
                .flatMap(aBoolean -> {
                    if (isReSellSSR) {
                        return reSellSSRS(resellSSRRequests);
                    }
                    return Single.just(true);
                });
    }

    /**
     * The request is built from the bookings cached for the filter. getMyBookingAllBooking already
     * clears and saves by filter, and the callback saves the list again to the same store: the
     * upcoming one for UPCOMING, the completed one otherwise.
     */
    public Observable<ApiResponse<List<IndigoUserBookingRoute>>> refreshLocalBookingsFromServer(BookingConstants.BookingFilterType filter) {
        // The request items come from the current cache when this method is called. In the
        // callback, UPCOMING clears with clearMyBookings, while getMyBookingAllBooking used
        // clearMyUpcomingBookingsNew.
        return NetworkBoundResource.create(true, getMyBookingAllBooking(convertIndigoUesrBookingRouteToRequestItem(getMyAllBookings(filter)), new HashSet<>(), filter)
                , (upComingBookings, fromRemote) -> {
                    if (filter == BookingConstants.BookingFilterType.UPCOMING) {
                        bookingDetailsDao.clearMyBookings();
                        bookingDetailsDao.saveMyUpcomingBasicBooking(upComingBookings);
                    } else {
                        bookingDetailsDao.clearMyCompletedBookingsNew();
                        bookingDetailsDao.saveMyCompletedBasicBooking(upComingBookings);
                    }
                }, upComingBookings -> upComingBookings, () -> getMyAllBookings(filter));
    }

    /**
     * The booking lookup must succeed before any journey is cancelled, so a bad PNR or last name
     * fails with code 16 and cancels nothing. The lookup result is discarded, isComment is sent as
     * reasonApplicable, and the comment is always empty.
     */
    public Single<Boolean> resetSessionAndDeleteJourney(String pnr, String lastName, String identificationType, List<String> journeyKeys, boolean isComment) {
        return getMyBookingFromServer(pnr, lastName, identificationType)
                .flatMap(userBookingRouteApiResponse -> cancelJourneys(journeyKeys, isComment, ""));
    }

    /**
     * Reads the stored booking of the PNR again from the server (by its last name and e-mail) and stores it as it now
     * stands, one left without journeys (all cancelled) too.
     */
    public Single<IndigoUserBookingRoute> refreshMyBooking(String pnr) {
        // With no stored booking, a new Booking stands in, so the lookup uses whatever last name
        // and e-mail an empty Booking returns. The e-mail is passed as identificationType.
        IndigoUserBookingRoute stored = getMyBookingByPNR(pnr);
        Booking booking = stored == null ? new Booking() : stored.getBooking();
        return getMyBookingFromServer(pnr, booking.getLastName(), booking.getUserEmail()).map(response -> {
            // getMyBookingFromServer has already rejected a null route or booking, so no null
            // checks are needed before saving.
            IndigoUserBookingRoute route = response.getData().getData().getIndigoUserBookingRoute();
            saveMyBookingDetails(route);
            return route;
        });
    }

    /**
     * Nothing is saved for a null route or booking. Otherwise getRefreshedBooking sets the key,
     * filter and departure time before the DAO write.
     */
    public void saveMyBookingDetails(IndigoUserBookingRoute route) {
        if (route != null && route.getBooking() != null) {
            bookingDetailsDao.saveMyBookingDetails(getRefreshedBooking(route));
        }
    }

    /**
     * Emits 1 for any response with outer data (code 21); no other value is ever emitted.
     */
    public Single<Integer> saveOtherBookings(OtherBookingItem item) {
        return getDataFromServer(21, otherBookingService.saveOtherBooking(item), true)
                .flatMap(graphContainerApiResponse -> {
                    if (graphContainerApiResponse == null || graphContainerApiResponse.getData() == null) {
                        throw new IndigoException(StringResources.getString("apiError"), -1, 21);
                    } else {
                        return Single.just(1);
                    }
                });

    }

    /**
     * Emits true whenever outer data is present (code 26). The inner payload is not read.
     */
    public Single<Boolean> sendBookingDetailToEmail(String pnr) {
        return getDataFromServer(26, myBookingAPIService.sendBookingDetails(pnr), true)
                .map(graphContainerApiResponse -> {
                    if (graphContainerApiResponse == null || graphContainerApiResponse.getData() == null) {
                        throw new IndigoException(AlertResult.DEFAULT_MESSAGE, -1, 26);
                    } else {
                        return true;
                    }
                });
    }

    /**
     * Changes the route in place and returns it. Without journeys only the primary key is set.
     * Otherwise the arrival of the last segment of the last journey chooses the filter: an arrival
     * before now means PAST, and a later or missing arrival means UPCOMING. For example, when the
     * last journey landed an hour ago the route becomes PAST even if an earlier journey is still
     * ahead.
     */
    private IndigoUserBookingRoute getRefreshedBooking(IndigoUserBookingRoute originalRoute) {
        Booking booking = originalRoute.getBooking();
        originalRoute.setPrimaryKey(originalRoute.getBooking().getRecordLocator());
        List<Journey_> journeyList = booking.getJourneys();
        if (CollectionUtils.isEmpty(journeyList)) {
            return originalRoute;
        }
        List<Segment> segment = journeyList.get(journeyList.size() - 1).getSegments();
        List<Segment> upcomingJourneySegment = booking.getUpcomingJourney().getSegments();
        LocalDateTime lastArrivalTime = null;
        TransportationDesignator designator = segment.get(segment.size() - 1).getDesignator();
        if (designator != null) {
            lastArrivalTime = LocalDateTime.parse(segment.get(segment.size() - 1).getDesignator().getArrival());
        }
        LocalDateTime firstDepartureTime = null;
        // The departure time prefers the first segment of the upcoming journey. If that segment
        // has no designator, the upcoming journey's own designator departure is used instead at
        // the fallback below.
        if (upcomingJourneySegment.get(0).getDesignator() != null) {
            firstDepartureTime = LocalDateTime.parse(upcomingJourneySegment.get(0).getDesignator().getDeparture());

        }
        // now() and toDate() both use the device's default time zone, so the server's local times
        // are compared and stored as local wall-clock values.
        if (lastArrivalTime != null && lastArrivalTime.isBefore(LocalDateTime.now())) {
            originalRoute.setFilter(BookingConstants.BookingFilterType.PAST.getValue());
        } else {
            originalRoute.setFilter(BookingConstants.BookingFilterType.UPCOMING.getValue());
        }
        LocalDateTime departure = firstDepartureTime == null ? LocalDateTime.parse(booking.getUpcomingJourney().getDesignator().getDeparture()) : firstDepartureTime;
        originalRoute.setFirstDepartureTimeInMili(departure.toDate().getTime());
        return originalRoute;
    }

    public Observable<ApiResponse<IndigoUserBookingRoute>> syncMyBookingFromServer(String
                                                                                   pnr, String lastname, String extraParam) {
        String recordLocator = pnr;
        // A PNR longer than six characters that ends in "TK" is cut to its first six characters
        // for the cache lookup only. For example, "ABC123TK" becomes "ABC123". The network request
        // still sends the full string.
        if (pnr.length() > 6 && pnr.endsWith("TK")) {
            recordLocator = pnr.substring(0, 6);
        }
        final String finalRecordLocator = recordLocator;
        return NetworkBoundResource.create(true, getDataFromServer(16,
                myBookingAPIService.getMyBooking(pnr, lastname, extraParam), true)
                , (route, useCcache) -> {
                    // Only a route with a record locator and server info is written, so the DAO
                    // always gets a primary key.
                    if (route != null && route.getBooking() != null) {
                        if (route.getBooking().getRecordLocator() != null && route.getServerInfo() != null) {
                            bookingDetailsDao.saveMyBookingDetails(getRefreshedBooking(route));
                        }


                    }
                }, userBookingRouteGraphContainerApiResponse -> {
                    // Every failure here, including a booking with no journeys, reports the
                    // "validPNRAndInvalidLastName" message with code 16. A route that passes goes
                    // through getRefreshedBooking, so it carries a filter and a departure time.
                    if (userBookingRouteGraphContainerApiResponse == null || userBookingRouteGraphContainerApiResponse.getData() == null || userBookingRouteGraphContainerApiResponse.getData().getData() == null) {
                        throw new IndigoException(StringResources.getString("validPNRAndInvalidLastName"), -1, 16);
                    } else {
                        IndigoUserBookingRoute userBookingRoute = userBookingRouteGraphContainerApiResponse.getData().getData().getIndigoUserBookingRoute();
                        if (userBookingRoute != null) {
                            if (userBookingRoute.getBooking() != null) {
                                if (CollectionUtils.isEmpty(userBookingRouteGraphContainerApiResponse.getData().getData().getIndigoUserBookingRoute().getBooking().getJourneys())) {
                                    throw new IndigoException(StringResources.getString("validPNRAndInvalidLastName"), -1, 16);
                                }
                                return getRefreshedBooking(userBookingRoute);
                            }
                        }
                        throw new IndigoException(StringResources.getString("validPNRAndInvalidLastName"), -1, 16);
                    }

                }, () -> {
                    String pnrOrTicket = finalRecordLocator;
                    // An empty last name falls back to extraParam for the cached lookup.
                    String lastName = StringUtils.isEmpty(lastname) ? extraParam : lastname;
                    return getMyBookingByPNR(pnrOrTicket, lastName);
                });
    }

    /**
     * Emits the server's success flag, which may be false (code 73). Missing levels raise the
     * apiError message.
     */
    public Single<Boolean> undoCheckin(ArrayList<UndoCheckInRequest.Item> undoCheckInRequests) {
        return getDataFromServer(73, modifyBookingAPIService.undoCheckIn(undoCheckInRequests), false)
                .map(graphContainerApiResponse -> {
                    if (graphContainerApiResponse == null || graphContainerApiResponse.getData() == null || graphContainerApiResponse.getData().getData() == null) {
                        throw new IndigoException(StringResources.getString("apiError"), -1, 73);
                    } else {
                        return graphContainerApiResponse.getData().getData().isSuccessed();
                    }
                });
    }

    public IndigoUserBookingRoute getMyBookingByPNR(String pnr, String lastName) {
        return bookingDetailsDao.getMyBookingByPNR(pnr, lastName);
    }

    /**
     * Uses a new BookingAPIService built from the application context, with code 35. The raw
     * response wrapper is returned without null checks.
     */
    public Single<ApiResponse<GraphContainer<IndigoUserBookingRoute>>> getMyBookingFromServer() {
        return getDataFromServer(35, new BookingAPIService(getApplicationContext()).getBookingDetails(), false);
    }
}
