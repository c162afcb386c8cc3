/*
 * Backs one booking row in the bookings list and derives its display text from two separate
 * sources. The booking field supplies journeys, so most getters read the first journey and return
 * "" when there are none; booking itself must be non-null. The userBookingRoute supplies the trip
 * start date, the PNR, the flight number and the designator used for station-name lookups through
 * StationDao against the metadata Realm. Both must be set through their setters before the getters
 * that read them are called. The remaining fields are plain values filled by setters.
 */
package in.solsavia.android.data.local.myBookings.model;

import utils.BookingConstants;
import util.StringResources;
import util.DateUtils;
import util.CheckInUtils;

import android.text.TextUtils;

import in.solsavia.android.R;
import in.solsavia.android.data.local.bookingDetail.model.response.Booking;
import in.solsavia.android.data.local.bookingDetail.model.response.IndigoCheckinJourneys;
import in.solsavia.android.data.local.bookingDetail.model.response.IndigoUserBookingRoute;
import in.solsavia.android.data.local.bookingDetail.model.response.Journey_;
import in.solsavia.android.data.local.bookingDetail.model.response.Leg;
import in.solsavia.android.data.local.bookingDetail.model.response.NameBookingDetails;
import in.solsavia.android.data.local.bookingDetail.model.response.Segment;
import in.solsavia.android.data.local.resources.StationDao;
import in.solsavia.android.data.local.resources.model.station.response.Station;
import in.solsavia.android.data.local.store.MetadataLocalStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import utils.CollectionUtils;

public class BookingBasicDetailsModel {

    /**
     * Appended directly after the stop count with no space, so one stop shows as " 1Stop".
     */
    private static final String STOP = "Stop";
    private IndigoUserBookingRoute userBookingRoute;
    private String recordLocator;
    private int viewType;
    private String destination;
    private String flightDate;
    private String flightNumber;
    private String channelType;
    private Booking booking;
    private String origin;
    private boolean cancelFlight;
    private List<IndigoCheckinJourneys> checkInJourneys;
    private int checkInStatus;

    public IndigoUserBookingRoute getUserBookingRoute() {
        return userBookingRoute;
    }

    /**
     * Reads the flight type from the first journey only and returns "" when the journey list is
     * empty.
     */
    public String getFlightTripType() {
        if (CollectionUtils.isEmpty(booking.getJourneys())) {
            return "";
        }
        return booking.getJourneys().get(0).getFlightType();
    }

    public Booking getBooking() {
        return booking;
    }

    /**
     * Only index 0 produces text. It joins the completed journeys with ", " and adds the string
     * found under the key "completed". For example, two journeys "A" and "B" give "A, B" plus that
     * string. Other indices, or an empty list, give "".
     */
    public String getCompletedJourneys(int index) {
        String complete = "";
        if (index == 0) {
            if (booking.getCompletedJourney().isEmpty()) {
                return complete;
            }
            complete = TextUtils.join(", ", booking.getCompletedJourney()) + " " + StringResources.getString("completed");
        }
        return complete;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getOrigin() {
        return origin;
    }

    public String getFlightDate() {
        return flightDate;
    }

    public void setFlightDate(String flightDate) {
        this.flightDate = flightDate;
    }

    /**
     * ONE_WAY and MULTI_WAY both map to the ONE_WAY ordinal and ROUND_TRIP maps to its own
     * ordinal. A null booking or any other trip type also falls back to ONE_WAY.
     */
    public int getTripType() {
        if (getBooking() != null && ((BookingConstants.TripType.ONE_WAY).equals(getBooking().getTripType()) || (BookingConstants.TripType.MULTI_WAY).equals(getBooking().getTripType()))) {
            return BookingConstants.TripType.ONE_WAY.ordinal();
        } else if (getBooking() != null && (BookingConstants.TripType.ROUND_TRIP).equals(getBooking().getTripType())) {
            return BookingConstants.TripType.ROUND_TRIP.ordinal();
        } else {
            return BookingConstants.TripType.ONE_WAY.ordinal();
        }
    }

    /**
     * Passes the raw checkInJourneys field to CheckInUtils, not the empty-list fallback from
     * getCheckInJourneys.
     */
    public boolean isAnyOneCheckedIn() {
        return CheckInUtils.hasAnyCheckedIn(checkInJourneys);
    }

    public int getCheckInStatus() {
        return checkInStatus;
    }

    public void setCheckInStatus(int checkInStatus) {
        this.checkInStatus = checkInStatus;
    }

    /**
     * Chooses the icon from checkInStatus, which must be set through setCheckInStatus first.
     */
    public int checkInIcon() {
        return CheckInUtils.getCheckInIcon(checkInStatus);
    }

    public boolean isCancelFlight() {
        return cancelFlight;
    }

    public void setCancelFlight(boolean cancelFlight) {
        this.cancelFlight = cancelFlight;
    }

    public String getRecordLocator() {
        return recordLocator;
    }

    public void setRecordLocator(String recordLocator) {
        this.recordLocator = recordLocator;
    }

    /**
     * Uses the trip start date of the route's booking, not of the booking field, so
     * userBookingRoute and its booking must be non-null.
     */
    public String getBookingDay() {
        return DateUtils.formatDay(getUserBookingRoute().getBooking().getTripStartDate());
    }

    public String getBookingMonthYear() {
        return DateUtils.formatMonthYear(getUserBookingRoute().getBooking().getTripStartDate());
    }

    /**
     * The PNR shown is the primary key of the route object.
     */
    public String getBookingPNR() {
        return getUserBookingRoute().getPrimaryKey();
    }

    /**
     * A primary key of "ABC123" gives "PNR - ABC123".
     */
    public String getBookingPNRWithPrefixedPNR() {
        return "PNR - " + getBookingPNR();
    }

    /**
     * Takes the flight number from the route's booking, so it needs a non-null route.
     */
    public String getFlightNo() {

        return getUserBookingRoute().getBooking().getFlightNumberWithCode();
    }

    /**
     * @return passenger count of the first segment followed by the flight number
     */
    public String getFlightNoWithPAX() {
        // Only the journey list is checked for emptiness; the first journey must have at least one
        // segment. For example, 2 passenger segments give "2 Pax • " followed by getFlightNo().
        if (CollectionUtils.isEmpty(booking.getJourneys())) {
            return "";
        }
        return booking.getJourneys().get(0).getSegments().get(0).getPassengerSegment().size() + " Pax \u2022 " + getFlightNo();
    }

    /**
     * Returns null instead of throwing when the route's booking has no first-passenger details;
     * userBookingRoute itself must be non-null.
     */
    public String getUserLastName() {
        NameBookingDetails nameBookingDetails = userBookingRoute.getBooking().getFirstPasengerDetails();
        return nameBookingDetails == null ? null : nameBookingDetails.getLast();
    }

    /**
     * A null or empty origin code on the first journey's designator gives "", so the view never
     * gets null.
     */
    public String getDepartureStation() {
        if (CollectionUtils.isEmpty(booking.getJourneys())) {
            return "";
        }
        String origin = booking.getJourneys().get(0).getDesignator().getOrigin();
        return TextUtils.isEmpty(origin) ? "" : origin;
    }

    public String getDepartureStationName() {
        // Each link from the route down to the origin code is checked, and the station must be
        // known, before the name is read; if any is missing the method falls through to "".
        if (getUserBookingRoute() != null && getUserBookingRoute().getBooking() != null
                && getUserBookingRoute().getBooking().getDesignator() != null
                && getUserBookingRoute().getBooking().getDesignator().getOrigin() != null &&
                StationDao.getInstance().getStationFromStationCode(MetadataLocalStore.getInstance().getRealm(),
                        getUserBookingRoute().getBooking().getDesignator().getOrigin()) != null) {
            // The station lookup is run again here after the check above, so it queries the
            // metadata Realm twice.
            Station station = StationDao.getInstance().getStationFromStationCode(MetadataLocalStore.getInstance().getRealm(), getUserBookingRoute().getBooking().getDesignator().getOrigin());
            return Objects.requireNonNull(station).getFullName();
        }

        return "";
    }

    public String getArrivalStation() {
        if (CollectionUtils.isEmpty(booking.getJourneys())) {
            return "";
        }
        String arrival = booking.getJourneys().get(0).getDesignator().getDestination();
        return TextUtils.isEmpty(arrival) ? "" : arrival;
    }

    /**
     * Unlike getDepartureStationName, this does not check the route, its booking or its
     * designator, so they must be non-null; only an unknown station gives "".
     */
    public String getArrivalStationName() {
        Station station = StationDao.getInstance().getStationFromStationCode(MetadataLocalStore.getInstance().getRealm(), getUserBookingRoute().getBooking().getDesignator().getDestination());
        return (station != null) ? station.getFullName() : "";
    }

    /**
     * Measures from the departure UTC of the first leg of the first segment to the arrival UTC of
     * the last leg of the last segment, so connecting segments count in one total. It returns ""
     * if either end has no LegInfo.
     */
    public String getFlightDuration() {
        if (CollectionUtils.isEmpty(booking.getJourneys())) {
            return "";
        }
        if (booking.getJourneys().first().getSegments().first().getLegs().first().getLegInfo() == null ||
                booking.getJourneys().first().getSegments().last().getLegs().last().getLegInfo() == null) {
            return "";
        }
        return DateUtils.getDuration(booking.getJourneys().first().getSegments().first().getLegs().first().getLegInfo().getDepartureTimeUtc(), booking.getJourneys().first().getSegments().last().getLegs().last().getLegInfo().getArrivalTimeUtc());
    }

    public String getDepartureTerminal() {
        if (CollectionUtils.isEmpty(booking.getJourneys())) {
            return "";
        }
        String depTerminal = booking.getJourneys().get(0).getDepartTerminal();
        // Removes any parentheses and then wraps the terminal once, so "T1" and "(T1)" both become
        // "(T1)".
        return TextUtils.isEmpty(depTerminal) ? "" : "(" + depTerminal.replace("(", "").replace(")", "") + ")";
    }

    public String getArrivalTerminal() {
        if (CollectionUtils.isEmpty(booking.getJourneys())) {
            return "";
        }
        String arrTerminal = booking.getJourneys().get(0).getArrivalTerminal();
        // Normalizes the arrival terminal the same way as the departure terminal, and gives ""
        // when it is empty.
        return TextUtils.isEmpty(arrTerminal) ? "" : "(" + arrTerminal.replace("(", "").replace(")", "") + ")";
    }

    public String getRefundAmount() {
        return "\u20b914,000";
    }

    /**
     * Formats the departure date of the first journey's designator.
     */
    public String getBookingDate() {
        if (CollectionUtils.isEmpty(booking.getJourneys())) {
            return "";
        }
        return DateUtils.formatDate(booking.getJourneys().get(0).getDesignator().getDeparture());
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public void setUserBookingRoute(IndigoUserBookingRoute userBookingRoute) {
        this.userBookingRoute = userBookingRoute;
    }

    public void setBooking(Booking booking) {
        this.booking = booking;
    }

    /**
     * A missing arrival time gives "" instead of calling the formatter with an empty value.
     */
    public String getFlightArrivalTime() {
        if (CollectionUtils.isEmpty(booking.getJourneys())) {
            return "";
        }
        return TextUtils.isEmpty(booking.getJourneys().get(0).getDesignator().getArrival()) ? "" : DateUtils.formatTime(booking.getJourneys().get(0).getDesignator().getArrival());
    }

    /**
     * Same rule as getFlightArrivalTime, applied to the departure time.
     */
    public String getFlightDepartureTime() {
        if (CollectionUtils.isEmpty(booking.getJourneys())) {
            return "";
        }
        return TextUtils.isEmpty(booking.getJourneys().get(0).getDesignator().getDeparture()) ? "" : DateUtils.formatTime(booking.getJourneys().get(0).getDesignator().getDeparture());
    }

    public int getImageId() {
        int id;
        // Compares by reference. Any non-null booking whose trip type is neither ONE_WAY nor
        // MULTI_WAY gets the round-trip icon; a null booking gets the forward arrow.
        if (getBooking() != null && (getBooking().getTripType()) != BookingConstants.TripType.ONE_WAY && (getBooking().getTripType()) != BookingConstants.TripType.MULTI_WAY) {
            id = R.drawable.ic_round_trip_gray_mybooking;
        } else {
            id = R.drawable.ic_arrow_forward_mybooking;
        }
        return id;
    }

    public String getFlightStops() {
        String flightStops = "";
        // Needs at least one journey and a stop count above 0. For example, 2 stops give " 2Stop",
        // while null or 0 stops give "".
        if (!CollectionUtils.isEmpty(booking.getJourneys()) && getBooking().getJourneys().get(0).getStops() != null && (getBooking().getJourneys().get(0).getStops()) > 0) {
            flightStops = " " + getBooking().getJourneys().get(0).getStops() + STOP;
        }
        return flightStops;
    }

    /**
     * Never returns null. A null or empty field gives a new empty list, so items added to that
     * list are not stored in this model.
     */
    public List<IndigoCheckinJourneys> getCheckInJourneys() {
        return CollectionUtils.isEmpty(checkInJourneys) ? new ArrayList<>() : checkInJourneys;
    }

    public void setCheckInJourneys(List<IndigoCheckinJourneys> checkInJourneys) {
        this.checkInJourneys = checkInJourneys;
    }
}
