/*
 * Realm-persisted summary of a booking, keyed by record locator, that can be built from an
 * `IndigoUserBookingRoute`. `convertFromSource` copies station codes, key, date and flight number
 * from the route's booking. It also parses the flight date into `journyStartDate`, which
 * `compareTo` uses for chronological ordering. The check-in status is not persisted;
 * `setCheckInStatus` recomputes it from the stored route. Public getters and setters go through
 * the `realmGet$`/`realmSet$` proxy-interface methods instead of touching fields directly.
 * `equals` and `hashCode` depend only on the record locator.
 */
package in.solsavia.android.data.local.myBookings.model.response.basicDetails;

import utils.BookingConstants;
import util.CheckInUtils;
import util.DateUtils;
import util.StringUtils;

import in.solsavia.android.data.local.bookingDetail.model.response.Booking;
import in.solsavia.android.data.local.bookingDetail.model.response.IndigoUserBookingRoute;
import in.solsavia.android.data.local.bookingDetail.model.response.Journey_;
import in.solsavia.android.data.local.bookingDetail.model.response.Leg;
import in.solsavia.android.data.local.bookingDetail.model.response.NameBookingDetails;
import in.solsavia.android.data.local.bookingDetail.model.response.Segment;
import util.CountryCodes;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.in_solsavia_android_data_local_myBookings_model_response_basicDetails_BasicDetailRealmProxyInterface;

import java.util.Date;

import org.joda.time.LocalDateTime;

import utils.CollectionUtils;

public class BasicDetail extends RealmObject implements Comparable<BasicDetail>,
        in_solsavia_android_data_local_myBookings_model_response_basicDetails_BasicDetailRealmProxyInterface {

    public static final String PRIMARY_KEY = "recordLocator";
    private static final String  lOADING_TEXT = "Loading..";
    @PrimaryKey
    private String recordLocator;
    private String flightDate;
    private String origin;
    private String destination;
    private String flightNumber;
    private String bookingKey;
    @Ignore
    private int checkInStatus;
    private NameBookingDetails name;
    private IndigoUserBookingRoute userBookingRoute;
    /**
     * Stores a `BookingFilterType` ordinal; reordering that enum's constants would change what
     * already-stored values mean.
     */
    private int bookingFilterType;
    /**
     * Parsed from `flightDate` in `convertFromSource`; `compareTo` orders by it.
     */
    private Date journyStartDate;

    /**
     * Realm needs a public no-argument constructor; this one also makes new objects default to
     * `UPCOMING`.
     */
    public BasicDetail() {
        this.bookingFilterType = BookingConstants.BookingFilterType.UPCOMING.ordinal();
    }

    public int checkInIcon() {
        return CheckInUtils.getCheckInIcon(checkInStatus);
    }

    /**
     * Ignores `this` and builds a new object from the route's booking; returns null when the route
     * or its booking is null.
     */
    public BasicDetail convertFromSource(IndigoUserBookingRoute iBooking) {
        if (iBooking != null) {
            Booking booking = iBooking.getBooking();
            if (booking != null) {
                BasicDetail basicDetail = new BasicDetail();
                basicDetail.setName(booking.getFirstPasengerDetails());
                basicDetail.setRecordLocator(booking.getRecordLocator());
                basicDetail.setDestination(booking.getArrivalStationCode());
                basicDetail.setOrigin(booking.getDepartureStationCode());
                basicDetail.setBookingKey(booking.getBookingKey());
                basicDetail.setFlightDate(booking.getTripStartDate());
                basicDetail.setFlightNumber(booking.getFlightNumberWithCode());
                basicDetail.setUserBookingRoute(iBooking);
                // Runs after `setFlightDate`, so the flight date must be an ISO-8601 local
                // date-time that Joda's `LocalDateTime.parse` accepts, or the call throws
                // `IllegalArgumentException`.
                basicDetail.setJournyStartDate(LocalDateTime.parse(basicDetail.getFlightDate()).toDate());
                return basicDetail;
            } else {
                return null;
            }
        }
        return null;
    }
    /**
     * Two details are equal when their record locators match, even if every other field differs;
     * `StringUtils.isEqual` handles the comparison.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BasicDetail )) {
            return false;
        }
        BasicDetail lhs = (BasicDetail) obj;
        return StringUtils.isEqual(getRecordLocator(), lhs.getRecordLocator());
    }

    /**
     * Maps the destination code to a station name through `CountryCodes`; an empty code gives "".
     */
    public String getArrivalCity() {
        return !StringUtils.isEmpty(realmGet$destination()) ? CountryCodes
                .getStationName(realmGet$destination()) : "";
    }

    /**
     * Null when no route is stored; `getFlightDuration` dereferences this result, so it requires a
     * route.
     */
    public Booking getBooking() {
        if (realmGet$userBookingRoute() != null)
            return realmGet$userBookingRoute().getBooking();
        else
            return null;
    }

    public int getBookingFilterType() {
        return realmGet$bookingFilterType();
    }

    public String getBookingKey() {
        return realmGet$bookingKey();
    }

    public int getCheckInStatus() {
        return checkInStatus;
    }

    public String getDepartureCity() {
        return !StringUtils.isEmpty(realmGet$origin()) ? CountryCodes
                .getStationName(realmGet$origin()) : "";
    }

    public String getDestination() {
        return realmGet$destination();
    }

    public String getFlightDate() {
        return realmGet$flightDate();
    }

    /**
     * Same span as the model's duration: from the first leg's UTC departure to the last leg's UTC
     * arrival of the first journey, or "" when leg info is missing.
     */
    public String getFlightDuration() {
        if (CollectionUtils.isEmpty(getBooking().getJourneys()))
            return "";

        if (getBooking().getJourneys().first().getSegments().first().getLegs().first().getLegInfo() != null
                && getBooking().getJourneys().first().getSegments().last().getLegs().last().getLegInfo() != null)
            return DateUtils.getDuration(getBooking().getJourneys()
                            .first().getSegments().first().getLegs().first().getLegInfo()
                            .getDepartureTimeUtc(),
                    getBooking().getJourneys().first().getSegments().last()
                            .getLegs().last().getLegInfo().getArrivalTimeUtc());
        else
            return "";
    }

    /**
     * A number without a space gets the "6E " prefix, so "123" becomes "6E 123", while "AB 123" is
     * returned as is.
     */
    public String getFlightNumber() {
        return realmGet$flightNumber().contains(" ") ?  realmGet$flightNumber() : "6E " + realmGet$flightNumber();
    }

    public Date getJournyStartDate() {
        return realmGet$journyStartDate();
    }

    public NameBookingDetails getName() {
        return realmGet$name();
    }

    public String getOrigin() {
        return realmGet$origin();
    }

    public String getRecordLocator() {
        return realmGet$recordLocator();
    }

    public IndigoUserBookingRoute getUserBookingRoute() {
        return realmGet$userBookingRoute();
    }

    @Override
    public int hashCode() {
        // Hashes only the record locator (0 when null), which keeps it consistent with `equals`.
        return getRecordLocator() == null ? 0 : getRecordLocator().hashCode();
    }

    /**
     * Takes the enum but persists only its ordinal, matching the int read back by
     * `getBookingFilterType`.
     */
    public void setBookingFilterType(BookingConstants.BookingFilterType bookingFilterType) {
        realmSet$bookingFilterType(bookingFilterType.ordinal());
    }

    public void setBookingKey(String bookingKey) {
        realmSet$bookingKey(bookingKey);
    }

    /**
     * Copies the status from the stored route; with no route, the previous value (initially 0) is
     * kept.
     */
    public void setCheckInStatus() {
        if (realmGet$userBookingRoute() != null) {
            checkInStatus = realmGet$userBookingRoute().checkInStatus();
        }
    }

    public void setDestination(String destination) {
        realmSet$destination(destination);
    }

    public void setFlightDate(String flightDate) {
        realmSet$flightDate(flightDate);
    }

    public void setFlightNumber(String flightNumber) {
        realmSet$flightNumber(flightNumber);
    }

    public void setJournyStartDate(Date journyStartDate) {
        realmSet$journyStartDate(journyStartDate);
    }

    public void setName(NameBookingDetails name) {
        realmSet$name(name);
    }

    public void setOrigin(String origin) {
        realmSet$origin(origin);
    }

    public void setRecordLocator(String recordLocator) {
        realmSet$recordLocator(recordLocator);
    }

    public void setUserBookingRoute(IndigoUserBookingRoute userBookingRoute) {
        realmSet$userBookingRoute(userBookingRoute);
    }

    @Override
    public String toString() {
        return "BasicDetail{" + "flightDate = '" + realmGet$flightDate() + '\'' + ",origin = '" + realmGet$origin() + '\''
                + ",destination = '" + realmGet$destination() + '\'' + ",recordLocator = '" + realmGet$recordLocator() + '\'' + ",flightNumber = '" + realmGet$flightNumber() + '\'' + ",bookingKey = '" + realmGet$bookingKey() + '\''
                + ",userBookingRoute = '" + realmGet$userBookingRoute() + '\'' + "" +
                '}';
    }

    /**
     * Orders by journey start date, so sorting a list puts the earliest departure first.
     */
    @Override
    public int compareTo(BasicDetail o) {
        return getJournyStartDate().compareTo(o.getJournyStartDate());
    }

    public String getLoading(){
        return lOADING_TEXT;
    }

    /**
     * The proxy-interface accessors from here down read and write the backing fields directly; the
     * public getters and setters above delegate to them.
     */
    @Override
    public int realmGet$bookingFilterType() {
        return bookingFilterType;
    }

    @Override
    public String realmGet$bookingKey() {
        return bookingKey;
    }

    @Override
    public String realmGet$destination() {
        return destination;
    }

    @Override
    public String realmGet$flightDate() {
        return flightDate;
    }

    @Override
    public String realmGet$flightNumber() {
        return flightNumber;
    }

    @Override
    public Date realmGet$journyStartDate() {
        return journyStartDate;
    }

    @Override
    public NameBookingDetails realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$origin() {
        return origin;
    }

    @Override
    public String realmGet$recordLocator() {
        return recordLocator;
    }

    @Override
    public IndigoUserBookingRoute realmGet$userBookingRoute() {
        return userBookingRoute;
    }

    @Override
    public void realmSet$bookingFilterType(int bookingFilterType) {
        this.bookingFilterType = bookingFilterType;
    }

    @Override
    public void realmSet$bookingKey(String bookingKey) {
        this.bookingKey = bookingKey;
    }

    @Override
    public void realmSet$destination(String destination) {
        this.destination = destination;
    }

    @Override
    public void realmSet$flightDate(String flightDate) {
        this.flightDate = flightDate;
    }

    @Override
    public void realmSet$flightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    @Override
    public void realmSet$journyStartDate(Date journyStartDate) {
        this.journyStartDate = journyStartDate;
    }

    @Override
    public void realmSet$name(NameBookingDetails name) {
        this.name = name;
    }

    @Override
    public void realmSet$origin(String origin) {
        this.origin = origin;
    }

    @Override
    public void realmSet$recordLocator(String recordLocator) {
        this.recordLocator = recordLocator;
    }

    @Override
    public void realmSet$userBookingRoute(IndigoUserBookingRoute userBookingRoute) {
        this.userBookingRoute = userBookingRoute;
    }
}
