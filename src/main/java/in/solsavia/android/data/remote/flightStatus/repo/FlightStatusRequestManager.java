/*
 * Turns a flight-status response into per-journey display models, caches them, and serves filtered
 * views of that cache by time of day and flight type. getFlightStatusNew requests data through the
 * service, rebuilds flightStatusResultCached from the first trip with
 * getSegmentedFlightStatusModel, then returns either the cache as it is or a filtered, reordered
 * copy. getSegmentedFlightStatusModel walks journeys, segments and legs in order, marks each
 * journey as non-stop, via or connecting, and fills leg details through setLayoverDetails and
 * setFlightStatusTimeInfo. getFlightStatusFilterData reads the cache later and recomputes the
 * counts, so it has data only after getFlightStatusNew has succeeded at least once. The cache
 * field is the state both public methods share.
 */
package in.solsavia.android.data.remote.flightStatus.repo;

import util.AppConfig;

import util.CheckInUtils;
import utils.CollectionUtils;
import util.CountryCodes;
import util.DateUtils;
import util.StringResources;
import util.StringUtils;

import android.text.TextUtils;
import android.util.Log;

import resource.ResponseStatus;

import in.solsavia.android.data.local.flightStatus.model.flightStatus.ConnectingFlightSegment;
import in.solsavia.android.data.local.flightStatus.model.flightStatus.FlightStatusLegInfo;
import in.solsavia.android.data.local.flightStatus.model.flightStatus.FlightStatusResultData;
import in.solsavia.android.data.local.flightStatus.model.flightStatus.FlightStatusResultModel;
import in.solsavia.android.data.local.flightStatus.model.flightStatusFilter.FlightStatusFilterModel;
import in.solsavia.android.data.local.home.AppUiConfig;
import in.solsavia.android.data.local.resources.StationDao;
import in.solsavia.android.data.local.resources.model.station.response.Station;
import in.solsavia.android.data.remote.flightStatus.model.request.FlightStatusRequest;
import in.solsavia.android.data.remote.flightStatus.model.response.DepartureTimes;
import in.solsavia.android.data.remote.flightStatus.model.response.Designator;
import in.solsavia.android.data.remote.flightStatus.model.response.FlightStatusData;
import in.solsavia.android.data.remote.flightStatus.model.response.Journey;
import in.solsavia.android.data.remote.flightStatus.model.response.Leg;
import in.solsavia.android.data.remote.flightStatus.model.response.OffBlockTime;
import in.solsavia.android.data.remote.flightStatus.model.response.OnBlockTimes;
import in.solsavia.android.data.remote.flightStatus.model.response.Segment;
import in.solsavia.android.data.remote.flightStatus.model.response.TouchDownTimes;
import in.solsavia.android.data.remote.flightStatus.model.response.Trip;
import in.solsavia.android.data.remote.flightStatus.model.response.TripOperationTimes;
import in.solsavia.android.network.BaseRequestManager;
import in.solsavia.android.network.exceptions.IndigoException;
import in.solsavia.android.ui.modules.flightStatus.model.PartnerTypeModel;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.joda.time.LocalDateTime;
import org.joda.time.LocalTime;

import io.reactivex.schedulers.Schedulers;

/**
 * Extends BaseRequestManager, which supplies the getApplicationContext call used by the
 * constructor and the getDataFromServer call used by getFlightStatusNew. The constructor is
 * private, so getInstance is the only way to obtain an object.
 */
public class FlightStatusRequestManager extends BaseRequestManager {

    /**
     * Created lazily on the first getInstance call and kept for the life of the process. It is
     * read and written only while the class lock is held.
     */
    private static FlightStatusRequestManager requestManager;
    /**
     * Built once in the constructor. getFlightStatusNew asks it for the request that
     * getDataFromServer then runs.
     */
    private FlightStatusService flightStatusService;
    /**
     * Holds the last converted response. It is null until getFlightStatusNew maps its first
     * successful response, and each later success replaces it whole. Some paths return this object
     * itself rather than a copy, so the caller and later filter calls share the same instance and
     * its lists.
     */
    private FlightStatusResultData flightStatusResultCached;

    /**
     * The service gets the application context rather than a screen context, so the singleton can
     * safely outlive any caller that first asked for it.
     */
    private FlightStatusRequestManager() {
        flightStatusService = new FlightStatusService(getApplicationContext());
    }

    /**
     * Both the null check and the assignment run under the class lock. Two threads calling at once
     * therefore cannot each build their own manager and service.
     */
    public static FlightStatusRequestManager getInstance() {
        synchronized (FlightStatusRequestManager.class) {
            if (requestManager == null) {
                requestManager = new FlightStatusRequestManager();
            }
            return requestManager;
        }
    }

    /**
     * Builds one FlightStatusResultModel per journey in the trip, plus a leg-info list per
     * segment. A journey with one segment and one leg is non-stop (priority 1). One segment with
     * several legs is via (priority 2). Several segments make it connecting (priority 3). Each
     * type is counted once per journey. For example, a trip with a non-stop, a two-leg via and a
     * two-segment journey gives all=3, direct=1, via=1, connecting=1. Every journey must have at
     * least one segment, and every segment at least one leg.
     */
    private FlightStatusResultData getSegmentedFlightStatusModel(Trip trip) {
        FlightStatusResultData mFlightStatusResultData = new FlightStatusResultData();
        // Taken from the raw journey list before any classification, so it counts every journey
        // whatever its type.
        mFlightStatusResultData.setAllFlightCount(trip.getJourneys().size());
        // Runs before the journeys are stored and iterated, so the stored list and the result
        // models follow the order this call leaves behind.
        trip.sortJourneyByTimeASC();
        mFlightStatusResultData.setJourneys(trip.getJourneys());
        // Running totals across all journeys of the trip. Each one is written into the result data
        // right after it changes, so the data always holds the latest value.
        int directFlightCount = 0;
        int connectingFlightCount =  0;
        int viaFlightCount = 0;
        for (Journey journey : trip.getJourneys()) {
            // Segment count for this journey. A value of 1 sends every leg into the non-stop/via
            // branch, and anything larger sends them into the connecting branch.
            int sourceCount = journey.getSegments().size();
            FlightStatusResultModel mFlightStatusResultModel = new FlightStatusResultModel();
            // Journey-level route and times are only starting values. For single-segment journeys,
            // each leg overwrites them further down.
            mFlightStatusResultModel.setDestStationCode(journey.getDesignator().getDestination());
            mFlightStatusResultModel.setOriginStationCode(journey.getDesignator().getOrigin());
            mFlightStatusResultModel.setSourceStationName(CountryCodes.getStationName(journey.getDesignator().getOrigin()));
            mFlightStatusResultModel.setDestinationStationName(CountryCodes.getStationName(journey.getDesignator().getDestination()));
            mFlightStatusResultModel.setDeptTime(journey.getDesignator().getDeparture());
            mFlightStatusResultModel.setArrivalTime(journey.getDesignator().getArrival());
            // Sorted before the segment loop, so the index m matches the sorted position. The
            // look-ahead to segment m + 1 relies on that position.
            journey.sortSegmentsByOrder();
            List<ConnectingFlightSegment> connectingFlightsList = new ArrayList<>();
            // Index of the current segment within the journey. It is incremented at the end of
            // each segment pass.
            int m = 0;
            for (Segment segment : journey.getSegments()) {
                ConnectingFlightSegment connectingFlightSegment = new ConnectingFlightSegment();
                // The leg count is read before sortLegsByOrder. The checks against segmentLegCount
                // - 1 use it to spot the last leg.
                int segmentLegCount = segment.getLegs().size();
                segment.sortLegsByOrder();
                // Reset to the segment index at the start of each segment. The leg loop can raise
                // it to the leg index.
                mFlightStatusResultModel.setSegmentTraversalCount(m);
                mFlightStatusResultModel.setJourneyKey(journey.getJourneyKey());

                // Set again for every segment, so after the loop the journey model carries the
                // last segment's carrier and identifier. The external identifier is passed only
                // when CheckInUtils reports one, otherwise null.
                if (CheckInUtils.hasExternalIdentifier(segment)) {
                    mFlightStatusResultModel.setIdentifierCarrier(
                            new FlightStatusResultModel.IdentifierCarrier(
                                    segment.getExternalIdentifier(),
                                    segment.getIdentifier().getCarrierCode(),
                                    segment.getIdentifier().getIdentifier()));
                } else {
                    mFlightStatusResultModel.setIdentifierCarrier(
                            new FlightStatusResultModel.IdentifierCarrier(
                                    null, segment.getIdentifier().getCarrierCode(),
                                    segment.getIdentifier().getIdentifier()));
                }
                // Builds a header from each segment's carrier and number, joined by " / ". For
                // example, segments 6E 101 then 6E 202 give "6E 101 / 6E 202". A single segment
                // gives just "6E 101".
                if (StringUtils.isEmpty(mFlightStatusResultModel.getHeaderName())) {
                    mFlightStatusResultModel.setHeaderName(segment.getIdentifier().getCarrierCode() + " " +
                            segment.getIdentifier().getIdentifier());
                } else {
                    mFlightStatusResultModel.setHeaderName(mFlightStatusResultModel.getHeaderName() + " / " +
                            segment.getIdentifier().getCarrierCode() + " " + segment.getIdentifier().getIdentifier());
                }

                // Leg details for this segment only. The list becomes the content of
                // connectingFlightSegment after the leg loop.
                List<FlightStatusLegInfo> legInfoList = new ArrayList<>();
                // Index of the leg within the current segment. It restarts at 0 for each segment,
                // unlike m.
                int i = 0;
                for (Leg leg : segment.getLegs()) {
                    FlightStatusLegInfo mFlightStatusLegInfo = new FlightStatusLegInfo();
                    // The carrier on each leg info comes from the enclosing segment, not from the
                    // leg itself.
                    if (CheckInUtils.hasExternalIdentifier(segment)) {
                        mFlightStatusLegInfo.setIdentifierCarrier(
                                new FlightStatusLegInfo.IdentifierCarrier(
                                        segment.getExternalIdentifier(),
                                        segment.getIdentifier().getCarrierCode(),
                                        segment.getIdentifier().getIdentifier()));
                    } else {
                        mFlightStatusLegInfo.setIdentifierCarrier(
                                new FlightStatusLegInfo.IdentifierCarrier(
                                        null, segment.getIdentifier().getCarrierCode(),
                                        segment.getIdentifier().getIdentifier()));
                    }
                    mFlightStatusLegInfo.setDestStationCode(leg.getDesignator().getDestination());
                    mFlightStatusLegInfo.setOriginStationCode(leg.getDesignator().getOrigin());

                    // Names are looked up per leg from the station code of the leg's own origin
                    // and destination.
                    String sourceStationName = CountryCodes.getStationName(leg.getDesignator().getOrigin());
                    String destStationName = CountryCodes.getStationName(leg.getDesignator().getDestination());
                    mFlightStatusLegInfo.setSourceStationName(sourceStationName);
                    mFlightStatusLegInfo.setDestinationStationName(destStationName);
                    mFlightStatusLegInfo.setDeptTime(leg.getDesignator().getDeparture());
                    mFlightStatusLegInfo.setArrivalTime(leg.getDesignator().getArrival());
                    mFlightStatusLegInfo.setDepartureTerminal(leg.getDepartureTerminal());
                    mFlightStatusLegInfo.setArrivalTerminal(leg.getArrivalTerminal());
                    // Once any leg reports that the current time lies between its departure and
                    // arrival, the journey stays marked live. Later legs cannot clear the flag.
                    if (!mFlightStatusResultModel.isLive()) {
                        mFlightStatusResultModel.setLive(DateUtils.isCurrentTimeBetween(leg.getDesignator().getDeparture(), leg.getDesignator().getArrival()));
                    }

                    if (sourceCount == 1) {
                        //Single segment: non-stop or via flight
                        mFlightStatusResultModel.setDestStationCode(leg.getDesignator().getDestination());
                        mFlightStatusResultModel.setOriginStationCode(leg.getDesignator().getOrigin());

                        mFlightStatusResultModel.setSourceStationName(CountryCodes.getStationName(leg.getDesignator().getOrigin()));
                        mFlightStatusResultModel.setDestinationStationName(CountryCodes.getStationName(leg.getDesignator().getDestination()));

                        mFlightStatusResultModel.setDeptTime(leg.getDesignator().getDeparture());
                        mFlightStatusResultModel.setArrivalTime(leg.getDesignator().getArrival());
                        mFlightStatusResultModel.setDepartureTerminal(leg.getDepartureTerminal());
                        mFlightStatusResultModel.setArrivalTerminal(leg.getArrivalTerminal());
                        // One segment with exactly one leg is the only non-stop case.
                        if (segmentLegCount == 1) {
                            // The counter grows once per non-stop journey, because this branch
                            // runs once for its single leg.
                            directFlightCount = directFlightCount + 1;
                            mFlightStatusResultData.setDirectCount(directFlightCount);
                            mFlightStatusResultModel.setFlightType(StringResources.getString("nonStopWithDash"));
                            mFlightStatusResultModel.setPriority(1);
                            mFlightStatusResultModel.setHeaderViewType(0);
                        } else {
                            // Multi-leg journeys within one segment are labelled via. The stored
                            // flight type is the localised resource text, and the filters later
                            // compare against that text.
                            mFlightStatusResultModel.setFlightType(StringResources.getString("via"));
                            mFlightStatusResultModel.setPriority(2);
                            // Stores the larger of leg index and segment index. Here m is always
                            // 0, so the value equals i. For example, a two-leg via journey ends
                            // with a traversal count of 1.
                            if (i > m) {
                                mFlightStatusResultModel.setSegmentTraversalCount(i);
                            } else {
                                mFlightStatusResultModel.setSegmentTraversalCount(m);
                            }
                            //for counting
                            if (mFlightStatusResultModel.getSegmentTraversalCount() == 0) {
                                // The count is zero only on the first leg, so each via journey is
                                // counted once however many legs it has.
                                viaFlightCount = viaFlightCount + 1;
                            }
                            // Written on every leg. The value only changes when the counter above
                            // was incremented.
                            mFlightStatusResultData.setViaFlightCount(viaFlightCount);

                            // Every leg except the last gets layover details built from the next
                            // leg in the same segment.
                            if (i < segmentLegCount - 1) {
                                mFlightStatusResultModel.setHeaderViewType(1);
                                // Both the leg info and the journey model receive the next leg's
                                // details. The model is overwritten at each later stop, so it
                                // keeps the last layover.
                                setLayoverDetails(mFlightStatusLegInfo, segment.getLegs().get(i + 1));
                                setLayoverDetails(mFlightStatusResultModel, segment.getLegs().get(i + 1));
                                // Must follow the model's setLayoverDetails call just above,
                                // because the formatted time is read from the details that call
                                // stores.
                                String diffTime = mFlightStatusResultModel.getFormattedLayoverTime();
                                // Only the first station returned is read, so the layover station
                                // code must resolve to at least one station.
                                List<Station> connectingStationList = StationDao.getInstance()
                                        .getStationFromStationCode(new String[]{mFlightStatusResultModel.getLayoverStationCode()});
                                // Produces the layover time, the localised "layoverIn" text and
                                // the station's full name, separated by single spaces.
                                mFlightStatusLegInfo.setLayoverMsg(diffTime + " " +
                                        StringResources.getString("layoverIn") + " " +
                                        connectingStationList.get(0).getFullName());
                            } else {
                                // The last leg of a via journey sets header type 0. That becomes
                                // the model's final value for this journey.
                                mFlightStatusResultModel.setHeaderViewType(0);
                            }
                        }

                    } else {
                        // Any journey with more than one segment is connecting, whatever the legs
                        // inside each segment look like.
                        mFlightStatusResultModel.setFlightType(StringResources.getString("connecting"));
                        mFlightStatusResultModel.setPriority(3);
                        // Same larger-index rule as the via branch. For example, a two-segment
                        // journey with one leg each ends with m = 1, so its count is 1.
                        if (i > m) {
                            mFlightStatusResultModel.setSegmentTraversalCount(i);
                        } else {
                            mFlightStatusResultModel.setSegmentTraversalCount(m);
                        }
                        //for counting
                        if (mFlightStatusResultModel.getSegmentTraversalCount() == 0) {
                            // The count is zero only when both i and m are zero, that is on the
                            // first leg of the first segment. Each connecting journey is counted
                            // once.
                            connectingFlightCount = connectingFlightCount + 1;
                        }
                        mFlightStatusResultData.setConnectingFlightCount(connectingFlightCount);

                        // Every segment except the last has a following leg somewhere, so header
                        // type 1 is set for all of its legs.
                        if (m < sourceCount - 1) {
                            mFlightStatusResultModel.setHeaderViewType(1);
                            //case 1 not the last leg of the segemt
                            //case 2. the last leg of the segment
                            //case 1 leg info directly next leg
                            if (i < segmentLegCount - 1) {
                                // Not the segment's last leg, so the next leg sits in the same
                                // segment.
                                setLayoverDetails(mFlightStatusLegInfo, segment.getLegs().get(i + 1));
                            } else {
                                //case2 in this case get leg info from the next segment
                                journey.getSegments().get(m + 1).sortLegsByOrder();
                                // In the connecting branch, only the leg info gets layover
                                // details. The journey model's layover fields stay as they were.
                                setLayoverDetails(mFlightStatusLegInfo, journey.getSegments().get(m + 1).getLegs().get(0));
                            }
                        } else {
                            // Within the last segment, only legs before the final one have a
                            // following leg.
                            if (i < segmentLegCount - 1) {
                                mFlightStatusResultModel.setHeaderViewType(1);
                                setLayoverDetails(mFlightStatusLegInfo, segment.getLegs().get(i + 1));
                            } else {
                                mFlightStatusResultModel.setHeaderViewType(0);
                            }

                        }
                    }
                    // Runs for every leg on the same journey model, so the times from later legs
                    // overwrite those from earlier ones.
                    setFlightStatusTimeInfo(mFlightStatusResultModel, leg);
                    setFlightStatusTimeInfo(mFlightStatusLegInfo, leg);
                    // Applied to both the leg info and the journey model on each leg. The model
                    // ends with the status of the last leg processed.
                    mFlightStatusLegInfo.updateFlightStatus(leg);
                    mFlightStatusResultModel.updateFlightStatus(leg);
                    // Called after all of this leg's setters, so each call sees the
                    // classification, layover and times just set for that leg.
                    mFlightStatusResultModel.prepareAndSetChildModel();
                    legInfoList.add(mFlightStatusLegInfo);
                    i++;
                }
                // Legs are added in the sorted order of the leg loop, so the list order matches
                // the journey route.
                connectingFlightSegment.setFlightStatusLegInfoList(legInfoList);
                connectingFlightsList.add(connectingFlightSegment);
                m++;
            }
            // Reads the first leg of the first segment and the last leg of the last segment. An
            // empty segment list or leg list throws IndexOutOfBoundsException here.
            FlightStatusLegInfo firstLegInfo = connectingFlightsList.get(0).getFlightStatusLegInfoList().get(0);
            FlightStatusLegInfo lastLegInfo = connectingFlightsList.get(connectingFlightsList.size() - 1).getFlightStatusLegInfoList().get(connectingFlightsList.get(connectingFlightsList.size() - 1).getFlightStatusLegInfoList().size() - 1);
            // Replaces any per-leg terminals written earlier with the terminals at the two ends of
            // the whole journey.
            mFlightStatusResultModel.setDepartureTerminal(firstLegInfo.getDepartureTerminal());
            mFlightStatusResultModel.setArrivalTerminal(lastLegInfo.getArrivalTerminal());

            mFlightStatusResultModel.setConnectingFlightSegmentsList(connectingFlightsList);
            // Exactly one model per journey is added, in the journey order set by the sort above.
            mFlightStatusResultData.addFlightInList(mFlightStatusResultModel);
        }
        return mFlightStatusResultData;
    }

    /**
     * Linear scan that returns true on the first model whose journey key matches, ignoring case.
     * It returns false for an empty list.
     */
    private boolean itemAvailable(List<FlightStatusResultModel> flightStatusResultModelList, String journeyKey) {
        for (FlightStatusResultModel mFlightStatusResultModel : flightStatusResultModelList) {
            if (mFlightStatusResultModel.getJourneyKey().equalsIgnoreCase(journeyKey)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Copies the next leg's origin, destination, arrival and departure into the model, in that
     * order. The layover is therefore described by the leg that follows it.
     */
    private void setLayoverDetails(FlightStatusResultModel model, Leg nextLeg) {
        Designator designator = nextLeg.getDesignator();
        model.setLayoverDetails(new FlightStatusResultModel.LayoverDetails(
                designator.getOrigin(),
                designator.getDestination(),
                designator.getArrival(),
                designator.getDeparture()
        ));
    }

    /**
     * Rebuilds a filtered view of the cache without a network call. filterType picks 0 all, 1
     * non-stop, 2 via or 3 connecting. The filter model picks the time-of-day bands. The counts
     * come from the band filter only, not from filterType. The work runs on the io scheduler and
     * the result is delivered on the Android main thread.
     */
    public Single<FlightStatusResultData> getFlightStatusFilterData(final int filterType, final FlightStatusFilterModel mFlightStatusFilterModel) {
        // Single.just reads the field when this method is called, not when the Single is
        // subscribed. A refresh that finishes in between is not seen.
        return Single.just(flightStatusResultCached)
                .map(flightStatusResult -> {
                    // Starts empty, so a null cache or an empty model list returns a result with
                    // an empty list and default counts.
                    final FlightStatusResultData mFlightStatusResult = new FlightStatusResultData();
                    if (flightStatusResult != null) {
                        if (!CollectionUtils.isEmpty(flightStatusResult.getFlightStatusModelList())) {
                            // filteredList is the list that is shown. countList collects the
                            // models that pass the time bands, and the counts are taken from it.
                            List<FlightStatusResultModel> filteredList = new ArrayList<>();
                            List<FlightStatusResultModel> countList = new ArrayList<>();

                            // The bands are half-open: night is 00:00 to before 06:00, morning
                            // 06:00 to before 12:00, afternoon 12:00 to before 18:00. Evening runs
                            // from 18:00 to 23:59:59 inclusive. For example, a departure at
                            // exactly 12:00 is afternoon only.
                            org.joda.time.LocalTime nightStartTime = org.joda.time.LocalTime.parse("00:00:00");
                            org.joda.time.LocalTime nightEndTime = org.joda.time.LocalTime.parse("23:59:59");
                            org.joda.time.LocalTime morningStartTime = org.joda.time.LocalTime.parse("06:00:00");
                            org.joda.time.LocalTime afternoonStartTime = org.joda.time.LocalTime.parse("12:00:00");
                            org.joda.time.LocalTime eveningStartTime = org.joda.time.LocalTime.parse("18:00:00");

                            LocalTime deptDateTime;

                            // Journey key of the last model added through a time band. It lets
                            // later models with the same key join without their own checks.
                            String previousJourneyKey = null;
                            // Each model's departure is parsed as an ISO local date-time, and only
                            // its time of day is used. A string in another format throws inside
                            // map and reaches the subscriber as an error.
                            for (FlightStatusResultModel mFlightStatusResultModel : flightStatusResult.getFlightStatusModelList()) {
                                //filterType->0==All
                                //filterType->1- Direct
                                //filterType->2- Via
                                //filterType->3- Connecting

                                //Applying Filters
                                deptDateTime = LocalDateTime.parse(mFlightStatusResultModel.getDeptTime()).toLocalTime();

                                //Keep the remaining segments of a journey that is already in the list
                                if (!StringUtils.isEmpty(previousJourneyKey) && StringUtils.isEqual(previousJourneyKey, mFlightStatusResultModel.getJourneyKey()) && itemAvailable(filteredList, previousJourneyKey)) {
                                    // Added without any band or type check, and without going into
                                    // countList, so it does not change the counts.
                                    filteredList.add(mFlightStatusResultModel);
                                } else if (mFlightStatusResultModel.getSegmentTraversalCount() == 0
                                        || !mFlightStatusFilterModel.isNightFilterSelected() && !mFlightStatusFilterModel.isMorningFilterSelected() && !mFlightStatusFilterModel.isAfternoonFilterSelected() && !mFlightStatusFilterModel.isEveningFilterSelected()) {

                                    // Only when at least one band is on does a model have to fall
                                    // inside a selected band to be counted.
                                    if (mFlightStatusFilterModel.isNightFilterSelected()
                                            || mFlightStatusFilterModel.isMorningFilterSelected()
                                            || mFlightStatusFilterModel.isAfternoonFilterSelected()
                                            || mFlightStatusFilterModel.isEveningFilterSelected()) {

                                        /**
                                         * By this we are maintaining a different list to give us the count
                                         */
                                        //Applying night filter
                                        if (mFlightStatusFilterModel.isNightFilterSelected() && ((deptDateTime.isAfter(nightStartTime) && deptDateTime.isBefore(morningStartTime)) || deptDateTime.isEqual(nightStartTime))) {
                                            // The bands do not overlap, so a model is added to
                                            // countList at most once.
                                            countList.add(mFlightStatusResultModel);
                                        }
                                        //Applying morning filter
                                        if (mFlightStatusFilterModel.isMorningFilterSelected() && ((deptDateTime.isAfter(morningStartTime) && deptDateTime.isBefore(afternoonStartTime)) || deptDateTime.isEqual(morningStartTime))) {
                                            countList.add(mFlightStatusResultModel);
                                        }
                                        //Applying afternoon filter
                                        if (mFlightStatusFilterModel.isAfternoonFilterSelected() && ((deptDateTime.isAfter(afternoonStartTime) && deptDateTime.isBefore(eveningStartTime)) || deptDateTime.isEqual(afternoonStartTime))) {
                                            countList.add(mFlightStatusResultModel);
                                        }
                                        //Applying evening filter
                                        if (mFlightStatusFilterModel.isEveningFilterSelected() && ((deptDateTime.isAfter(eveningStartTime) && deptDateTime.isBefore(nightEndTime)) || deptDateTime.isEqual(eveningStartTime) || deptDateTime.isEqual(nightEndTime))) {
                                            // This is the only band whose upper bound is
                                            // inclusive, so a departure at 23:59:59 counts as
                                            // evening.
                                            countList.add(mFlightStatusResultModel);
                                        }
                                    }

                                    // With no band selected, every model that reaches this branch
                                    // is counted.
                                    if (!mFlightStatusFilterModel.isNightFilterSelected() && !mFlightStatusFilterModel.isMorningFilterSelected() && !mFlightStatusFilterModel.isAfternoonFilterSelected() && !mFlightStatusFilterModel.isEveningFilterSelected()) {
                                        countList.add(mFlightStatusResultModel);
                                    }

                                    // Any filterType outside 0 to 3 adds nothing to filteredList.
                                    // countList is still filled, so the counts stay correct for
                                    // the bands.
                                    switch (filterType) {
                                        //Filter- section for the all flights-ALL, DIRECT, VIA, CONNECTING
                                        case 0:
                                            // For the All type, only the time bands decide which
                                            // models are added.
                                            if (mFlightStatusFilterModel.isNightFilterSelected() && ((deptDateTime.isAfter(nightStartTime) && deptDateTime.isBefore(morningStartTime)) || deptDateTime.isEqual(nightStartTime))) {
                                                filteredList.add(mFlightStatusResultModel);
                                                previousJourneyKey = mFlightStatusResultModel.getJourneyKey();
                                            }
                                            //Applying morning filter
                                            if (mFlightStatusFilterModel.isMorningFilterSelected() && ((deptDateTime.isAfter(morningStartTime) && deptDateTime.isBefore(afternoonStartTime)) || deptDateTime.isEqual(morningStartTime))) {
                                                filteredList.add(mFlightStatusResultModel);
                                                previousJourneyKey = mFlightStatusResultModel.getJourneyKey();
                                            }
                                            //Applying afternoon filter
                                            if (mFlightStatusFilterModel.isAfternoonFilterSelected() && ((deptDateTime.isAfter(afternoonStartTime) && deptDateTime.isBefore(eveningStartTime)) || deptDateTime.isEqual(afternoonStartTime))) {
                                                filteredList.add(mFlightStatusResultModel);
                                                previousJourneyKey = mFlightStatusResultModel.getJourneyKey();
                                            }
                                            //Applying evening filter
                                            if (mFlightStatusFilterModel.isEveningFilterSelected() && ((deptDateTime.isAfter(eveningStartTime) && deptDateTime.isBefore(nightEndTime)) || deptDateTime.isEqual(eveningStartTime) || deptDateTime.isEqual(nightEndTime))) {
                                                filteredList.add(mFlightStatusResultModel);
                                                previousJourneyKey = mFlightStatusResultModel.getJourneyKey();
                                            }
                                            // This no-band add does not update previousJourneyKey,
                                            // so the follow-on rule above applies only after a
                                            // band match.
                                            if (!mFlightStatusFilterModel.isNightFilterSelected() && !mFlightStatusFilterModel.isMorningFilterSelected() && !mFlightStatusFilterModel.isAfternoonFilterSelected() && !mFlightStatusFilterModel.isEveningFilterSelected()) {
                                                filteredList.add(mFlightStatusResultModel);
                                            }
                                            break;
                                        // Direct models are recognised by the localised non-stop
                                        // text stored during classification, compared ignoring
                                        // case.
                                        case 1:
                                            //For the filter - DIRECT flights
                                            if (mFlightStatusResultModel.getFlightType().equalsIgnoreCase(
                                                    StringResources.getString("nonStopWithDash")
                                            )) {
                                                if (mFlightStatusFilterModel.isNightFilterSelected() && ((deptDateTime.isAfter(nightStartTime) && deptDateTime.isBefore(morningStartTime)) || deptDateTime.isEqual(nightStartTime))) {
                                                    filteredList.add(mFlightStatusResultModel);
                                                    previousJourneyKey = mFlightStatusResultModel.getJourneyKey();
                                                }
                                                //Applying morning filter
                                                if (mFlightStatusFilterModel.isMorningFilterSelected() && ((deptDateTime.isAfter(morningStartTime) && deptDateTime.isBefore(afternoonStartTime)) || deptDateTime.isEqual(morningStartTime))) {
                                                    filteredList.add(mFlightStatusResultModel);
                                                    previousJourneyKey = mFlightStatusResultModel.getJourneyKey();
                                                }
                                                //Applying afternoon filter
                                                if (mFlightStatusFilterModel.isAfternoonFilterSelected() && ((deptDateTime.isAfter(afternoonStartTime) && deptDateTime.isBefore(eveningStartTime)) || deptDateTime.isEqual(afternoonStartTime))) {
                                                    filteredList.add(mFlightStatusResultModel);
                                                    previousJourneyKey = mFlightStatusResultModel.getJourneyKey();
                                                }
                                                //Applying evening filter
                                                if (mFlightStatusFilterModel.isEveningFilterSelected() && ((deptDateTime.isAfter(eveningStartTime) && deptDateTime.isBefore(nightEndTime)) || deptDateTime.isEqual(eveningStartTime) || deptDateTime.isEqual(nightEndTime))) {
                                                    filteredList.add(mFlightStatusResultModel);
                                                    previousJourneyKey = mFlightStatusResultModel.getJourneyKey();
                                                }
                                                if (!mFlightStatusFilterModel.isNightFilterSelected() && !mFlightStatusFilterModel.isMorningFilterSelected() && !mFlightStatusFilterModel.isAfternoonFilterSelected() && !mFlightStatusFilterModel.isEveningFilterSelected()) {
                                                    filteredList.add(mFlightStatusResultModel);
                                                }
                                            }
                                            break;
                                        // Via models are matched against the localised via text
                                        // set during classification.
                                        case 2:
                                            //For the filter - VIA flights
                                            if (mFlightStatusResultModel.getFlightType().equalsIgnoreCase(StringResources.getString("via"))) {
                                                if (mFlightStatusFilterModel.isNightFilterSelected() && ((deptDateTime.isAfter(nightStartTime) && deptDateTime.isBefore(morningStartTime)) || deptDateTime.isEqual(nightStartTime))) {
                                                    filteredList.add(mFlightStatusResultModel);
                                                    previousJourneyKey = mFlightStatusResultModel.getJourneyKey();
                                                }
                                                //Applying morning filter
                                                if (mFlightStatusFilterModel.isMorningFilterSelected() && ((deptDateTime.isAfter(morningStartTime) && deptDateTime.isBefore(afternoonStartTime)) || deptDateTime.isEqual(morningStartTime))) {
                                                    filteredList.add(mFlightStatusResultModel);
                                                    previousJourneyKey = mFlightStatusResultModel.getJourneyKey();
                                                }
                                                //Applying afternoon filter
                                                if (mFlightStatusFilterModel.isAfternoonFilterSelected() && ((deptDateTime.isAfter(afternoonStartTime) && deptDateTime.isBefore(eveningStartTime)) || deptDateTime.isEqual(afternoonStartTime))) {
                                                    filteredList.add(mFlightStatusResultModel);
                                                    previousJourneyKey = mFlightStatusResultModel.getJourneyKey();
                                                }
                                                //Applying evening filter
                                                if (mFlightStatusFilterModel.isEveningFilterSelected() && ((deptDateTime.isAfter(eveningStartTime) && deptDateTime.isBefore(nightEndTime)) || deptDateTime.isEqual(eveningStartTime) || deptDateTime.isEqual(nightEndTime))) {
                                                    filteredList.add(mFlightStatusResultModel);
                                                    previousJourneyKey = mFlightStatusResultModel.getJourneyKey();
                                                }
                                                if (!mFlightStatusFilterModel.isNightFilterSelected() && !mFlightStatusFilterModel.isMorningFilterSelected() && !mFlightStatusFilterModel.isAfternoonFilterSelected() && !mFlightStatusFilterModel.isEveningFilterSelected()) {
                                                    filteredList.add(mFlightStatusResultModel);
                                                }
                                            }
                                            break;
                                        // Connecting models are matched against the localised
                                        // connecting text set during classification.
                                        case 3:
                                            //For the filter - CONNECTING flights
                                            if (mFlightStatusResultModel.getFlightType().equalsIgnoreCase(StringResources.getString("connecting"))) {
                                                if (mFlightStatusFilterModel.isNightFilterSelected() && ((deptDateTime.isAfter(nightStartTime) && deptDateTime.isBefore(morningStartTime)) || deptDateTime.isEqual(nightStartTime))) {
                                                    filteredList.add(mFlightStatusResultModel);
                                                    previousJourneyKey = mFlightStatusResultModel.getJourneyKey();
                                                }
                                                //Applying morning filter
                                                if (mFlightStatusFilterModel.isMorningFilterSelected() && ((deptDateTime.isAfter(morningStartTime) && deptDateTime.isBefore(afternoonStartTime)) || deptDateTime.isEqual(morningStartTime))) {
                                                    filteredList.add(mFlightStatusResultModel);
                                                    previousJourneyKey = mFlightStatusResultModel.getJourneyKey();
                                                }
                                                //Applying afternoon filter
                                                if (mFlightStatusFilterModel.isAfternoonFilterSelected() && ((deptDateTime.isAfter(afternoonStartTime) && deptDateTime.isBefore(eveningStartTime)) || deptDateTime.isEqual(afternoonStartTime))) {
                                                    filteredList.add(mFlightStatusResultModel);
                                                    previousJourneyKey = mFlightStatusResultModel.getJourneyKey();
                                                }
                                                //Applying evening filter
                                                if (mFlightStatusFilterModel.isEveningFilterSelected() && ((deptDateTime.isAfter(eveningStartTime) && deptDateTime.isBefore(nightEndTime)) || deptDateTime.isEqual(eveningStartTime) || deptDateTime.isEqual(nightEndTime))) {
                                                    filteredList.add(mFlightStatusResultModel);
                                                    previousJourneyKey = mFlightStatusResultModel.getJourneyKey();
                                                }
                                                if (!mFlightStatusFilterModel.isNightFilterSelected() && !mFlightStatusFilterModel.isMorningFilterSelected() && !mFlightStatusFilterModel.isAfternoonFilterSelected() && !mFlightStatusFilterModel.isEveningFilterSelected()) {
                                                    filteredList.add(mFlightStatusResultModel);
                                                }
                                            }
                                            break;
                                    }
                                }
                            }

                            // previousCode starts empty, so the first entry always starts a new
                            // journey in the counts below.
                            int allFlightCount = 0;
                            String previousCode = "";
                            int directFlightCount = 0;
                            int connectingFlightCount = 0;
                            int viaFlightCount = 0;
                            for (FlightStatusResultModel mFlightStatusResultModel : countList) {
                                //For counting logic
                                if (StringUtils.isEqual(previousCode, "")
                                        || !StringUtils.isEqual(previousCode, mFlightStatusResultModel.getJourneyKey())) {
                                    // Counts changes of journey key rather than entries. For
                                    // example, keys A, A, B give 2.
                                    allFlightCount = allFlightCount + 1;
                                }
                                // Unlike the via and connecting counts below, every non-stop entry
                                // is counted with no key comparison.
                                if (mFlightStatusResultModel.getFlightType().equalsIgnoreCase(StringResources.getString("nonStopWithDash"))) {
                                    directFlightCount = directFlightCount + 1;
                                }
                                if (StringUtils.isEqual(mFlightStatusResultModel.getFlightType(), StringResources.getString("via"))) {
                                    if (StringUtils.isEqual(previousCode, "")
                                            || !StringUtils.isEqual(previousCode, mFlightStatusResultModel.getJourneyKey())) {
                                        // A via journey is counted only when its key differs from
                                        // the entry just before it.
                                        viaFlightCount = viaFlightCount + 1;
                                    }
                                }
                                if (StringUtils.isEqual(mFlightStatusResultModel.getFlightType(), StringResources.getString("connecting"))) {
                                    if (StringUtils.isEqual(previousCode, "")
                                            || !StringUtils.isEqual(previousCode, mFlightStatusResultModel.getJourneyKey())) {
                                        // Same rule as via: runs of entries with one journey key
                                        // count once.
                                        connectingFlightCount = connectingFlightCount + 1;
                                    }
                                }
                                // Updated after every entry, so only back-to-back duplicates
                                // collapse. For example, keys A, B, A give 3.
                                previousCode = mFlightStatusResultModel.getJourneyKey();
                            }

                            // The list shown follows filterType and the bands. The four counts are
                            // set from countList, which ignores filterType.
                            mFlightStatusResult.setFlightStatusModelList(filteredList);
                            mFlightStatusResult.setAllFlightCount(allFlightCount);
                            mFlightStatusResult.setDirectCount(directFlightCount);
                            mFlightStatusResult.setConnectingFlightCount(connectingFlightCount);
                            mFlightStatusResult.setViaFlightCount(viaFlightCount);
                        }
                    }
                    return mFlightStatusResult;
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Fetches flight status, rebuilds the cache from the first trip only, then returns either the
     * whole cache or a filtered copy. A non-success response, or a missing body or data, throws
     * IndigoException inside map. That reaches the subscriber as an error, and the previous cache
     * stays in place. The same 55 is passed to getDataFromServer and to both exceptions.
     */
    public Single<FlightStatusResultData> getFlightStatusNew(final FlightStatusRequest mFlightStatusRequest, final FlightStatusFilterModel mFlightStatusFilterModel) {

        // Request code 55 and the flag passed here are what getDataFromServer receives. map runs
        // only for a response that call emits.
        return getDataFromServer(55, flightStatusService.getFlightStatus(mFlightStatusRequest), true).map(flightStatusResult -> {
            FlightStatusResultData mFlightStatusResult = new FlightStatusResultData();
            // Only a response whose status equals SUCCESS is processed. Anything else, including
            // null, falls to the throw at the end of this lambda.
            if (flightStatusResult != null && flightStatusResult.getStatus() == ResponseStatus.SUCCESS) {
                if (flightStatusResult.getData() != null && flightStatusResult.getData().getData() != null) {
                    FlightStatusData mFlightStatusData = flightStatusResult.getData().getData();
                    // Only the first trip is converted. Any other trips in the response do not
                    // reach the cache.
                    if (mFlightStatusData != null && !CollectionUtils.isEmpty(mFlightStatusData.getTrips())) {
                        flightStatusResultCached = getSegmentedFlightStatusModel(mFlightStatusData.getTrips().get(0));
                    } else {
                        // With no trips, the cache becomes an empty result. The codeshare scan
                        // then finds nothing, and the empty-list branch further down returns this
                        // object.
                        flightStatusResultCached = new FlightStatusResultData();
                    }

                    // Return early when any segment or leg is operated by an enabled codeshare partner
                    AppUiConfig mAppUi = AppConfig.getConfig();
                    // The scan covers every trip, not only the first one that was converted.
                    if(mFlightStatusData!=null&&!CollectionUtils.isEmpty(mFlightStatusData.getTrips())){
                        for(Trip trip:mFlightStatusData.getTrips()){
                            List<Journey> tripJourneys = trip.getJourneys();
                            if(tripJourneys!=null&&!CollectionUtils.isEmpty(tripJourneys)){
                                for(Journey journey:tripJourneys){
                                    List<Segment> journeySegments = journey.getSegments();
                                    if(journeySegments!=null&&!CollectionUtils.isEmpty(journeySegments)){
                                        for(Segment segment:journeySegments){
                                            if(segment.getIdentifier()!=null){
                                                if(!TextUtils.isEmpty(segment.getIdentifier().getCarrierCode())){
                                                    String carrierCode = segment.getIdentifier().getCarrierCode();
                                                    // The partner list is re-read for each segment. An
                                                    // empty or missing list means no segment can match.
                                                    List<PartnerTypeModel> codesharePartnerStatus = CollectionUtils.isEmpty(mAppUi.getPartnerType())?new ArrayList<>():mAppUi.getPartnerType();
                                                    for(PartnerTypeModel model:codesharePartnerStatus){
                                                        if(model!=null){
                                                            if(!TextUtils.isEmpty(model.getKey())){
                                                                if(model.getKey().equalsIgnoreCase(carrierCode)){
                                                                    if(model.isEnable()){
                                                                        // On a match with an enabled partner, the flag is
                                                                        // set on the cache and the cache itself is returned,
                                                                        // with no filtering and no reordering.
                                                                        flightStatusResultCached.setIsCodeShareEnabled(true);
                                                                        // Logs the model count at error level before the
                                                                        // early return.
                                                                        Log.e("flightStatusResult","flightStatusResultCached "
                                                                                +flightStatusResultCached.getFlightStatusModelList().size());
                                                                        return flightStatusResultCached;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            // Legs are checked even when the segment has no
                                            // identifier, so an enabled partner on any leg can
                                            // also end the method early.
                                            List<Leg> segmentLegs = segment.getLegs();
                                            if(segmentLegs!=null&&!CollectionUtils.isEmpty(segmentLegs)){
                                                for(Leg leg:segmentLegs){
                                                    // The chain from trip status through operation
                                                    // details to identifier is read without null checks,
                                                    // so every link must be present for every leg.
                                                    String carrierCode = leg.getTripStatus().getOperationDetails().getIdentifier().getCarrierCode();
                                                    if(!TextUtils.isEmpty(carrierCode)){
                                                        List<PartnerTypeModel> codesharePartnerStatus = CollectionUtils.isEmpty(mAppUi.getPartnerType())?new ArrayList<>():mAppUi.getPartnerType();
                                                        for(PartnerTypeModel model:codesharePartnerStatus){
                                                            if(model!=null){
                                                                if(!TextUtils.isEmpty(model.getKey())){
                                                                    if(model.getKey().equalsIgnoreCase(carrierCode)){
                                                                        if(model.isEnable()){
                                                                            flightStatusResultCached.setIsCodeShareEnabled(true);
                                                                            return flightStatusResultCached;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }

                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Reached only when no enabled codeshare partner matched. Here the cache is
                    // filtered using the flags held in the filter model rather than a filterType
                    // number.
                    if (flightStatusResultCached != null) {
                        if (!CollectionUtils.isEmpty(flightStatusResultCached.getFlightStatusModelList())) {
                            List<FlightStatusResultModel> filteredList = new ArrayList<>();

                            org.joda.time.LocalTime nightStartTime = org.joda.time.LocalTime.parse("00:00:00");
                            org.joda.time.LocalTime nightEndTime = org.joda.time.LocalTime.parse("23:59:59");
                            org.joda.time.LocalTime morningStartTime = org.joda.time.LocalTime.parse("06:00:00");
                            org.joda.time.LocalTime afternoonStartTime = org.joda.time.LocalTime.parse("12:00:00");
                            org.joda.time.LocalTime eveningStartTime = org.joda.time.LocalTime.parse("18:00:00");

                            LocalTime deptDateTime;
                            for (FlightStatusResultModel mFlightStatusResultModel : flightStatusResultCached.getFlightStatusModelList()) {
                                // Parsed as an ISO local date-time. Only the time of day is kept
                                // for the band comparisons.
                                deptDateTime = LocalDateTime.parse(mFlightStatusResultModel.getDeptTime()).toLocalTime();

                                // The type flags are tried in order: all, then direct, then via,
                                // then connecting. Only the first one set takes effect. If none is
                                // set, the filtered list stays empty.
                                if (mFlightStatusFilterModel.isAllSelected()) {
                                    //Applying night filter
                                    if (mFlightStatusFilterModel.isNightFilterSelected() && ((deptDateTime.isAfter(nightStartTime) && deptDateTime.isBefore(morningStartTime)) || deptDateTime.isEqual(nightStartTime))) {
                                        filteredList.add(mFlightStatusResultModel);
                                    }
                                    //Applying morning filter
                                    if (mFlightStatusFilterModel.isMorningFilterSelected() && ((deptDateTime.isAfter(morningStartTime) && deptDateTime.isBefore(afternoonStartTime)) || deptDateTime.isEqual(morningStartTime))) {
                                        filteredList.add(mFlightStatusResultModel);
                                    }
                                    //Applying afternoon filter
                                    if (mFlightStatusFilterModel.isAfternoonFilterSelected() && ((deptDateTime.isAfter(afternoonStartTime) && deptDateTime.isBefore(eveningStartTime)) || deptDateTime.isEqual(afternoonStartTime))) {
                                        filteredList.add(mFlightStatusResultModel);
                                    }
                                    //Applying evening filter
                                    if (mFlightStatusFilterModel.isEveningFilterSelected() && ((deptDateTime.isAfter(eveningStartTime) && deptDateTime.isBefore(nightEndTime)) || deptDateTime.isEqual(eveningStartTime) || deptDateTime.isEqual(nightEndTime))) {
                                        filteredList.add(mFlightStatusResultModel);
                                    }
                                    if (!mFlightStatusFilterModel.isNightFilterSelected() && !mFlightStatusFilterModel.isMorningFilterSelected() && !mFlightStatusFilterModel.isAfternoonFilterSelected() && !mFlightStatusFilterModel.isEveningFilterSelected()) {
                                        filteredList.add(mFlightStatusResultModel);
                                    }
                                } else {
                                    // Reached only when "all" is not selected. Direct takes
                                    // priority over via and connecting.
                                    if (mFlightStatusFilterModel.isDirectSelected()) {
                                        //For the filter - DIRECT flights
                                        if (mFlightStatusResultModel.getFlightType().equalsIgnoreCase(StringResources.getString("nonStopWithDash"))) {
                                            if (mFlightStatusFilterModel.isNightFilterSelected() && ((deptDateTime.isAfter(nightStartTime) && deptDateTime.isBefore(morningStartTime)) || deptDateTime.isEqual(nightStartTime))) {
                                                filteredList.add(mFlightStatusResultModel);
                                            }
                                            //Applying morning filter
                                            if (mFlightStatusFilterModel.isMorningFilterSelected() && ((deptDateTime.isAfter(morningStartTime) && deptDateTime.isBefore(afternoonStartTime)) || deptDateTime.isEqual(morningStartTime))) {
                                                filteredList.add(mFlightStatusResultModel);
                                            }
                                            //Applying afternoon filter
                                            if (mFlightStatusFilterModel.isAfternoonFilterSelected() && ((deptDateTime.isAfter(afternoonStartTime) && deptDateTime.isBefore(eveningStartTime)) || deptDateTime.isEqual(afternoonStartTime))) {
                                                filteredList.add(mFlightStatusResultModel);
                                            }
                                            //Applying evening filter
                                            if (mFlightStatusFilterModel.isEveningFilterSelected() && ((deptDateTime.isAfter(eveningStartTime) && deptDateTime.isBefore(nightEndTime)) || deptDateTime.isEqual(eveningStartTime) || deptDateTime.isEqual(nightEndTime))) {
                                                filteredList.add(mFlightStatusResultModel);
                                            }
                                            if (!mFlightStatusFilterModel.isNightFilterSelected() && !mFlightStatusFilterModel.isMorningFilterSelected() && !mFlightStatusFilterModel.isAfternoonFilterSelected() && !mFlightStatusFilterModel.isEveningFilterSelected()) {
                                                filteredList.add(mFlightStatusResultModel);
                                            }
                                        }
                                    } else {
                                        // Checked only when neither all nor direct is selected.
                                        if (mFlightStatusFilterModel.isViaSelected()) {
                                            //For the filter - VIA flights
                                            if (mFlightStatusResultModel.getFlightType().equalsIgnoreCase(StringResources.getString("via"))) {
                                                if (mFlightStatusFilterModel.isNightFilterSelected() && ((deptDateTime.isAfter(nightStartTime) && deptDateTime.isBefore(morningStartTime)) || deptDateTime.isEqual(nightStartTime))) {
                                                    filteredList.add(mFlightStatusResultModel);
                                                }
                                                //Applying morning filter
                                                if (mFlightStatusFilterModel.isMorningFilterSelected() && ((deptDateTime.isAfter(morningStartTime) && deptDateTime.isBefore(afternoonStartTime)) || deptDateTime.isEqual(morningStartTime))) {
                                                    filteredList.add(mFlightStatusResultModel);
                                                }
                                                //Applying afternoon filter
                                                if (mFlightStatusFilterModel.isAfternoonFilterSelected() && ((deptDateTime.isAfter(afternoonStartTime) && deptDateTime.isBefore(eveningStartTime)) || deptDateTime.isEqual(afternoonStartTime))) {
                                                    filteredList.add(mFlightStatusResultModel);
                                                }
                                                //Applying evening filter
                                                if (mFlightStatusFilterModel.isEveningFilterSelected() && ((deptDateTime.isAfter(eveningStartTime) && deptDateTime.isBefore(nightEndTime)) || deptDateTime.isEqual(eveningStartTime) || deptDateTime.isEqual(nightEndTime))) {
                                                    filteredList.add(mFlightStatusResultModel);
                                                }
                                                if (!mFlightStatusFilterModel.isNightFilterSelected() && !mFlightStatusFilterModel.isMorningFilterSelected() && !mFlightStatusFilterModel.isAfternoonFilterSelected() && !mFlightStatusFilterModel.isEveningFilterSelected()) {
                                                    filteredList.add(mFlightStatusResultModel);
                                                }
                                            }
                                        } else {
                                            // The last type option. If it is also unset, nothing
                                            // from the cache is added.
                                            if (mFlightStatusFilterModel.isConnectingSelected()) {
                                                //For the filter - CONNECTING flights
                                                if (mFlightStatusResultModel.getFlightType().equalsIgnoreCase(StringResources.getString("connecting"))) {
                                                    if (mFlightStatusFilterModel.isNightFilterSelected() && ((deptDateTime.isAfter(nightStartTime) && deptDateTime.isBefore(morningStartTime)) || deptDateTime.isEqual(nightStartTime))) {
                                                        filteredList.add(mFlightStatusResultModel);
                                                    }
                                                    //Applying morning filter
                                                    if (mFlightStatusFilterModel.isMorningFilterSelected() && ((deptDateTime.isAfter(morningStartTime) && deptDateTime.isBefore(afternoonStartTime)) || deptDateTime.isEqual(morningStartTime))) {
                                                        filteredList.add(mFlightStatusResultModel);
                                                    }
                                                    //Applying afternoon filter
                                                    if (mFlightStatusFilterModel.isAfternoonFilterSelected() && ((deptDateTime.isAfter(afternoonStartTime) && deptDateTime.isBefore(eveningStartTime)) || deptDateTime.isEqual(afternoonStartTime))) {
                                                        filteredList.add(mFlightStatusResultModel);
                                                    }
                                                    //Applying evening filter
                                                    if (mFlightStatusFilterModel.isEveningFilterSelected() && ((deptDateTime.isAfter(eveningStartTime) && deptDateTime.isBefore(nightEndTime)) || deptDateTime.isEqual(eveningStartTime) || deptDateTime.isEqual(nightEndTime))) {
                                                        filteredList.add(mFlightStatusResultModel);
                                                    }
                                                    if (!mFlightStatusFilterModel.isNightFilterSelected() && !mFlightStatusFilterModel.isMorningFilterSelected() && !mFlightStatusFilterModel.isAfternoonFilterSelected() && !mFlightStatusFilterModel.isEveningFilterSelected()) {
                                                        filteredList.add(mFlightStatusResultModel);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Non-stop flights first, then via and connecting flights
                            List<FlightStatusResultModel> directFlightsList = new ArrayList<>();
                            // Holds every model that does not match the literal below, so via and
                            // connecting models share one list.
                            List<FlightStatusResultModel> connectingViaFlightsList = new ArrayList<>();
                            List<FlightStatusResultModel> finalFlightsList = new ArrayList<>();
                            for (FlightStatusResultModel mResultModel : filteredList) {
                                // Compared with the literal "Non-Stop", ignoring case, not with
                                // the resource text used in classification. Non-stop models move
                                // to the front only when that text matches.
                                if (mResultModel.getFlightType().equalsIgnoreCase("Non-Stop")) {
                                    directFlightsList.add(mResultModel);
                                } else {
                                    connectingViaFlightsList.add(mResultModel);
                                }
                            }
                            // Direct models go first, then the rest. Within each group the
                            // filtered order is kept, so this is a stable partition.
                            finalFlightsList.addAll(directFlightsList);
                            finalFlightsList.addAll(connectingViaFlightsList);
                            mFlightStatusResult.setFlightStatusModelList(finalFlightsList);
                            // The counts are copied from the cache, so they describe every
                            // converted journey, not the filtered list.
                            mFlightStatusResult.setDirectCount(flightStatusResultCached.getDirectCount());
                            mFlightStatusResult.setAllFlightCount(flightStatusResultCached.getAllFlightCount());
                            mFlightStatusResult.setConnectingFlightCount(flightStatusResultCached.getConnectingFlightCount());
                            mFlightStatusResult.setViaFlightCount(flightStatusResultCached.getViaFlightCount());
                        } else {
                            // With no models, the cache object itself is returned, along with its
                            // counts and flags.
                            return flightStatusResultCached;
                        }
                    } else {
                        return flightStatusResultCached;
                    }
                } else {
                    throw new IndigoException(StringResources.getString("apiError"), -1, 55);
                }
            } else {
                throw new IndigoException(StringResources.getString("apiError"), -1, 55);
            }
            // Returns the filtered, reordered copy. The cache stays unfiltered for later
            // getFlightStatusFilterData calls.
            return mFlightStatusResult;
        });
    }

    /**
     * Fills the actual and estimated times on the journey model from one leg. Estimates fall back
     * to the model's scheduled times. The model's deptTime and arrivalTime are set before this is
     * called, so the fallbacks have a value.
     */
    private void setFlightStatusTimeInfo(FlightStatusResultModel model, Leg leg) {
        TripOperationTimes tripOperationTimes = leg.getTripStatus().getOperationDetails().getTripOperationTimes();
        //Actual departure (off-block) time
        OffBlockTime offBlockTime = tripOperationTimes.getOffBlockTime();

        // Set only when off-block data exists. Otherwise the value from an earlier leg, or none,
        // is kept.
        if (offBlockTime != null) {
            model.setActualDeparture(offBlockTime.getActual());
        }
        //Departure Time
        DepartureTimes departureTimes = tripOperationTimes.getDepartureTimes();
        // The estimate is used when it is non-empty. A missing departure block or an empty
        // estimate falls back to the scheduled departure.
        if (departureTimes != null) {
            if (!TextUtils.isEmpty(departureTimes.getEstimated())) {
                model.setEstimatedDeparture(departureTimes.getEstimated());
            } else {
                model.setEstimatedDeparture(model.getDeptTime());
            }
        } else {
            model.setEstimatedDeparture(model.getDeptTime());
        }

        // Arrival Time

        // 1st precedence - onBlockTimes
        // 2nd precedence - touchDownTimes
        // 3rd precedence - planned time.

        TouchDownTimes touchDownTimes = tripOperationTimes.getTouchDownTimes();
        OnBlockTimes onBlockTimes = tripOperationTimes.getOnBlockTimes();

        // On-block times win only if they carry an actual or an estimate. For example, an on-block
        // block with both fields empty falls through to touch-down.
        if (onBlockTimes != null && (!StringUtils.isEmpty(onBlockTimes.getActual()) || !StringUtils.isEmpty(onBlockTimes.getEstimated()))) {
            // May store an empty or null actual when only the on-block estimate is present.
            model.setActualArrival(onBlockTimes.getActual());
            if (!TextUtils.isEmpty(onBlockTimes.getEstimated())) {
                model.setEstimatedArrival(onBlockTimes.getEstimated());
            } else {
                model.setEstimatedArrival(model.getArrivalTime());
            }
        } else if (touchDownTimes != null) {
            // Touch-down is used whenever the block exists, even if both of its fields are empty.
            model.setActualArrival(touchDownTimes.getActual());
            if (!TextUtils.isEmpty(touchDownTimes.getEstimated())) {
                model.setEstimatedArrival(touchDownTimes.getEstimated());
            } else {
                model.setEstimatedArrival(model.getArrivalTime());
            }
        } else {
            // No arrival data at all: the estimate becomes the scheduled arrival, and any earlier
            // actual arrival on the model is left in place.
            model.setEstimatedArrival(model.getArrivalTime());
        }
    }

    /**
     * Sets the leg info's layover from the next leg, then builds the change-of-aircraft message.
     * The station is looked up from the layover code the leg info reports after the new details
     * are stored, so the two steps must stay in this order.
     */
    private void setLayoverDetails(FlightStatusLegInfo mFlightStatusLegInfo, Leg nextLeg) {
        Designator designator = nextLeg.getDesignator();
        mFlightStatusLegInfo.setLayoverDetails(new FlightStatusLegInfo.LayoverDetails(
                designator.getOrigin(),
                designator.getDestination(),
                designator.getArrival(),
                designator.getDeparture()
        ));
        // Only the first station returned is used, so the layover station code must resolve to at
        // least one station.
        List<Station> mStationList = StationDao.getInstance().getStationFromStationCode(new String[]{mFlightStatusLegInfo.getLayoverStationCode()});
        // Replaces every "%@" in the localised text with the station's full name.
        mFlightStatusLegInfo.setLegChangeMsg(StringResources.getString("changeOfAircraftAtStation").replace("%@", mStationList.get(0).getFullName()));
    }

    /**
     * Same precedence rules as the journey-model variant. Here getDeptTime and getArrivalTime are
     * this leg's own schedule, set before the call, so each fallback uses the leg's times.
     */
    private void setFlightStatusTimeInfo(FlightStatusLegInfo model, Leg leg) {
        TripOperationTimes tripOperationTimes = leg.getTripStatus().getOperationDetails().getTripOperationTimes();
        //Actual departure (off-block) time
        OffBlockTime offBlockTime = tripOperationTimes.getOffBlockTime();

        if (offBlockTime != null) {
            model.setActualDeparture(offBlockTime.getActual());
        }
        //Departure Time
        DepartureTimes departureTimes = tripOperationTimes.getDepartureTimes();
        if (departureTimes != null) {
            if (!TextUtils.isEmpty(departureTimes.getEstimated())) {
                model.setEstimatedDeparture(departureTimes.getEstimated());
            } else {
                model.setEstimatedDeparture(model.getDeptTime());
            }
        } else {
            model.setEstimatedDeparture(model.getDeptTime());
        }

        // Arrival Time

        // 1st precedence - onBlockTimes
        // 2nd precedence - touchDownTimes
        // 3rd precedence - planned time.

        TouchDownTimes touchDownTimes = tripOperationTimes.getTouchDownTimes();
        OnBlockTimes onBlockTimes = tripOperationTimes.getOnBlockTimes();

        if (onBlockTimes != null && (!StringUtils.isEmpty(onBlockTimes.getActual()) || !StringUtils.isEmpty(onBlockTimes.getEstimated()))) {
            model.setActualArrival(onBlockTimes.getActual());
            if (!TextUtils.isEmpty(onBlockTimes.getEstimated())) {
                model.setEstimatedArrival(onBlockTimes.getEstimated());
            } else {
                model.setEstimatedArrival(model.getArrivalTime());
            }
        } else if (touchDownTimes != null) {
            model.setActualArrival(touchDownTimes.getActual());
            if (!TextUtils.isEmpty(touchDownTimes.getEstimated())) {
                model.setEstimatedArrival(touchDownTimes.getEstimated());
            } else {
                model.setEstimatedArrival(model.getArrivalTime());
            }
        } else {
            model.setEstimatedArrival(model.getArrivalTime());
        }
    }

}
