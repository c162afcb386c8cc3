/*
 * Holds one stored booking with its per-journey check-in data, and derives what the booking
 * screens show from them: a check-in status code and icon, city names, flight duration, and
 * whether bag tags, travel documents or a health report apply. Gson fills serverInfo, booking and
 * indigoCheckinJourneys from JSON. Realm persists these along with primaryKey, departureTimeInMili
 * and filter, which have no Gson annotations and are set only through setters. Most check-in
 * answers walk the indigoCheckinJourneys list and match its entries to the booking's journeys by
 * journey key. Routes sort by first departure time but count as equal by record locator.
 */
package in.solsavia.android.data.local.bookingDetail.model.response;

import util.AppConfig;

import utils.BookingConstants;
import util.CheckInUtils;
import utils.CollectionUtils;
import util.DateUtils;
import util.StringUtils;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import in.solsavia.android.data.local.passportVisa.BlockCheckinsModel;
import util.CountryCodes;
import in.solsavia.android.ui.modules.boarding.boardingPass.BoardingPassActivity;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.in_solsavia_android_data_local_bookingDetail_model_response_IndigoUserBookingRouteRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Implements the generated proxy interface so that every field access can go through the
 * realmGet$/realmSet$ pair. The public getters and setters call that pair rather than touching the
 * fields.
 */
public class IndigoUserBookingRoute extends RealmObject implements Comparable<IndigoUserBookingRoute>,
        in_solsavia_android_data_local_bookingDetail_model_response_IndigoUserBookingRouteRealmProxyInterface
{

    /**
     * Matches the name of the primaryKey field, so code can refer to that field by name; renaming
     * the field without this constant would break such lookups.
     */
    public static final String KEY_PRIMARY = "primaryKey";
    /**
     * Static, so Realm does not store it; getLoading returns it as is.
     */
    private static final String lOADING_TEXT = "Loading..";
    /**
     * Has no Gson annotations, so it is never filled from JSON and comes only from setPrimaryKey.
     */
    @PrimaryKey
    private String primaryKey;


    @Expose
    @SerializedName("serverInfo")
    private ServerInfo serverInfo;


    @Expose
    @SerializedName("booking")
    private Booking booking;

    /**
     * Epoch milliseconds, set locally; compareTo wraps this in a Date, so it is the sort key for
     * routes.
     */
    private long departureTimeInMili;

    /**
     * Starts at the NONE filter value from the constructor and changes only through setFilter.
     */
    private String filter;

    /**
     * Expected to hold one entry per booking journey: isAllBookingPassengerCheckedIn returns false
     * when the two list sizes differ.
     */
    @Expose
    @SerializedName("indigoCheckinJourneys")
    private RealmList<IndigoCheckinJourneys> indigoCheckinJourneys;
    public IndigoUserBookingRoute()
    {
        // Only a Realm proxy instance injects its object context; a plain instance created with
        // new stays unmanaged.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Goes through the setter, not the field, so a managed proxy also records the default
        // filter.
        realmSet$filter(BookingConstants.BookingFilterType.NONE.getValue());
    }

    /**
     * True when some journey has a non-empty restrictions list and still has default lift status.
     * Journeys with no check-in requirements are skipped. This is the opposite restriction test to
     * isCheckInAvailableInAnyJourney.
     */
    private boolean hasAnyCheckinRestriction()
    {

        if (!CollectionUtils.isEmpty(realmGet$indigoCheckinJourneys()))
        {
            for (IndigoCheckinJourneys indigoCheckinJourney : (RealmList<IndigoCheckinJourneys>) realmGet$indigoCheckinJourneys())
            {
                if(indigoCheckinJourney.getCheckinRequirements() != null)
                {
                    if (!CollectionUtils.isEmpty(indigoCheckinJourney.getCheckinRequirements().getRestrictions()) &&
                            CheckInUtils.isDefaultLiftStatus(indigoCheckinJourney)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * SLT bookings always give false. Journeys are walked in order, and the first one departing
     * within the inclusive hour window decides the result; later journeys are not looked at.
     * Example: with limits 2 and 24 and departures 30 and 10 hours away, the first journey is
     * skipped and the result is whether anyone is checked in on the second.
     */
    public boolean addCheckInBaggageEnabled()
    {
        if(!getBooking().isSltBooking())
        {
            int lowerLimit = AppConfig.getConfig().getBagTagMinHrs();
            int upperLimit = AppConfig.getConfig().getBagTagMaxHrs();

            for(Journey_ journey : getBooking().getJourneys())
            {
                int hours = DateUtils.hoursBetween(DateUtils.now(), journey.getDesignator().getDeparture());
                if (hours >= lowerLimit && hours <= upperLimit)
                {
                    return isAnyPassengerCheckedIn(journey.getJourneyKey());
                }
            }
        }
        return false;

    }

    /**
     * Maps the status code from checkInStatus to an icon resource through CheckInUtils.
     */
    public int checkInIcon()
    {
        return CheckInUtils.getCheckInIcon(checkInStatus());
    }

    public int checkInStatus()
    {
        return getCheckInStatusBooking();
    }

    /**
     * Two routes are equal when their bookings share a record locator; primaryKey and the check-in
     * data are ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        IndigoUserBookingRoute that = (IndigoUserBookingRoute) o;
        return StringUtils.isEqual(realmGet$booking().getRecordLocator(), that.realmGet$booking()
                .getRecordLocator());
    }

    /**
     * Returns "" when the booking has no destination code; otherwise looks up the station name for
     * that code.
     */
    public String getArrivalCity()
    {
        String arrivalCity = "";
        if(!StringUtils.isEmpty(getBooking().getDesignator().getDestination()))
        {
            arrivalCity = CountryCodes.getStationName(getBooking().getDesignator()
                    .getDestination());
        }

        return arrivalCity;
    }

    public Booking getBooking()
    {
        return realmGet$booking();
    }

    // Status codes: 3 = all passengers checked in, 1 = check-in available, 2 = not available
    public int getCheckInStatusBooking()
    {
        // A missing booking, or one with more than nine passengers, falls through to 2. Full
        // check-in is tested before availability, so a fully checked-in booking returns 3 even if
        // check-in is still open. Passengers holding an extra seat are left out of the full
        // check-in test.
        if (getBooking() != null && !getBooking().isMoreThanNinePassengerInBooking())
        {
            if (isAllBookingPassengerCheckedIn(getBooking().getPassengerWithoutExtraSeat()))
            {
                return 3;
            }

            else if (isCheckInAvailableInAnyJourney())
            {
                return 1;
            }

            else if(hasAnyCheckinRestriction())
            {
                return 1;
            }

            return 2;
        }

        return 2;
    }

    /**
     * Returns "" when the booking has no origin code; otherwise looks up the station name for that
     * code.
     */
    public String getDepartureCity()
    {
        String departureCity = "";
        if(!StringUtils.isEmpty(getBooking().getDesignator().getOrigin()))
        {
            departureCity = CountryCodes.getStationName(getBooking().getDesignator().getOrigin());
        }

        return departureCity;
    }

    public String getFilter()
    {
        return realmGet$filter();
    }

    public long getFirstDepartureTimeInMili()
    {
        return realmGet$departureTimeInMili();
    }

    /**
     * Returns "" as soon as any list on the path is empty or either end leg has no leg info, so
     * the reads below cannot hit an empty list.
     */
    public String getFlightDuration()
    {

        if (CollectionUtils.isEmpty(getBooking().getJourneys()))
        {
            return "";
        }

        if (CollectionUtils.isEmpty(getBooking().getJourneys().first().getSegments()))
        {
            return "";
        }

        if (CollectionUtils.isEmpty(getBooking().getJourneys().first().getSegments().first().getLegs()))
        {
            return "";
        }

        if (CollectionUtils.isEmpty(getBooking().getJourneys().last().getSegments()))
        {
            return "";
        }

        if (CollectionUtils.isEmpty(getBooking().getJourneys().first().getSegments().last().getLegs()))
        {
            return "";
        }

        if(getBooking().getJourneys().first().getSegments().first().getLegs().first().getLegInfo() == null
                || getBooking().getJourneys().first().getSegments().last().getLegs().last().getLegInfo() == null)
        {
            return "";
        }

        // Measures from the UTC departure of the first leg of the first segment to the UTC arrival
        // of the last leg of the last segment, both within the first journey.
        String firstTime = getBooking().getJourneys().first().getSegments().first().getLegs()
                .first().getLegInfo().getDepartureTimeUtc();
        String lastTime = getBooking().getJourneys().first().getSegments().last().getLegs()
                .last().getLegInfo().getArrivalTimeUtc();
        return DateUtils.getDuration(firstTime, lastTime);
    }

    public RealmList<IndigoCheckinJourneys> getIndigoCheckinJourneys()
    {
        return realmGet$indigoCheckinJourneys();
    }

    public String getPrimaryKey()
    {
        return realmGet$primaryKey();
    }

    public ServerInfo getServerInfo() {
        return realmGet$serverInfo();
    }

    public boolean hasAnyOneCheckedIn()
    {
        return CheckInUtils.hasAnyCheckedIn(realmGet$indigoCheckinJourneys());
    }

    /**
     * False when no booking is stored, without asking the booking.
     */
    public boolean hasJourney()
    {
        return realmGet$booking() != null && realmGet$booking().hasJourney();
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Uses the record locator, as equals does, so equal routes hash alike. Without a locator
        // it falls back to primaryKey, and to 0 when both are empty.
        if (getBooking() != null && !StringUtils.isEmpty(getBooking().getRecordLocator()))
        {
            result = getBooking().getRecordLocator().hashCode();
        }

        else if (!StringUtils.isEmpty(realmGet$primaryKey()))
        {
            result = realmGet$primaryKey().hashCode();
        }

        return result;
    }

    public boolean isAllBookingPassengerCheckedIn(RealmList<Passenger> passengerList)
    {
        // Any missing piece counts as not all checked in.
        if(CollectionUtils.isEmpty(realmGet$indigoCheckinJourneys()) || realmGet$booking() == null || CollectionUtils.isEmpty(realmGet$booking().getJourneys()))
        {
            return false;
        }

        if (realmGet$indigoCheckinJourneys().size() != realmGet$booking().getJourneys().size())
        {
            return false;
        }

        if(CollectionUtils.isEmpty(realmGet$booking().getPassengers()))
        {
            return false;
        }

        // Each check-in journey needs one lift status per passenger in getAllPassengers, and must
        // report every passenger in passengerList as checked in. Example: 2 journeys and 3
        // passengers need 2 check-in journeys, each with 3 lift statuses, before true is returned.
        for (IndigoCheckinJourneys indigoCheckinJourneys : (RealmList<IndigoCheckinJourneys>) realmGet$indigoCheckinJourneys())
        {
            if(CollectionUtils.isEmpty(indigoCheckinJourneys.getLiftStatusList())
                || indigoCheckinJourneys.getLiftStatusList().size() != realmGet$booking().getAllPassengers().size() ||
                !indigoCheckinJourneys.isAllJourneyPassengerCheckedIn(passengerList))
            {
                    return false;
            }
        }

        return true;

    }

    public boolean isAllCheckedIn(String journeyKey)
    {
        // Uses the passengers without an extra seat, the same list getCheckInStatusBooking uses.
        return isAllPassengerCheckedInJourney(journeyKey, getBooking().getPassengerWithoutExtraSeat());
    }

    /**
     * Matches the journey key ignoring case; the first matching entry decides, and no match gives
     * false.
     */
    public boolean isAllPassengerCheckedInJourney(String journeyKey, RealmList<Passenger> passengerList)
    {
        if(!CollectionUtils.isEmpty(realmGet$indigoCheckinJourneys()))
        {
            for (IndigoCheckinJourneys indigoCheckinJourneys : (RealmList<IndigoCheckinJourneys>) realmGet$indigoCheckinJourneys())
            {
                if(StringUtils.equalsIgnoreCase(indigoCheckinJourneys.getJourneyKey(), journeyKey))
                {
                    return indigoCheckinJourneys.isAllJourneyPassengerCheckedIn(passengerList);
                }
            }
        }
        return false;
    }

    /**
     * Keeps scanning after a matching entry that has no one checked in, so any later entry with
     * the same key can still return true.
     */
    public boolean isAnyPassengerCheckedIn(String journeyKey)
    {
        if(!CollectionUtils.isEmpty(realmGet$indigoCheckinJourneys()))
        {
            for (IndigoCheckinJourneys indigoCheckinJourneys : (RealmList<IndigoCheckinJourneys>) realmGet$indigoCheckinJourneys())
            {
                if (indigoCheckinJourneys.getJourneyKey().equalsIgnoreCase(journeyKey))
                {
                    if (indigoCheckinJourneys.isAnyJourneyPassengerCheckedIn())
                        return true;
                }
            }
        }
        return false;
    }

    /**
     * True for the first journey whose requirements exist with an empty restrictions list and
     * whose lift status is still the default.
     */
    public boolean isCheckInAvailableInAnyJourney()
    {
        if(!CollectionUtils.isEmpty(realmGet$indigoCheckinJourneys()))
        {
            for (IndigoCheckinJourneys indigoCheckinJourney : (RealmList<IndigoCheckinJourneys>) realmGet$indigoCheckinJourneys())
            {
                if(indigoCheckinJourney.getCheckinRequirements() != null)
                {
                    if (CollectionUtils.isEmpty(indigoCheckinJourney.getCheckinRequirements().getRestrictions()) &&
                            CheckInUtils.isDefaultLiftStatus(indigoCheckinJourney))
                    {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Uses no state of this route; it only forwards to BlockCheckinsModel.
     */
    public boolean isCheckinBlocked(String recordLocator, TransportationDesignator designator)
    {
        return BlockCheckinsModel.isCheckinBlocked(recordLocator, designator);
    }

    public boolean isJourneyLiftStatusDefault()
    {
        if(!CollectionUtils.isEmpty(realmGet$indigoCheckinJourneys()))
        {
            for (IndigoCheckinJourneys journeys : (RealmList<IndigoCheckinJourneys>) realmGet$indigoCheckinJourneys())
            {
                if(CheckInUtils.isDefaultLiftStatus(journeys))
                    return true;
            }
        }
        return false;
    }

    /**
     * Matches the key exactly; the first matching entry decides, and no match or an empty list
     * gives false.
     */
    public boolean isJourneyNotOpenedForCheckedIn(String journeyKey)
    {
        if (CollectionUtils.isEmpty(realmGet$indigoCheckinJourneys()))
        {
            return false;
        }

        for (IndigoCheckinJourneys indigoCheckinJourneys : (RealmList<IndigoCheckinJourneys>) realmGet$indigoCheckinJourneys())
        {
            if(StringUtils.isEqual(journeyKey , indigoCheckinJourneys.getJourneyKey()))
            {
                return indigoCheckinJourneys.isJourneyNotOpenedForCheckedIn();
            }
        }
        return false;
    }

    /**
     * True as soon as any passenger of any journey has an unhandled document with eligible
     * documents; passengers without document requirements are skipped.
     */
    public boolean isTravelDocRequired()
    {
        if (CollectionUtils.isEmpty(realmGet$indigoCheckinJourneys()))
        {
            return false;
        }

        for (IndigoCheckinJourneys indigoCheckinJourneys : (RealmList<IndigoCheckinJourneys>) realmGet$indigoCheckinJourneys())
        {
            for (PassengersModel passengersModel : indigoCheckinJourneys.getCheckinRequirements().getPassengers())
            {
               if(passengersModel.getValue().getDocumentRequirements() == null)
               {
                   continue;
               }

               for (UnhandledDocument unhandledDocument :  passengersModel.getValue().getDocumentRequirements().getUnhandledDocuments())
               {
                   if(!CollectionUtils.isEmpty(unhandledDocument.getEligibleDocuments()))
                   {
                       return true;
                   }
               }
            }
        }
        return false;
    }
    /**
     * Puts the record locator, last name and upcoming journey key into the bundle under these
     * string keys, then starts the boarding pass screen from the view's context.
     */
    public void openBoardingPassActivity(View view)
    {
        Intent intent = new Intent(view.getContext(), BoardingPassActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("pnr", getBooking().getRecordLocator());
        bundle.putString("psngr_last_name", getBooking().getLastName());
        bundle.putString("journey_key", getBooking().getUpcomingJourney().getJourneyKey());
        intent.putExtras(bundle);
        view.getContext().startActivity(intent);
    }

    public void setBooking(Booking booking)
    {
        realmSet$booking(booking);
    }

    public void setFilter(String filter) {
        realmSet$filter(filter);
    }

    public void setFirstDepartureTimeInMili(long firstDepartureTimeInMili) {
        realmSet$departureTimeInMili(firstDepartureTimeInMili);
    }

    /**
     * Appends to the stored list rather than replacing it, and creates the list first if none
     * exists. Example: calling it twice with 2 journeys leaves 4 entries, and then the size check
     * in isAllBookingPassengerCheckedIn fails for a 2-journey booking.
     */
    public void setIndigoCheckinJourneys(List<IndigoCheckinJourneys> indigoCheckinJourneys)
    {
        if (realmGet$indigoCheckinJourneys() == null)
        {
            realmSet$indigoCheckinJourneys(new RealmList<IndigoCheckinJourneys>());
        }
        realmGet$indigoCheckinJourneys().addAll(indigoCheckinJourneys);
    }

    public void setPrimaryKey(String primaryKey) {
        realmSet$primaryKey(primaryKey);
    }

    public void setServerInfo(ServerInfo serverInfo) {
        realmSet$serverInfo(serverInfo);
    }

    @Override
    public String toString() {
        return "IndigoUserBookingRoute{" +
                "primaryKey=" + realmGet$primaryKey() +
                ", booking=" + realmGet$booking() +
                ", indigoCheckinJourneys=" + realmGet$indigoCheckinJourneys() +
                ", serverInfo=" + realmGet$serverInfo() +
                "}";
    }

    /**
     * True only while the health check is not done and the upcoming journey departs within the
     * inclusive hour window from config. Example: with limits 0 and 48, a departure 12 hours away
     * and no report done gives true.
     */
    public boolean toSubmitHealthCheckUpReport()
    {

        int lowerLimit = AppConfig.getConfig().getHealthCheckUpMinHrs();
        int upperLimit = AppConfig.getConfig().getHealthCheckUpMaxHrs();

        int hours = DateUtils.hoursBetween(DateUtils.now(),
                getBooking().getUpcomingJourney().getDesignator().getDeparture());

       return !getBooking().getHealthCheckUpDone() && hours >= lowerLimit && hours <= upperLimit;

    }

    /**
     * Orders by departureTimeInMili ascending; routes with the same time compare as 0 even when
     * equals says they differ.
     */
    @Override
    public int compareTo(IndigoUserBookingRoute indigoUserBookingRoute) {
        return new Date(getFirstDepartureTimeInMili()).compareTo(new Date(indigoUserBookingRoute.getFirstDepartureTimeInMili()));
    }

    /**
     * Per-journey form of the restriction test: only entries whose key equals journeyKey exactly
     * are checked, and scanning goes on past a match that does not qualify.
     */
    public boolean hasAnyCheckinRestriction(String journeyKey)
    {
        if (!CollectionUtils.isEmpty(realmGet$indigoCheckinJourneys()))
        {
            for (IndigoCheckinJourneys indigoCheckinJourney : (RealmList<IndigoCheckinJourneys>) realmGet$indigoCheckinJourneys())
            {
                if(StringUtils.isEqual(journeyKey, indigoCheckinJourney.getJourneyKey()))
                {
                    if (indigoCheckinJourney.getCheckinRequirements() != null)
                    {
                        if (!CollectionUtils.isEmpty(indigoCheckinJourney.getCheckinRequirements().getRestrictions()) &&
                                CheckInUtils.isDefaultLiftStatus(indigoCheckinJourney))
                        {
                            return true;
                        }
                    }
                }

            }
        }

        return false;
    }

    /**
     * Null gives false. Otherwise all of these must hold: the booking is not SLT, someone on this
     * journey is checked in, departure falls within the inclusive bag-tag window, and the journey
     * is not international. Example: an international journey 5 hours out with a checked-in
     * passenger gives false.
     */
    public boolean addCheckInBaggageEnabled(Journey_ journey)
    {
        if(journey == null)
        {
            return false;
        }

        boolean visible = false;

        if(!getBooking().isSltBooking())
        {
            int lowerLimit = AppConfig.getConfig().getBagTagMinHrs();
            int upperLimit = AppConfig.getConfig().getBagTagMaxHrs();

            int hours = DateUtils.hoursBetween(DateUtils.now(),
                    journey.getDesignator().getDeparture());
            visible = isAnyPassengerCheckedIn(journey.getJourneyKey()) && hours >= lowerLimit && hours <= upperLimit;

            if(visible)
            {
                visible = !journey.isInternational();
            }
        }
        return visible;

    }

    public String getLoading() {
        return lOADING_TEXT;
    }

    /**
     * Plain field accessors for unmanaged objects; a managed Realm proxy overrides this pair to
     * read and write the database.
     */
    @Override
    public Booking realmGet$booking() {
        return booking;
    }

    @Override
    public long realmGet$departureTimeInMili() {
        return departureTimeInMili;
    }

    @Override
    public String realmGet$filter() {
        return filter;
    }

    /**
     * The raw RealmList type follows the generated interface's signature, which is why callers
     * cast it when iterating.
     */
    @Override
    public RealmList realmGet$indigoCheckinJourneys() {
        return indigoCheckinJourneys;
    }

    @Override
    public String realmGet$primaryKey() {
        return primaryKey;
    }

    @Override
    public ServerInfo realmGet$serverInfo() {
        return serverInfo;
    }

    @Override
    public void realmSet$booking(Booking booking) {
        this.booking = booking;
    }

    @Override
    public void realmSet$departureTimeInMili(long departureTimeInMili) {
        this.departureTimeInMili = departureTimeInMili;
    }

    @Override
    public void realmSet$filter(String filter) {
        this.filter = filter;
    }

    @Override
    public void realmSet$indigoCheckinJourneys(RealmList indigoCheckinJourneys) {
        this.indigoCheckinJourneys = indigoCheckinJourneys;
    }

    @Override
    public void realmSet$primaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }

    @Override
    public void realmSet$serverInfo(ServerInfo serverInfo) {
        this.serverInfo = serverInfo;
    }
}
