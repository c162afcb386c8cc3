/*
 * Holds one booking as a Realm-persisted object that Gson fills from JSON, and answers the
 * questions the app asks about it: the upcoming journey, stations, flight numbers, dates, special
 * fares and SSRs, payments and reward points, hold and cancel state, and add-on lists. Persisted
 * fields are read and written through realmGet$/realmSet$ accessor pairs, while status, message
 * and infantFare are @Ignore'd and live only on the instance. Most derived methods walk the same
 * tree: journeys, then each journey's segments, then each segment's passenger segments and their
 * SSRs, fares or seats, and many of them pick the journey through getUpcomingJourney.
 * getPassengers hides additional-seat passengers and, on every call, re-attaches them to the
 * matching main passengers, so it changes Passenger objects. getPointsRedeemedInBooking overwrites
 * currencyCode, which later currency lookups then use.
 */
package in.solsavia.android.data.local.bookingDetail.model.response;

import util.AppConfig;

import utils.BookingConstants;
import util.CheckInUtils;
import utils.CollectionUtils;
import util.DateUtils;
import utils.JsonUtils;
import util.StringResources;
import util.StringUtils;

import android.text.TextUtils;

import logging.Logger;

import in.solsavia.android.data.local.booking.model.ssrs.SsrTotalQuantity;
import in.solsavia.android.data.local.booking.model.tripSell.response.PassengerSeat;
import in.solsavia.android.data.local.resources.StationDao;
import in.solsavia.android.data.local.resources.model.station.response.Station;
import in.solsavia.android.data.local.ssr.SsrFilter;
import in.solsavia.android.data.local.store.MetadataLocalStore;
import in.solsavia.android.data.local.topUps6e.model.topUpListing.TopUp6eElement;
import in.solsavia.android.data.local.topUps6e.model.topUpListing.TopUp6eListingResponse;
import in.solsavia.android.data.local.user.model.updateProfile.response.Person;
import in.solsavia.android.data.remote.booking.model.topUps.Prime6ERules;
import in.solsavia.android.data.remote.booking.repo.BookingRequestManager;
import in.solsavia.android.data.remote.user.repo.UserRequestManager;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.in_solsavia_android_data_local_bookingDetail_model_response_BookingRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.joda.time.LocalDateTime;


/**
 * Implementing the Realm proxy interface gives the class its realmGet$/realmSet$ pairs; a
 * Realm-managed subclass can override them, and every public accessor below goes through them
 * rather than the fields.
 */
public class Booking extends RealmObject
        implements in_solsavia_android_data_local_bookingDetail_model_response_BookingRealmProxyInterface {
    /**
     * Log tag used by getBookingDateWithTime; getBookingDate logs under its own literal tag
     * instead.
     */
    private static final String TAG = "Booking";
    /**
     * The three segment-type values are compared case-insensitively in isCodeShare; a match with
     * any one of them marks the whole booking as code-share.
     */
    private static final String CODE_SHARE_MARKETING = "CodeShareMarketing";
    private static final String CODE_SHARE_OPERATING = "CodeShareOperating";
    private static final String CODE_SHARE_PASSIVE = "Passive";

    /**
     * Realm primary key, so each stored Booking needs a distinct record locator; the same value is
     * also the booking's JSON "recordLocator".
     */
    @PrimaryKey
    @SerializedName("recordLocator")
    @Expose
    private String recordLocator;

    @SerializedName("breakdown")
    @Expose
    private BookingPriceBreakdownBookingDetails bookingPriceBreakdown;

    @SerializedName("systemCode")
    @Expose
    private String systemCode;

    /**
     * Order matters: index 0 is treated as the first journey by getJourneyDateForUi,
     * getProductClass, hideCancelFlightOption and others, and the last entry by
     * isBookingCompleted.
     */
    @SerializedName("journeys")
    @Expose
    private RealmList<Journey_> journeys = null;

    @SerializedName("bookingKey")
    @Expose
    private String bookingKey;

    /**
     * Raw passenger list, including additional-seat entries; getPassengers and
     * getSegmentWisePassenger filter those out, while getAllPassengers and several checks below
     * read this list as is.
     */
    @SerializedName("passengers")
    @Expose
    private RealmList<Passenger> passengers = null;

    @SerializedName("comments")
    @Expose
    private RealmList<BookingComment> comments = null;

    @SerializedName("addOns")
    @Expose
    private RealmList<BookingAddOnKeyValue> addOns = null;

    @SerializedName("currencyCode")
    @Expose
    private String currencyCode;

    @SerializedName("contacts")
    @Expose
    private RealmList<Contact> contacts = null;

    @SerializedName("groupName")
    @Expose
    private String groupName;

    @SerializedName("info")
    @Expose
    private Info info;

    @SerializedName("typeOfSale")
    @Expose
    private TypeOfSale typeOfSale;

    @SerializedName("sales")
    @Expose
    private POstBookingSales sales;

    @SerializedName("receivedBy")
    @Expose
    private ReceivedByInfo receivedBy;

    @SerializedName("hold")
    @Expose
    private Hold hold;

    @SerializedName("queues")
    @Expose
    private RealmList<BookingQueueInfo> queues = null;

    /**
     * Payment codes "AR", "RC" and "RE" in this list drive the reward-point methods and
     * isAnyREPayment.
     */
    @SerializedName("payments")
    @Expose
    private RealmList<BookingPayment> payments = null;

    @SerializedName("history")
    @Expose
    private RealmList<OrderHistory> history = null;

    /**
     * Only the first record locator in this object is read, by getPartnerPNR.
     */
    @Expose
    @SerializedName("locators")
    private PostBookingRecordLocators locators;
    
    @Ignore
    private List<Double> infantFare;

    /**
     * Not persisted: status and message are set by whoever handles the response and exist only on
     * this in-memory instance.
     */
    @Ignore
    private boolean status;
    @Ignore
    private String message;
    /**
     * Persisted but not mapped from JSON by an annotation; the constructor stamps it with the
     * creation time in epoch milliseconds.
     */
    private long date;

    /**
     * Sets the list fields and date through realmSet$ rather than directly, so on a managed proxy
     * the writes reach the proxy's storage; lists start as null, not empty, so methods that
     * iterate realmGet$journeys() or realmGet$passengers() without a check need those lists set
     * first.
     */
    public Booking() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$journeys(null);
        realmSet$passengers(null);
        realmSet$comments(null);
        realmSet$addOns(null);
        realmSet$contacts(null);
        realmSet$date(System.currentTimeMillis());
    }

    /**
     * Each public getter and setter delegates to realmGet$/realmSet$ instead of touching the
     * field, so a managed proxy can serve and store database values; reading the field directly
     * would bypass it.
     */
    public String getRecordLocator() {
        return realmGet$recordLocator();
    }

    public void setRecordLocator(String recordLocator) {
        realmSet$recordLocator(recordLocator);
    }

    public BookingPriceBreakdownBookingDetails getBookingPriceBreakdown() {
        return realmGet$bookingPriceBreakdown();
    }

    public void setBookingPriceBreakdown(BookingPriceBreakdownBookingDetails bookingPriceBreakdown) {
        realmSet$bookingPriceBreakdown(bookingPriceBreakdown);
    }

    public String getSystemCode() {
        return realmGet$systemCode();
    }

    public void setSystemCode(String systemCode) {
        realmSet$systemCode(systemCode);
    }

    public RealmList<Journey_> getJourneys() {
        return realmGet$journeys();
    }

    public void setJourneys(RealmList<Journey_> journeys) {
        realmSet$journeys(journeys);
    }

    public String getBookingKey() {
        return realmGet$bookingKey();
    }

    public void setBookingKey(String bookingKey) {
        realmSet$bookingKey(bookingKey);
    }

    /**
     * Unlike getPassengers, this returns the stored list including additional-seat passengers and
     * does no re-attaching.
     */
    public RealmList<Passenger> getAllPassengers() {
        return realmGet$passengers();
    }

    /**
     * Linear scan of the raw passenger list returning the first passenger whose key equals
     * passengerKey, or null; the passenger list must be set, since the loop dereferences it.
     */
    public Passenger getPassengerByKey(String passengerKey) {
        for (Passenger pax : (RealmList<Passenger>) realmGet$passengers()) {
            if(StringUtils.isEqual(passengerKey, pax.getKey())){
                return pax;
            }
        }
        return null;
    }

    public void setPassengers(RealmList<Passenger> passengers) {
        realmSet$passengers(passengers);
    }

    public RealmList<BookingComment> getComments() {
        return realmGet$comments();
    }

    public void setComments(RealmList<BookingComment> comments) {
        realmSet$comments(comments);
    }

    public RealmList<BookingAddOnKeyValue> getAddOns() {
        return realmGet$addOns();
    }

    public void setAddOns(RealmList<BookingAddOnKeyValue> addOns) {
        realmSet$addOns(addOns);
    }

    public String getCurrencyCode() {
        return realmGet$currencyCode();
    }

    public void setCurrencyCode(String currencyCode) {
        realmSet$currencyCode(currencyCode);
    }

    public RealmList<Contact> getContacts() {
        return realmGet$contacts();
    }

    public void setContacts(RealmList<Contact> contacts) {
        realmSet$contacts(contacts);
    }

    public String getGroupName() {
        return realmGet$groupName();
    }

    public void setGroupName(String groupName) {
        realmSet$groupName(groupName);
    }

    public Info getInfo() {
        return realmGet$info();
    }

    public void setInfo(Info info) {
        realmSet$info(info);
    }

    public TypeOfSale getTypeOfSale() {
        return realmGet$typeOfSale();
    }

    public void setTypeOfSale(TypeOfSale typeOfSale) {
        realmSet$typeOfSale(typeOfSale);
    }

    public POstBookingSales getSales() {
        return realmGet$sales();
    }

    public void setSales(POstBookingSales sales) {
        realmSet$sales(sales);
    }

    public ReceivedByInfo getReceivedBy() {
        return realmGet$receivedBy();
    }

    public void setReceivedBy(ReceivedByInfo receivedBy) {
        realmSet$receivedBy(receivedBy);
    }

    public Hold getHold() {
        return realmGet$hold();
    }

    public void setHold(Hold hold) {
        realmSet$hold(hold);
    }

    public RealmList<BookingQueueInfo> getQueues() {
        return realmGet$queues();
    }

    /**
     * Transient flag carried with the response; it is not saved by Realm and is false on any
     * object reloaded from the database.
     */
    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setQueues(RealmList<BookingQueueInfo> queues) {
        realmSet$queues(queues);
    }

    public RealmList<BookingPayment> getPayments() {
        return realmGet$payments();
    }

    public void setPayments(RealmList<BookingPayment> payments) {
        realmSet$payments(payments);
    }

    public PostBookingRecordLocators getLocators() {
        return realmGet$locators();
    }

    public void setLocators(PostBookingRecordLocators locators) {
        realmSet$locators(locators);
    }

    /**
     * Plain field reads and writes used for unmanaged instances; they are the one place the
     * backing fields are touched, and toString reads history through them.
     */
    public RealmList realmGet$history() {
        return history;
    }
    public RealmList realmGet$addOns() {
        return addOns;
    }

    public String realmGet$bookingKey() {
        return bookingKey;
    }

    public BookingPriceBreakdownBookingDetails realmGet$bookingPriceBreakdown() {
        return bookingPriceBreakdown;
    }

    public RealmList realmGet$comments() {
        return comments;
    }

    public RealmList realmGet$contacts() {
        return contacts;
    }

    public String realmGet$currencyCode() {
        return currencyCode;
    }

    public String realmGet$groupName() {
        return groupName;
    }

    public Hold realmGet$hold() {
        return hold;
    }

    public Info realmGet$info() {
        return info;
    }

    public RealmList realmGet$journeys() {
        return journeys;
    }

    public PostBookingRecordLocators realmGet$locators() {
        return locators;
    }

    public RealmList realmGet$passengers() {
        return passengers;
    }

    public RealmList realmGet$payments() {
        return payments;
    }

    public RealmList realmGet$queues() {
        return queues;
    }

    public ReceivedByInfo realmGet$receivedBy() {
        return receivedBy;
    }

    public String realmGet$recordLocator() {
        return recordLocator;
    }

    public POstBookingSales realmGet$sales() {
        return sales;
    }

    public String realmGet$systemCode() {
        return systemCode;
    }

    public TypeOfSale realmGet$typeOfSale() {
        return typeOfSale;
    }

    public void realmSet$history(RealmList history) {
        this.history = history;
    }
    public void realmSet$addOns(RealmList addOns) {
        this.addOns = addOns;
    }

    public void realmSet$bookingKey(String bookingKey) {
        this.bookingKey = bookingKey;
    }

    public void realmSet$bookingPriceBreakdown(BookingPriceBreakdownBookingDetails bookingPriceBreakdown) {
        this.bookingPriceBreakdown = bookingPriceBreakdown;
    }

    public void realmSet$comments(RealmList comments) {
        this.comments = comments;
    }

    public void realmSet$contacts(RealmList contacts) {
        this.contacts = contacts;
    }

    public void realmSet$currencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void realmSet$groupName(String groupName) {
        this.groupName = groupName;
    }

    public void realmSet$hold(Hold hold) {
        this.hold = hold;
    }

    public void realmSet$info(Info info) {
        this.info = info;
    }

    public void realmSet$journeys(RealmList journeys) {
        this.journeys = journeys;
    }

    public void realmSet$locators(PostBookingRecordLocators locators) {
        this.locators = locators;
    }

    public void realmSet$passengers(RealmList passengers) {
        this.passengers = passengers;
    }

    public void realmSet$payments(RealmList payments) {
        this.payments = payments;
    }

    public void realmSet$queues(RealmList queues) {
        this.queues = queues;
    }

    public void realmSet$receivedBy(ReceivedByInfo receivedBy) {
        this.receivedBy = receivedBy;
    }

    public void realmSet$recordLocator(String recordLocator) {
        this.recordLocator = recordLocator;
    }

    public void realmSet$sales(POstBookingSales sales) {
        this.sales = sales;
    }

    public void realmSet$systemCode(String systemCode) {
        this.systemCode = systemCode;
    }

    public void realmSet$typeOfSale(TypeOfSale typeOfSale) {
        this.typeOfSale = typeOfSale;
    }

    /**
     * Epoch-millisecond timestamp, initialised to construction time unless a caller replaces it
     * with setDate.
     */
    public long getDate() {
        return realmGet$date();
    }

    public long realmGet$date() {
        return date;
    }

    public void setDate(long date) {
        realmSet$date(date);
    }

    public void realmSet$date(long date) {
        this.date = date;
    }

    /**
     * Reads every value through realmGet$ so a managed proxy prints stored values; list fields
     * print with their own toString.
     */
    @Override
    public String toString() {
        return "Booking{" +
                "recordLocator='" + realmGet$recordLocator() + '\'' +
                ", bookingPriceBreakdown=" + realmGet$bookingPriceBreakdown() +
                ", systemCode='" + realmGet$systemCode() + '\'' +
                ", journeys=" + realmGet$journeys() +
                ", bookingKey='" + realmGet$bookingKey() + '\'' +
                ", passengers=" + realmGet$passengers() +
                ", comments=" + realmGet$comments() +
                ", addOns=" + realmGet$addOns() +
                ", currencyCode='" + realmGet$currencyCode() + '\'' +
                ", contacts=" + realmGet$contacts() +
                ", groupName='" + realmGet$groupName() + '\'' +
                ", info=" + realmGet$info() +
                ", typeOfSale=" + realmGet$typeOfSale() +
                ", sales=" + realmGet$sales() +
                ", receivedBy=" + realmGet$receivedBy() +
                ", hold=" + realmGet$hold() +
                ", queues=" + realmGet$queues() +
                ", payments=" + realmGet$payments() +
                ", history=" + realmGet$history() +
                ", locators=" + realmGet$locators() +
                ", date=" + realmGet$date() +
                '}';
    }

    /**
     * Returns the first journey, in list order, whose designator arrival (parsed as a local
     * date-time, placed in the default time zone) is still in the future; if every journey has
     * arrived it falls back to the first one, and it returns null for an empty or null list.
     * Example: journeys arriving yesterday and tomorrow return the second. Each call re-scans and
     * re-parses, and callers here often call it two or three times in one expression.
     */
    public Journey_ getUpcomingJourney() {
        if (!CollectionUtils.isEmpty(getJourneys())) {
            for (Journey_ journey : getJourneys()) {
                if (new LocalDateTime(journey.getDesignator().getArrival()).toDateTime().isAfterNow()) {
                    return journey;
                }
            }
            return getJourneys().get(0);
        } else return null;
    }

    /**
     * Adds origin then destination for every segment, so connecting stations repeat: segments A→B
     * and B→C give [A, B, B, C]. Null journeys, segments and designators are skipped, but the
     * journey list itself must be set.
     */
    public String[] getAllStations() {
        List<String> stations = new ArrayList<>();
        for (Journey_ journey : (RealmList<Journey_>) realmGet$journeys()) {
            if (journey != null && !CollectionUtils.isEmpty(journey.getSegments())) {
                for (Segment segment : journey.getSegments()) {
                    if (segment != null && segment.getDesignator() != null) {
                        stations.add(segment.getDesignator().getOrigin());
                        stations.add(segment.getDesignator().getDestination());
                    }
                }
            }
        }
        return stations.toArray(new String[0]);
    }

    /**
     * Joins "carrierCode carrierIdentifier" for each segment of the upcoming journey, putting the
     * separator only once the string is non-empty; with ", " two segments give "AB 123, AB 456".
     * Returns "" when there are no journeys or the upcoming journey has no segments.
     */
    public String getFlightAllNumberWithCode(String seperator) {
        String flightNumber = "";
        if (!CollectionUtils.isEmpty(getJourneys()) && !CollectionUtils.isEmpty(getUpcomingJourney().getSegments())) {
            for (Segment segment : getUpcomingJourney().getSegments()) {
                flightNumber = flightNumber + (StringUtils.isEmpty(flightNumber) ? "" : seperator) + segment.getCarrierCode() + " " + segment.getCarrierIdentifier();
            }
        }
        return flightNumber;
    }

    /**
     * Zero for both a null and an empty journey list.
     */
    public int getJourneySize() {
        return CollectionUtils.isEmpty(realmGet$journeys()) ? 0 : realmGet$journeys().size();
    }

    /**
     * One-way and multi-city show the first journey's formatted departure date; round trip joins
     * the first journey's departure day-month and the second journey's arrival date with " - ". A
     * round trip with only one journey, or any unmatched case, yields "". The trip type comes from
     * Prime6ERules via getTripType.
     */
    public String getJourneyDateForUi() {
        if (CollectionUtils.isEmpty(getJourneys())) {
            return "";
        }
        Journey_ beforeJourney = getJourneys().get(0);
        Journey_ afterJourney = getJourneys().size() > 1 ? getJourneys().get(1) : null;
        String date = "";
        BookingConstants.TripType tripType  = getTripType();

        if ((tripType == BookingConstants.TripType.ONE_WAY
                || tripType == BookingConstants.TripType.MULTI_WAY)
                && beforeJourney != null) {
            date = DateUtils.formatDate(beforeJourney.getDesignator().getDeparture());
        } else if (tripType == BookingConstants.TripType.ROUND_TRIP
                && beforeJourney != null && afterJourney != null) {
            String firstDate = DateUtils.formatDayMonth(beforeJourney.getDesignator().getDeparture());
            String secondDate = DateUtils.formatDate(afterJourney.getDesignator().getArrival());
            date = firstDate + " - " + secondDate;
        }
        return date;
    }

    /**
     * Uses only the first segment of the upcoming journey, unlike getFlightAllNumberWithCode,
     * which joins all of them; "" when there is nothing to show.
     */
    public String getFlightNumberWithCode() {
        String flightNumber = "";
        if (!CollectionUtils.isEmpty(getJourneys()) && !CollectionUtils.isEmpty(getUpcomingJourney().getSegments())) {
            Segment segment = getUpcomingJourney().getSegments().get(0);
            return segment != null ? segment.getCarrierCode() + " " + segment.getCarrierIdentifier() : flightNumber;
        } else return flightNumber;
    }

    /**
     * Origin code of the upcoming journey's designator, or "" when there are no journeys or no
     * designator.
     */
    public String getDepartureStationCode() {
        return !CollectionUtils.isEmpty(getJourneys()) && getUpcomingJourney().getDesignator() != null ? getUpcomingJourney().getDesignator().getOrigin() : "";
    }

    /**
     * Destination code of the upcoming journey's designator, or "" when there are no journeys or
     * no designator.
     */
    public String getArrivalStationCode() {
        return !CollectionUtils.isEmpty(getJourneys()) && getUpcomingJourney().getDesignator() != null ? getUpcomingJourney().getDesignator().getDestination() : "";
    }

    /**
     * Looks up the first journey's origin code in the station table held by MetadataLocalStore's
     * Realm and returns the station's full name; "" when there are no journeys, no designator or
     * no matching station.
     */
    public String getFirstJourneyDepartureStationName() {
        if (CollectionUtils.isEmpty(getJourneys())) {
            return "";
        } else {
            String fullName = "";
            Journey_ firstJourney = getJourneys().first();
            if (firstJourney != null && firstJourney.getDesignator() != null) {
                Station station = StationDao.getInstance().getStationFromStationCode(MetadataLocalStore.getInstance().getRealm(), firstJourney.getDesignator().getOrigin());
                if (station != null) {
                    fullName = station.getFullName();

                }
            }
            return fullName;
        }
    }

    /**
     * Reads getJourneys().first(), the same journey as the departure-name method, and resolves its
     * destination code to a station full name, with "" for every missing piece.
     */
    public String getFirstJourneyArrivalStationName() {
        if (CollectionUtils.isEmpty(getJourneys())) {
            return "";
        } else {
            String fullName = "";
            Journey_ lastJourney = getJourneys().first();
            if (lastJourney != null && lastJourney.getDesignator() != null) {
                Station station = StationDao.getInstance().getStationFromStationCode(MetadataLocalStore.getInstance().getRealm(), lastJourney.getDesignator().getDestination());
                if (station != null) {
                    fullName = station.getFullName();
                }
            }
            return fullName;

        }
    }

    /**
     * Formats Info's booked date for display; if DateUtils rejects the string with
     * IllegalArgumentException, the raw booked-date string is logged and returned unformatted.
     * Null Info gives "".
     */
    public String getBookingDate() {
        if (getInfo() == null) {
            return "";
        } else {
            try {
                return DateUtils.formatDate(getInfo().getBookedDate());
            } catch (IllegalArgumentException e) {
                Logger.log("BookinggetBookingDate", "getBookingDate: " + e.getMessage());
                return getInfo().getBookedDate();
            }
        }
    }

    /**
     * Same fallback as getBookingDate but with date and time; only IllegalArgumentException is
     * caught, so other failures propagate.
     */
    public String getBookingDateWithTime() {
        if (getInfo() == null) {
            return "";
        } else {
            try {
                return DateUtils.formatDateTime(getInfo().getBookedDate());
            } catch (IllegalArgumentException e) {
                Logger.log(TAG, "getBookingDateWithTime: " + e);
                return getInfo().getBookedDate();
            }
        }
    }

    /**
     * Symbol for the current currencyCode, which getPointsRedeemedInBooking may have overwritten
     * with a payment's currency.
     */
    public String getCurrencySymbol() {
        return AppConfig.getCurrencySymbol(getCurrencyCode());
    }

    /**
     * An empty or null journey list yields a new blank TransportationDesignator rather than null,
     * so callers can read its fields; otherwise the upcoming journey's designator, which may
     * itself be null.
     */
    public TransportationDesignator getDesignator() {
        if (CollectionUtils.isEmpty(getJourneys())) {
            return new TransportationDesignator();
        } else return getUpcomingJourney() != null ? getUpcomingJourney().getDesignator() : null;
    }

    /**
     * "" when there are no journeys; otherwise the upcoming journey's flight type, which may be
     * null.
     */
    public String getFlightType() {
        if (CollectionUtils.isEmpty(getJourneys())) {
            return "";
        } else return getUpcomingJourney() != null ? getUpcomingJourney().getFlightType() : null;
    }

    /**
     * One key per journey that has a non-null first segment; journeys without segments are
     * skipped, so list positions need not line up with journey positions.
     */
    public List<String> getFirstSegmentKeys() {
        List<String> keys = new ArrayList<>();
        if (!CollectionUtils.isEmpty(getJourneys())) {
            for (Journey_ journey : getJourneys()) {
                if (!CollectionUtils.isEmpty(journey.getSegments()) && journey.getSegments().first() != null) {
                    keys.add(journey.getSegments().first().getSegmentKey());
                }
            }
        }
        return keys;
    }

    /**
     * First pass stores each segment's duration in minutes, from the first leg's UTC departure to
     * the last leg's UTC arrival, and keeps in slot journeyCount the key of the journey's longest
     * segment; the first segment's key is added at segmentCount 0, and only a strictly longer
     * segment replaces it, so ties keep the earlier one. Example: durations 90, 150, 150 keep the
     * second segment. Every journey needs segments and every segment needs legs for the slot
     * indexing and leg lookups to hold.
     */
    public List<String> getLongestSegmentKeys() {
        List<String> keys = new ArrayList<>();
        if (!CollectionUtils.isEmpty(getJourneys())) {
            // Find all segments and mark maxSegment true which has high segment journey time
            int journeyCount = 0;
            for (Journey_ journey : getJourneys()) {
                int segmentCount = 0;
                int maxSegmentJourneyTime = 0;
                for (Segment segment : journey.getSegments()) {
                    int segJourneyTime = DateUtils.minutesBetween(segment.getLegs().first().getLegInfo().getDepartureTimeUtc(), segment.getLegs().last().getLegInfo().getArrivalTimeUtc());
                    segment.setSegJourneyTime(segJourneyTime);

                    if(segmentCount==0) {
                        keys.add(segment.getSegmentKey());
                    }


                    if (segJourneyTime > maxSegmentJourneyTime) {
                        if(journeyCount<=keys.size()){
                            keys.set(journeyCount,segment.getSegmentKey());
                        }
                        maxSegmentJourneyTime = segJourneyTime;
                    }
                    segmentCount++;
                }
                journeyCount++;
            }


            // Second pass sets maxSegment on each new running maximum and clears the previous
            // holder. Example: durations [90, 150, 60] flag index 0, then flag index 1 and clear
            // index 0, leaving only index 1 true. Segments that never exceed the running maximum
            // are not touched, and when every duration is 0 none is flagged.
            for (int i = 0; i < getJourneys().size(); i++) {
                int maxSegmentJourneyTime = 0;
                int maxSegmentIndexJourneyTime = 0;
                for (int j = 0; j < getJourneys().get(i).getSegments().size(); j++) {
                    if (getJourneys().get(i).getSegments().get(j).getSegJourneyTime() > maxSegmentJourneyTime) {
                        getJourneys().get(i).getSegments().get(j).setMaxSegment(true);
                        if (j != 0)
                            getJourneys().get(i).getSegments().get(maxSegmentIndexJourneyTime).setMaxSegment(false);
                        maxSegmentJourneyTime = getJourneys().get(i).getSegments().get(j).getSegJourneyTime();
                        maxSegmentIndexJourneyTime = j;
                    }
                }
            }

        }

        return keys;
    }

    /**
     * Returns null, not an empty list, when there are no journeys, so callers must check;
     * otherwise one journey key per journey, in order.
     */
    public ArrayList<String> getAllJourneysKeys() {
        ArrayList<String> keys = new ArrayList<>();
        if (CollectionUtils.isEmpty(realmGet$journeys())) {
            return null;
        }

        for (Journey_ journey : (RealmList<Journey_>) realmGet$journeys()) {
            keys.add(journey.getJourneyKey());
        }
        return keys;
    }

    /**
     * Value of the first contact only, or null when getOrNull yields no first contact.
     */
    public ContactValue getContactDetails() {
        Contact contact = CollectionUtils.getOrNull(getContacts(), 0);
        if (contact != null) {
            return contact.getValue();
        }
        return null;
    }

    /**
     * First contact, in list order, that has a non-null home contact number; null when none has
     * one or the list is empty.
     */
    public String getHomeMobileNo() {
        if (!CollectionUtils.isEmpty(getContacts())) {
            for (Contact contact : getContacts()) {
                if (contact.getHomeContactNo() != null) {
                    return contact.getHomeContactNo();
                }
            }
        }
        return null;
    }

    /**
     * No guards: the first journey must have a segment, and that segment must have a fare.
     * isSeniorCitizenApplicable depends on this value.
     */
    public String getProductClass() {
        return getJourneys().get(0).getSegments().get(0).getFares().get(0).getProductClass();
    }

    /**
     * True as soon as any SSR in any passenger segment of any journey has code "STUD", ignoring
     * case; every passenger segment needs a value and every SSR a code.
     */
    public boolean isStudentFareTaken() {
        for (Journey_ journey : getJourneys()) {
            for (Segment segment : journey.getSegments()) {
                for (PassengerSegmentBookingDetails passengerSegmentDetails : segment.getPassengerSegment()) {
                    for (BookingPassengerSsr ssr : passengerSegmentDetails.getValue().getSsrs()) {
                        if (ssr.getSsrCode().equalsIgnoreCase("STUD")) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Same full scan as isStudentFareTaken, looking for code "NSDR" ignoring case.
     */
    public boolean isMedicalFareTaken() {
        for (Journey_ journey : getJourneys()) {
            for (Segment segment : journey.getSegments()) {
                for (PassengerSegmentBookingDetails passengerSegmentDetails : segment.getPassengerSegment()) {
                    for (BookingPassengerSsr ssr : passengerSegmentDetails.getValue().getSsrs()) {
                        if (ssr.getSsrCode().equalsIgnoreCase("NSDR")) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Looks only at the upcoming journey's segments for code "HLOK"; getUpcomingJourney returns
     * null for an empty journey list, so journeys must exist.
     */
    boolean getHealthCheckUpDone() {
        for (Segment segment : getUpcomingJourney().getSegments()) {
            for (PassengerSegmentBookingDetails passengerSegmentDetails : segment.getPassengerSegment()) {
                for (BookingPassengerSsr ssr : passengerSegmentDetails.getValue().getSsrs()) {
                    if (ssr.getSsrCode().equalsIgnoreCase("HLOK")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Checks only the first fare of the first segment of the first journey for product class "A".
     */
    public boolean isFamilyFareTaken() {
        return StringUtils.isEqual(getJourneys().first().getSegments().first().getFares().first().getProductClass(), "A");
    }

    /**
     * Delegates to Prime6ERules built for this booking, so the infant rule lives there.
     */
    public boolean isAnyInfantTravelling() {
        return Prime6ERules.getInstance(this).isInfantTravelling();
    }

    /**
     * Round trip is tested before multi-city, so if Prime6ERules reports both, ROUND_TRIP wins;
     * anything else is ONE_WAY.
     */
    public BookingConstants.TripType getTripType() {
        if (Prime6ERules.getInstance(this).isRoundTrip()) {
            return BookingConstants.TripType.ROUND_TRIP;
        } else if (Prime6ERules.getInstance(this).isMultiCity()) {
            return BookingConstants.TripType.MULTI_WAY;
        } else {
            return BookingConstants.TripType.ONE_WAY;
        }
    }

    /**
     * Maps the trip type to a string-resource key; multi-city is reached by the final else, so any
     * new TripType value would also show the multi-city label.
     */
    public String getTripTypeName() {
        BookingConstants.TripType tripTypeValue = getTripType();
        if (tripTypeValue == BookingConstants.TripType.ONE_WAY) {
            return StringResources.getString("oneWayWithSpace");
        } else if (tripTypeValue == BookingConstants.TripType.ROUND_TRIP) {
            return StringResources.getString("roundTripWithSpace");
        } else {
            return StringResources.getString("multiCityCamelcase");
        }
    }

    /**
     * Balance due from the price breakdown, or 0 when there is no breakdown; the non-zero test
     * only chooses between that balance and a literal 0.
     */
    public double getBalanceDue() {
        return getBookingPriceBreakdown() != null && getBookingPriceBreakdown().getBalanceDue() != 0 ? getBookingPriceBreakdown().getBalanceDue() : 0;
    }

    /**
     * Total amount is a boxed value that may be null; both a null breakdown and a null total give
     * 0.
     */
    public double getTotalBookingAmount() {
        return getBookingPriceBreakdown() != null && getBookingPriceBreakdown().getTotalAmount() != null ? getBookingPriceBreakdown().getTotalAmount() : 0;
    }

    /**
     * True if any journey reports an international segment; a null journey list gives false, but
     * null entries inside it are not skipped.
     */
    public boolean isAnyJourneyInternational() {
        if (realmGet$journeys() != null) {
            for (Journey_ journey : (RealmList<Journey_>) realmGet$journeys()) {
                if (journey.isAnySegmentInternational())
                    return true;
            }
        }
        return false;
    }

    /**
     * Only the first journey is inspected: the option is hidden when any fare on its segments has
     * product class "N".
     */
    public boolean hideCancelFlightOption() {
        return getJourneys().size() > 0 && hasProductClass_N(getJourneys().get(0));
    }

    /**
     * Case-insensitive match on "N"; each fare must have a non-null product class.
     */
    private boolean hasProductClass_N(Journey_ journey) {
        for (Segment segment : journey.getSegments()) {
            for (Fare fare : segment.getFares()) {
                if (fare.getProductClass().equalsIgnoreCase("N")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Package-private check equivalent to getJourneySize() > 0.
     */
    boolean hasJourney() {
        return !CollectionUtils.isEmpty(realmGet$journeys());
    }

    /**
     * Customer number of the first passenger from getPassengers, so an additional-seat entry is
     * never used; null when the list is empty or that passenger has no value. isIamTravelling
     * compares against this.
     */
    public String getTravellingContactNumber() {
        if (!CollectionUtils.isEmpty(getPassengers())) {
            Passenger passenger = getPassengers().get(0);
            if (passenger != null && passenger.getValue()!=null) {
                return passenger.getValue().getCustomerNumber();
            }
        }
        return null;
    }

    /**
     * Scans the raw passenger list, additional seats included, for passenger type code "CHD"; null
     * passengers and values are skipped.
     */
    public boolean hasChild() {
        if (CollectionUtils.isEmpty(realmGet$passengers())) {
            return false;
        } else {
            for (Passenger passenger : (RealmList<Passenger>) realmGet$passengers()) {
                if (passenger != null && passenger.getValue() != null && StringUtils.isEqual(passenger.getValue().getPassengerTypeCode(), "CHD")) {

                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Reads only the first passenger segment of the first segment of the first journey, so a
     * "FLPY" SSR held by any other passenger or journey is not seen; a null first element at any
     * level gives false.
     */
    public boolean isAnyPassengerTakenFlexSsr() {
        Journey_ journey = getJourneys().first();
        if (journey != null) {
            Segment segement = journey.getSegments().first();
            if (segement != null) {
                PassengerSegmentBookingDetails firstPassenger = segement.getPassengerSegment().first();
                if (firstPassenger != null) {
                    for (BookingPassengerSsr ssr : firstPassenger.getValue().getSsrs()) {
                        if (ssr.getSsrCode().equalsIgnoreCase("FLPY")) {
                            return true;
                        }
                    }
                }
            }

        }
        return false;
    }

    /**
     * Last name of the first passenger from getPassengers, or "" when any step is missing;
     * getFirstPasengerDetails returns null in the same case.
     */
    public String getLastName() {
        if (!CollectionUtils.isEmpty(getPassengers())) {
            Passenger passenger = getPassengers().first();
            if (passenger != null && passenger.getValue() != null && passenger.getValue().getName() != null) {
                return passenger.getValue().getName().getLast();
            }
        }
        return "";
    }

    public NameBookingDetails getFirstPasengerDetails() {
        if (!CollectionUtils.isEmpty(getPassengers())) {
            Passenger passenger = getPassengers().first();
            if (passenger != null && passenger.getValue() != null && passenger.getValue().getName() != null) {
                return passenger.getValue().getName();
            }
        }
        return null;
    }

    /**
     * Email of the first contact, or "" when there is no contact value; getContactDetails runs
     * twice.
     */
    public String getUserEmail() {
        return getContactDetails() == null ? "" : getContactDetails().getEmailAddress();
    }

    public String getUserFirstName() {
        if (!CollectionUtils.isEmpty(getPassengers())) {
            Passenger passenger = getPassengers().first();
            if (passenger != null && passenger.getValue() != null && passenger.getValue().getName() != null) {
                return passenger.getValue().getName().getFirst();
            }
        }
        return "";
    }

    /**
     * True when any SSR in the given journey has a code from SsrFilter's full code list; a null
     * journey or an empty code list gives false, and null passenger segments are skipped but their
     * values must be present.
     */
    public boolean isAnySsrTakenInJourney(Journey_ journey) {
        List<String> inBoundSsr = SsrFilter.getAllSsrCode();
        if (journey != null && !CollectionUtils.isEmpty(inBoundSsr)) {
            for (Segment segment : journey.getSegments()) {
                if (segment != null && !CollectionUtils.isEmpty(segment.getPassengerSegment())) {
                    for (PassengerSegmentBookingDetails passengerSegment : segment.getPassengerSegment()) {
                        if (passengerSegment == null) continue;
                        for (BookingPassengerSsr ssr : passengerSegment.getValue().getSsrs()) {
                            if (ssr != null && inBoundSsr.contains(ssr.getSsrCode()))
                                return true;
                        }
                    }
                }
            }
        }

        return false;
    }

    /**
     * Stricter than isOnHold: status must be "Hold", paid status "UnderPaid", and a Hold object
     * present, all three at once.
     */
    public boolean isBookingOnHold() {
        return getInfo() == null ? false : StringUtils.isEqual(getInfo().getStatus(), "Hold") && StringUtils.isEqual("UnderPaid", getInfo().getPaidStatus()) && getHold() != null;
    }

    /**
     * True if any fare on any segment carries product class "X", ignoring case; an empty journey
     * list gives false.
     */
    public boolean isSltBooking() {
        if (CollectionUtils.isEmpty(getJourneys())) {
            return false;
        }

        for (Journey_ journey : getJourneys()) {
            for (Segment segment : journey.getSegments()) {
                for (Fare fare : segment.getFares()) {
                    if (fare.getProductClass().equalsIgnoreCase("X")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Uses only the first record locator and returns its record code only when that locator names
     * a hosted carrier; otherwise null.
     */
    public String getPartnerPNR() {
        if (realmGet$locators() != null && !CollectionUtils.isEmpty(realmGet$locators().getRecordLocators())) {
            PostRecordLocator locator = realmGet$locators().getRecordLocators().get(0);
            if (locator != null && !StringUtils.isEmpty(locator.getHostedCarrierCode())) {
                return locator.getRecordCode();
            }
        }
        return null;
    }

    /**
     * Flattens all segments first, then returns true on the first segment whose type matches one
     * of the three code-share constants; every segment needs a non-null type.
     */
    public boolean isCodeShare() {
        List<Segment> segments = new ArrayList<>();
        for (Journey_ journey : getJourneys()) {
            segments.addAll(journey.getSegments());
        }
        for (Segment segment : segments) {
            if (segment.getSegmentType().equalsIgnoreCase(CODE_SHARE_MARKETING)
                    || segment.getSegmentType().equalsIgnoreCase(CODE_SHARE_OPERATING)
                    || segment.getSegmentType().equalsIgnoreCase(CODE_SHARE_PASSIVE))
                return true;
        }
        return false;
    }

    /**
     * Info's status string, or "" when Info or its status is null.
     */
    public String getFlightStatus() {
        if (realmGet$info() == null) {
            return "";
        }
        if (realmGet$info().getStatus() != null) {
            return realmGet$info().getStatus();
        }

        return "";
    }

    /**
     * Sums amounts of "AR" and "RC" payments while the loyalty card is approved, checked once per
     * payment; "RE" payments are not counted. With no payments the result is 0 before any
     * rounding.
     */
    public int getEarnedRewardsPoints(String currencyCode) {
        double points = 0.0;
        if (CollectionUtils.isEmpty(getPayments())) {
            return 0;
        }
        for (BookingPayment payment : getPayments()) {
            if (payment.getCode().equalsIgnoreCase("AR") || payment.getCode().equalsIgnoreCase("RC")) {
                if (UserRequestManager.getInstance().isLoyaltyCardApproved()) {
                    points += payment.getAmounts().getAmount();
                }
            }
        }
        // The total is rounded up to a multiple of 100 before the multiplier. Example: payments of
        // 1250.7 give (int) 1250, then ceil(12.5) = 13 and 13 * 100 = 1300, which is multiplied by
        // the currency's multiplier and cast to int.
        return (int) ((int) Math.ceil((int) points / 100.0) * 100 * CheckInUtils.getRewardMultiplier(currencyCode));
    }

    /**
     * Truncates at every step because points is an int and += casts back: payments of 100.6 and
     * 200.7 give (int)100.6 = 100, then (int)300.7 = 300. It also sets the booking's currencyCode
     * to each "RE" payment's currency, so the last one wins and later symbol and charge lookups
     * use it.
     */
    public int getPointsRedeemedInBooking() {
        int points = 0;
        if (CollectionUtils.isEmpty(getPayments())) {
            return 0;
        }

        for (BookingPayment payment : getPayments()) {
            if (payment.getCode().equalsIgnoreCase("RE")) {
                setCurrencyCode(payment.getAmounts().getCurrencyCode());
                points += payment.getAmounts().getAmount();
            }
        }
        return points;
    }

    /**
     * Any one of the redemption or earn codes "RE", "AR" or "RC" counts; comparison ignores case.
     */
    public boolean isAnyREPayment() {
        if (CollectionUtils.isEmpty(getPayments())) {
            return false;
        }
        for (BookingPayment payment : getPayments()) {
            if (payment.getCode().equalsIgnoreCase("RE") || payment.getCode().equalsIgnoreCase("AR") || payment.getCode().equalsIgnoreCase("RC")) {
                return true;
            }
        }
        return false;
    }

    /**
     * "ORIGIN-DESTINATION" for each journey whose arrival, parsed as a local date-time, is before
     * now; an unparseable arrival makes LocalDateTime.parse throw.
     */
    public List<String> getCompletedJourney() {
        List<String> completedJourneys = new ArrayList<>();
        if (!CollectionUtils.isEmpty(getJourneys())) {
            for (Journey_ journey : getJourneys()) {
                LocalDateTime dateTime = LocalDateTime.parse(journey.getDesignator().getArrival());
                if (dateTime.isBefore(LocalDateTime.now())) {
                    completedJourneys.add(journey.getDesignator().getOrigin() + "-" + journey.getDesignator().getDestination());
                }
            }
        }
        return completedJourneys;
    }

    /**
     * A null journey counts as done. For the journey with the same key, false if a segment has no
     * passenger segments, or if a checked-in passenger has no bags, a null last bag, or a last bag
     * whose status is not "ADDED". Passengers not checked in are ignored. Example: two checked-in
     * passengers whose last bags read "ADDED" and "REMOVED" give false.
     */
    public boolean getCheckInBaggageAdded(Journey_ journey) {
        if (journey == null) return true;

        for (Journey_ journeyCheckFor : getJourneys()) {
            if (journeyCheckFor != null && StringUtils.isEqual(journey.getJourneyKey(), journeyCheckFor.getJourneyKey())) {
                for (Segment segment : journeyCheckFor.getSegments()) {
                    if (CollectionUtils.isEmpty(segment.getPassengerSegment())) {
                        return false;
                    }
                    for (PassengerSegmentBookingDetails details : segment.getPassengerSegment()) {
                        if (details.getValue() != null && StringUtils.isEqual(details.getValue().getLiftStatus(), "CheckedIn") &&
                                (CollectionUtils.isEmpty(details.getValue().getBags()) || details.getValue().getBags().last() == null || !StringUtils.isEqual(details.getValue().getBags().last().getStatus(), "ADDED"))) {
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * Same rule as the single-journey version applied to every journey; here each passenger
     * segment must have a value, since getValue() is not null-checked before reading the lift
     * status.
     */
    public boolean getCheckInBaggageAdded() {

        for (Journey_ journey : getJourneys()) {
            for (Segment segment : journey.getSegments()) {
                if (CollectionUtils.isEmpty(segment.getPassengerSegment())) {
                    return false;
                }
                for (PassengerSegmentBookingDetails details : segment.getPassengerSegment()) {
                    if (details.getValue().getLiftStatus() != null && StringUtils.isEqual(details.getValue().getLiftStatus(), "CheckedIn") &&
                            (CollectionUtils.isEmpty(details.getValue().getBags()) || details.getValue().getBags().last() == null || !StringUtils.isEqual(details.getValue().getBags().last().getStatus(), "ADDED"))) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Scans the raw passenger list; the list must be set. getPassengers uses this to decide
     * whether to filter.
     */
    public boolean isExtraSeatAvailable() {
        for (Passenger passenger : (RealmList<Passenger>) realmGet$passengers()) {
            if (CheckInUtils.isAdditionalSeatPassenger(passenger)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when a passenger from getPassengers has a fee whose SSR code is in SsrFilter's list and
     * which carries service charges; calling it runs getPassengers' re-attaching as a side effect.
     */
    public boolean isAnySsrTaken() {
        List<String> inBoundSsr = SsrFilter.getAllSsrCode();
        Map<String, String> fareMap = BookingRequestManager.getInstance().getCodeFeeCombination();
        fareMap.putAll(BookingRequestManager.getInstance().getSsrCodeNamePair());
        for (Passenger passenger : getPassengers()) {
            if (passenger != null && passenger.getValue() != null && !CollectionUtils.isEmpty(passenger.getValue().getFees())) {
                for (PassengerFee fee : passenger.getValue().getFees()) {
                    if (fee != null && fee.getSsrCode() != null
                            && (inBoundSsr.contains(fee.getSsrCode())) &&
                            fee.getServiceCharges() != null) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Code of the first service charge of type "PromotionDiscount", found in journey, segment,
     * fare and passenger-fare order; "" when none.
     */
    public String getAppliedPromotionCode() {
        for (Journey_ journey : getJourneys()) {
            if (journey != null && !CollectionUtils.isEmpty(journey.getSegments())) {
                for (Segment segment : journey.getSegments()) {
                    for (Fare fare : segment.getFares()) {
                        for (PassengerFare passengerFare : fare.getPassengerFares()) {
                            for (ServiceChargeBookingDetails service : passengerFare.getServiceCharges()) {
                                if (service != null && StringUtils.isEqual(service.getType(), "PromotionDiscount"))
                                    return service.getCode();
                            }
                        }
                    }
                }
            }
        }
        return "";
    }

    /**
     * Full scan for SSR code "UMNR" using StringUtils.isEqual rather than the case-insensitive
     * match of the sibling checks.
     */
    public boolean isUMNRFareTaken() {
        for (Journey_ journey : getJourneys()) {
            for (Segment segment : journey.getSegments()) {
                for (PassengerSegmentBookingDetails passengerSegmentDetails : segment.getPassengerSegment()) {
                    for (BookingPassengerSsr ssr : passengerSegmentDetails.getValue().getSsrs()) {
                        if (StringUtils.isEqual(ssr.getSsrCode(), "UMNR")) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Builds a new unmanaged RealmList holding the same Passenger objects minus additional-seat
     * ones, then markExtraSeatPass changes those objects in place; the work is repeated on every
     * call.
     */
    public RealmList<Passenger> getPassengerWithoutExtraSeat() {
        RealmList<Passenger> newList = new RealmList<>();
        for (Passenger passenger : (RealmList<Passenger>) realmGet$passengers()) {
            if (!CheckInUtils.isAdditionalSeatPassenger(passenger)) {
                newList.add(passenger);
            }
        }
        markExtraSeatPass(newList);
        return newList;
    }

    /**
     * With an additional seat present it returns a fresh filtered list, so adding to or removing
     * from it leaves the booking unchanged; otherwise it returns the stored list itself.
     */
    public RealmList<Passenger> getPassengers() {
        if (isExtraSeatAvailable()) {
            return getPassengerWithoutExtraSeat();
        } else {
            return realmGet$passengers();
        }
    }

    /**
     * Counts passengers after additional seats are removed: two travellers plus one extra seat
     * give "2 " followed by the localized suffix.
     */
    public String getPaxCount() {
        return getPassengers().size() + " " + StringResources.getString("paxWithSpace");
    }

    /**
     * For each main passenger, scans the raw list for an extra-seat or triple-seat entry with the
     * same first name, last name, title and type code. An extra-seat match sets the flag, stores a
     * JsonUtils round-tripped passenger with the first passenger segment found for that key, and
     * breaks, so later entries are not examined. Triple-seat matches are collected, and the list
     * is attached once the second one is found; one match alone sets the flag but attaches
     * nothing.
     */
    private void markExtraSeatPass(RealmList<Passenger> newList) {
        for (Passenger passenger : newList) {
            int tripleSeatCount = 0;
            RealmList<Passenger> listPassenger = new RealmList<Passenger>();
            for (Passenger extraSeatPassenger : (RealmList<Passenger>) realmGet$passengers()) {
                if (CheckInUtils.isExtraSeatPassenger(extraSeatPassenger)) {
                    if (passenger.getValue() != null &&
                            extraSeatPassenger.getValue() != null &&
                            passenger.getValue().getName() != null
                            && extraSeatPassenger.getValue().getName() != null
                            && StringUtils.isEqual(passenger.getValue().getName().getFirst(), extraSeatPassenger.getValue().getName().getFirst())
                            && StringUtils.isEqual(passenger.getValue().getName().getLast(), extraSeatPassenger.getValue().getName().getLast())
                            && StringUtils.isEqual(passenger.getValue().getName().getTitle(), extraSeatPassenger.getValue().getName().getTitle())
                            && StringUtils.isEqual(passenger.getValue().getPassengerTypeCode(), extraSeatPassenger.getValue().getPassengerTypeCode())
                    ) {
                        passenger.setExtraSeatAttached(true);
                        passenger.setExtraSeatPassenger(JsonUtils.fromJson(JsonUtils.toJson(extraSeatPassenger), Passenger.class));
                        passenger.getExtraSeatPassenger().setPassengerSegmentExtraSeat(JsonUtils.fromJson(JsonUtils.toJson(getPassengerSegmentBookingDetailsForExtraSeat(extraSeatPassenger.getKey())),
                                PassengerSegmentBookingDetails.class));
                        break;
                    }
                } else if (CheckInUtils.isTripleSeatPassenger(extraSeatPassenger)) {
                    if (passenger.getValue() != null &&
                            extraSeatPassenger.getValue() != null
                            && passenger.getValue().getName() != null
                            && extraSeatPassenger.getValue().getName() != null
                            && StringUtils.isEqual(passenger.getValue().getName().getFirst(), extraSeatPassenger.getValue().getName().getFirst())
                            && StringUtils.isEqual(passenger.getValue().getName().getLast(), extraSeatPassenger.getValue().getName().getLast())
                            && StringUtils.isEqual(passenger.getValue().getName().getTitle(), extraSeatPassenger.getValue().getName().getTitle())
                            && StringUtils.isEqual(passenger.getValue().getPassengerTypeCode(), extraSeatPassenger.getValue().getPassengerTypeCode())
                    ) {

                        passenger.setTripleSeatAttached(true);
                        listPassenger.add(tripleSeatCount, JsonUtils.fromJson(JsonUtils.toJson(extraSeatPassenger), Passenger.class));
                        if (listPassenger.get(tripleSeatCount) != null) {
                            listPassenger.get(tripleSeatCount).setPassengerSegmentTripleSeat(JsonUtils.fromJson(JsonUtils.toJson(getPassengerSegmentBookingDetailsForExtraSeat(extraSeatPassenger.getKey())),
                                    PassengerSegmentBookingDetails.class));
                        }
                        tripleSeatCount++;
                        if (tripleSeatCount == 2) {
                            passenger.setTripleSeatPassenger(listPassenger);
                        }
                    }
                }
            }
        }
    }

    /**
     * First passenger segment, across all journeys and segments, whose passenger key matches; for
     * multi-segment trips that is the earliest segment, which the segment-wise variant avoids.
     * Null when journeys are null or nothing matches.
     */
    private PassengerSegmentBookingDetails getPassengerSegmentBookingDetailsForExtraSeat(String passengerKey) {
        if (getJourneys() == null) {
            return null;
        }
        for (Journey_ journey : getJourneys()) {
            for (Segment segment : journey.getSegments()) {
                for (PassengerSegmentBookingDetails passengerSegmentBookingDetails : segment.getPassengerSegment()) {
                    if (passengerSegmentBookingDetails.getValue() != null
                            && StringUtils.isEqual(passengerSegmentBookingDetails.getValue().getPassengerKey(), passengerKey)) {
                        return passengerSegmentBookingDetails;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Same lookup restricted to the journey and segment with the given keys; null when either key
     * is unknown or the passenger has no passenger segment there.
     */
    private PassengerSegmentBookingDetails getPassengerSegmentBookingDetailsForExtraSeatSegmentWise(String passengerKey, String mSegmentKey, String mJourneyKey) {
        if (getJourneys() == null) {
            return null;
        }
        for (Journey_ journey : getJourneys()) {
            if (StringUtils.isEqual(mJourneyKey, journey.getJourneyKey())) {
                for (Segment segment : journey.getSegments()) {
                    if (StringUtils.isEqual(mSegmentKey, segment.getSegmentKey())) {
                        for (PassengerSegmentBookingDetails passengerSegmentBookingDetails : segment.getPassengerSegment()) {
                            if (passengerSegmentBookingDetails.getValue() != null
                                    && StringUtils.isEqual(passengerSegmentBookingDetails.getValue().getPassengerKey(), passengerKey)) {
                                return passengerSegmentBookingDetails;
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Collects distinct fee codes that are "seat" or in SsrFilter's list, comma-joined. Duplicates
     * are detected by searching ","+built for ","+code+",": with "AB," built, code AB finds ",AB,"
     * and is skipped. The trailing comma is cut, so AB and CD give "AB,CD".
     */
    public String getAppliedSsr() {
        final String common = ",";
        List<String> allCodes = SsrFilter.getAllSsrCode();
        StringBuilder string = new StringBuilder();
        for (Passenger passenger : getPassengers()) {
            if (passenger != null && passenger.getValue() != null && !CollectionUtils.isEmpty(passenger.getValue().getFees())) {
                for (PassengerFee fee : passenger.getValue().getFees()) {
                    if (fee != null && fee.getCode() != null && (StringUtils.isEqual(fee.getCode(), "seat") || allCodes.contains(fee.getCode())) &&
                            !StringUtils.contains(common + string, common + fee.getCode() + common)) {
                        string.append(fee.getCode()).append(common);
                    }
                }
            }
        }

        if (string.toString().endsWith(common)) {
            return string.toString().substring(0, string.length() - 1);
        } else return string.toString();
    }

    /**
     * First special-fare SSR code found, scanning journeys, segments and passenger segments in
     * order; null when there are no journeys or none is found.
     */
    public String getAppliedSpecialFare() {
        if (CollectionUtils.isEmpty(getJourneys())) {
            return null;
        } else {
            for (Journey_ journey : getJourneys()) {
                if (journey != null && !CollectionUtils.isEmpty(journey.getSegments())) {
                    for (Segment segment : journey.getSegments()) {
                        if (segment != null && !CollectionUtils.isEmpty(segment.getPassengerSegment())) {
                            String ssrCode = isSpecialFareInSegment(segment);
                            if (!StringUtils.isEmpty(ssrCode)) {
                                return ssrCode;
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Despite the is-prefix, returns the first special-fare SSR code in this segment, or null;
     * null SSRs and passenger segments without values are skipped.
     */
    private String isSpecialFareInSegment(Segment segment) {
        for (PassengerSegmentBookingDetails passengerSegment : segment.getPassengerSegment()) {
            if (passengerSegment.getValue() != null && !CollectionUtils.isEmpty(passengerSegment.getValue().getSsrs())) {
                for (BookingPassengerSsr ssr : passengerSegment.getValue().getSsrs()) {
                    if (ssr == null) continue;
                    final String ssrCode = ssr.getSsrCode();
                    final boolean shouldPackageRemoved = isSpecialFare(ssrCode);
                    if (shouldPackageRemoved) return ssrCode;
                }
            }
        }
        return null;
    }

    /**
     * Fixed set of special-fare codes, plus any that CheckInUtils.isSpecialFareCode accepts.
     */
    private boolean isSpecialFare(String ssrCode) {
        return StringUtils.isEqual("DFNS", ssrCode)
                || StringUtils.isEqual("DFN", ssrCode)
                || StringUtils.isEqual("UMNR", ssrCode)
                || StringUtils.isEqual("STUD", ssrCode)
                || StringUtils.isEqual("FMLY", ssrCode)
                || StringUtils.isEqual("SRCT", ssrCode)
                || StringUtils.isEqual("SRC", ssrCode)
                || StringUtils.isEqual("PC10M", ssrCode)
                || CheckInUtils.isSpecialFareCode(ssrCode)
                || StringUtils.isEqual("NSDR", ssrCode);
    }

    /**
     * First segment across all journeys whose key matches; null for no journeys or no match.
     */
    public Segment getSegmentDetails(String segmentKey) {
        if (CollectionUtils.isEmpty(getJourneys())) {
            return null;
        } else {
            for (Journey_ journey : getJourneys()) {
                if (journey != null && !CollectionUtils.isEmpty(journey.getSegments())) {
                    for (Segment segment : journey.getSegments()) {
                        if (segment != null && StringUtils.isEqual(segment.getSegmentKey(), segmentKey)) {
                            return segment;
                        }
                    }
                }
            }
        }
        return null;
    }

    public String getSeat() {
        return getSeatInfo();
    }

    /**
     * Returns the first non-empty seat designator anywhere in the booking, so it reflects
     * whichever passenger segment comes first rather than a chosen passenger; "N/A" when no seat
     * is found.
     */
    private String getSeatInfo() {
        if (CollectionUtils.isEmpty(realmGet$journeys())) {
            return "N/A";
        } else {
            for (Journey_ journey : getJourneys()) {
                if (journey != null && !CollectionUtils.isEmpty(journey.getSegments())) {
                    for (Segment segment : journey.getSegments()) {
                        if (segment != null && !CollectionUtils.isEmpty(segment.getPassengerSegment())) {
                            for (PassengerSegmentBookingDetails details : segment.getPassengerSegment()) {
                                if (details != null && details.getValue() != null && !CollectionUtils.isEmpty(details.getValue().getSeats())) {
                                    for (PassengerSeat seat : details.getValue().getSeats()) {
                                        if (seat != null && !StringUtils.isEmpty(seat.getUnitDesignator())) {
                                            return seat.getUnitDesignator();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return "N/A";
    }

    /**
     * Raw departure string of the upcoming journey, not formatted.
     */
    public String getTripStartDate() {
        if (CollectionUtils.isEmpty(getJourneys())) {
            return "";
        } else {
            return getUpcomingJourney().getDesignator().getDeparture();
        }
    }

    /**
     * Completed once the last segment of the last journey has a departure time, parsed as a local
     * date-time, before now. Example: a last segment departing an hour ago gives true even if it
     * has not yet landed.
     */
    public boolean isBookingCompleted() {
        if (CollectionUtils.isEmpty(getJourneys())) {
            return false;
        }
        Journey_ lastJourney = getJourneys().size() - 1 >= 0 ? CollectionUtils.getOrNull(getJourneys(), getJourneys().size() - 1) : null;
        if (lastJourney != null && !CollectionUtils.isEmpty(lastJourney.getSegments())) {
            Segment lastSegment = lastJourney.getSegments().size() - 1 >= 0 ? CollectionUtils.getOrNull(lastJourney.getSegments(), lastJourney.getSegments().size() - 1) : null;
            if (lastSegment != null && lastSegment.getDesignator() != null) {
                LocalDateTime dateTime = LocalDateTime.parse(lastSegment.getDesignator().getDeparture());
                return dateTime.isBefore(LocalDateTime.now());
            }
        }
        return false;
    }

    /**
     * Counts passenger-segment entries and those holding at least one seat across the journey's
     * segments: two segments with two passengers each and three seated entries give 4 vs 3, so
     * false. An unknown key or a journey without segments gives 0 == 0, so true.
     */
    public boolean isSeatTakenByAllPassengerInJourney(String journeyKey) {
        Journey_ journey = getJourney(journeyKey);
        int passengerCount = 0;
        int seatCount = 0;
        if (journey != null && !CollectionUtils.isEmpty(journey.getSegments())) {
            for (Segment segment : journey.getSegments()) {
                for (PassengerSegmentBookingDetails details : segment.getPassengerSegment()) {
                    passengerCount++;
                    if (!CollectionUtils.isEmpty(details.getValue().getSeats())) {
                        seatCount++;
                    }
                }
            }
        }

        return passengerCount == seatCount;
    }

    /**
     * Uses equals on each journey's key, so every journey must have a non-null key; null when
     * there are no journeys or no match.
     */
    public Journey_ getJourney(String journeyKey) {
        if (CollectionUtils.isEmpty(realmGet$journeys())) {
            return null;
        }

        for (Journey_ journey : (RealmList<Journey_>) realmGet$journeys()) {
            if (journey.getJourneyKey().equals(journeyKey)) {
                return journey;
            }
        }
        return null;
    }

    // multipleSeatPax
    public boolean isMultipleSeatPNR() {
        // Only bookings with more than two raw passengers are checked; a passenger's middle name
        // with spaces removed must equal "EXTRASEATA", and a null middle name would throw.
        if (getAllPassengers().size() > 2) {
            for (Passenger passenger : getAllPassengers()) {
                if (passenger != null && passenger.getValue() != null && passenger.getValue().getName() != null
                        && StringUtils.isEqual(passenger.getValue().getName().getMiddle().replace(" ", ""), "EXTRASEATA"))
                    return true;
            }
        }
        return false;
    }

    /**
     * A passenger matches on first and last name, then on date of birth, stopping at the first
     * full match. The person also counts as travelling when their customer number equals the first
     * passenger's, so either test alone returns true.
     */
    public boolean isIamTravelling(Person person) {
        boolean isIAmPassenger = false;
        boolean isIamContact = false;
        for (Passenger paxDetail : getPassengers()) {
            boolean isPersonSame = StringUtils.isEqual(person.getName().getFirst(), paxDetail.getFirstName()) &&
                    StringUtils.isEqual(person.getName().getLast(), paxDetail.getLastName());
            if (isPersonSame) {
                // A missing date of birth counts as a match
                isIAmPassenger = (StringUtils.isEmpty(paxDetail.getValue().getInfo().getDateOfBirth())) || StringUtils.isEqual(person.getDetails().getDateOfBirth(), paxDetail.getValue().getInfo().getDateOfBirth());
                if (isIAmPassenger) {
                    break;
                }
            }
        }
        isIamContact = StringUtils.isEqual(getTravellingContactNumber(), person.getCustomerNumber());
        return isIamContact || isIAmPassenger;
    }

    /**
     * The catch turns a null Info or status into false instead of an exception; the status compare
     * ignores case.
     */
    public boolean isBookingCancelled() {
        try {
            return getInfo().getStatus().equalsIgnoreCase("Cancelled");
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * True when any booking comment's text contains "Flex Pay Cancel", with case significant since
     * String.contains is used.
     */
    public boolean isBookingFlexPayCancelled() {
        if (CollectionUtils.isEmpty(getComments())) {
            return false;
        }
        for (BookingComment comment : getComments()) {
            if (!StringUtils.isEmpty(comment.getText()) && comment.getText().contains("Flex Pay Cancel")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Looser than isBookingOnHold: either status "Hold" or paid status "UnderPaid" is enough, and
     * no Hold object is needed.
     */
    public boolean isOnHold() {
        return getInfo() == null ? false : StringUtils.isEqual(getInfo().getStatus(), "Hold") || StringUtils.isEqual("UnderPaid", getInfo().getPaidStatus());
    }

    /**
     * Delegates to the segment's own completion flag; false when there are no journeys or the key
     * is not found.
     */
    public boolean isSegmentComplete(String segmentKey) {

        if (CollectionUtils.isEmpty(getJourneys())) {
            return false;
        } else {
            for (Journey_ journey : getJourneys()) {
                if (journey != null && !CollectionUtils.isEmpty(journey.getSegments())) {
                    for (Segment segment : journey.getSegments()) {
                        if (segment != null && StringUtils.isEqual(segment.getSegmentKey(), segmentKey)) {
                            return segment.isSegmentJourneyCompleted();
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Like getPassengers, but any attached extra or triple-seat passenger carries the passenger
     * segment of the given segment and journey instead of the first one found.
     */
    public List<Passenger> getSegmentWisePassenger(String mSegmentKey, String mJourneyKey) {
        if (isExtraSeatAvailable()) {
            return getPassengerWithoutExtraSeatSegmentWise(mSegmentKey, mJourneyKey);
        } else {
            return realmGet$passengers();
        }
    }


    /**
     * Same filtering as getPassengerWithoutExtraSeat; only the attachment step is segment-aware.
     */
    private List<Passenger> getPassengerWithoutExtraSeatSegmentWise(String mSegmentKey, String mJourneyKey) {
        RealmList<Passenger> newList = new RealmList<>();
        for (Passenger passenger : (RealmList<Passenger>) realmGet$passengers()) {
            if (!CheckInUtils.isAdditionalSeatPassenger(passenger)) {
                newList.add(passenger);
            }
        }
        markExtraSeatPassSegmentWise(newList, mSegmentKey, mJourneyKey);
        return newList;
    }

    /**
     * Mirrors markExtraSeatPass, matching on name, title and type code, but attaches passenger
     * segments looked up by segment and journey key; if the extra-seat passenger has no entry in
     * that segment, the lookup yields null before the JsonUtils round trip.
     */
    private void markExtraSeatPassSegmentWise(RealmList<Passenger> newList, String mSegmentKey, String mJourneyKey) {
        for (Passenger passenger : newList) {
            int tripleSeatCount = 0;
            RealmList<Passenger> listPassenger = new RealmList<Passenger>();
            for (Passenger extraSeatPassenger : (RealmList<Passenger>) realmGet$passengers()) {
                if (CheckInUtils.isExtraSeatPassenger(extraSeatPassenger)) {
                    if (passenger.getValue() != null &&
                            extraSeatPassenger.getValue() != null &&
                            passenger.getValue().getName() != null
                            && extraSeatPassenger.getValue().getName() != null
                            && StringUtils.isEqual(passenger.getValue().getName().getFirst(), extraSeatPassenger.getValue().getName().getFirst())
                            && StringUtils.isEqual(passenger.getValue().getName().getLast(), extraSeatPassenger.getValue().getName().getLast())
                            && StringUtils.isEqual(passenger.getValue().getName().getTitle(), extraSeatPassenger.getValue().getName().getTitle())
                            && StringUtils.isEqual(passenger.getValue().getPassengerTypeCode(), extraSeatPassenger.getValue().getPassengerTypeCode())
                    ) {
                        passenger.setExtraSeatAttached(true);
                        passenger.setExtraSeatPassenger(JsonUtils.fromJson(JsonUtils.toJson(extraSeatPassenger), Passenger.class));
                        passenger.getExtraSeatPassenger().setPassengerSegmentExtraSeat(JsonUtils.fromJson(JsonUtils.toJson(getPassengerSegmentBookingDetailsForExtraSeatSegmentWise(extraSeatPassenger.getKey(), mSegmentKey, mJourneyKey)),
                                PassengerSegmentBookingDetails.class));
                        break;
                    }
                } else if (CheckInUtils.isTripleSeatPassenger(extraSeatPassenger)) {
                    if (passenger.getValue() != null &&
                            extraSeatPassenger.getValue() != null
                            && passenger.getValue().getName() != null
                            && extraSeatPassenger.getValue().getName() != null
                            && StringUtils.isEqual(passenger.getValue().getName().getFirst(), extraSeatPassenger.getValue().getName().getFirst())
                            && StringUtils.isEqual(passenger.getValue().getName().getLast(), extraSeatPassenger.getValue().getName().getLast())
                            && StringUtils.isEqual(passenger.getValue().getName().getTitle(), extraSeatPassenger.getValue().getName().getTitle())
                            && StringUtils.isEqual(passenger.getValue().getPassengerTypeCode(), extraSeatPassenger.getValue().getPassengerTypeCode())
                    ) {

                        passenger.setTripleSeatAttached(true);
                        listPassenger.add(tripleSeatCount, JsonUtils.fromJson(JsonUtils.toJson(extraSeatPassenger), Passenger.class));
                        if (listPassenger.get(tripleSeatCount) != null) {
                            listPassenger.get(tripleSeatCount).setPassengerSegmentTripleSeat(JsonUtils.fromJson(JsonUtils.toJson(getPassengerSegmentBookingDetailsForExtraSeatSegmentWise(extraSeatPassenger.getKey(), mSegmentKey, mJourneyKey)),
                                    PassengerSegmentBookingDetails.class));
                        }
                        tripleSeatCount++;
                        if (tripleSeatCount == 2) {
                            passenger.setTripleSeatPassenger(listPassenger);
                        }
                    }
                }
            }
        }
    }

    /**
     * With no passengers returns "0.0" without symbol or sign; otherwise "(-)" + symbol + " " +
     * the charge, so a symbol "$" and 500 give "(-)$ 500.0". The emptiness test uses the filtered
     * list, while the sum reads every raw passenger.
     */
    public String getCancellationCharges() {
        if (CollectionUtils.isEmpty(getPassengers())) {
            return 0.0 + "";
        } else {
            return "(-)" + getCurrencySymbol() + " " + getCancellationChargeDouble();
        }

    }

    /**
     * For every raw passenger fee of type "PenaltyFee", adds only the first service charge of type
     * "ServiceCharge", converted by CheckInUtils in the booking currency. Example: two passengers
     * each with a 250 penalty give 500.0.
     */
    public double getCancellationChargeDouble() {
        double charge = 0.0;
        for (Passenger passenger : getAllPassengers()) {
            if (passenger != null && passenger.getValue() != null && !CollectionUtils.isEmpty(passenger.getValue().getFees())) {
                for (PassengerFee fee : passenger.getValue().getFees()) {
                    if (fee != null && !CollectionUtils.isEmpty(fee.getServiceCharges()) && StringUtils.isEqual(fee.getType(), "PenaltyFee")) {
                        for (ServiceChargeBookingDetails serviceCharge : fee.getServiceCharges()) {
                            if (serviceCharge != null && StringUtils.isEqual(serviceCharge.getType(), "ServiceCharge")) {
                                charge = charge + CollectionUtils.toDouble(CheckInUtils.getServiceChargeAmount(serviceCharge, getCurrencyCode()));
                                break;
                            }
                        }
                    }
                }
            }
        }
        return charge;
    }

    /**
     * Cached only while non-empty: once filled, later breakdown changes are not reflected, and a
     * booking with no "INFT" service charges recomputes on every call. Collects each matching
     * charge's foreign amount.
     */
    public List<Double> getInfantFare() {
        if (!CollectionUtils.isEmpty(infantFare)) {
            return infantFare;
        }
        infantFare = new ArrayList<>();
        if (realmGet$bookingPriceBreakdown() != null && realmGet$bookingPriceBreakdown().getPassengerTotals() != null
                && realmGet$bookingPriceBreakdown().getPassengerTotals().getInfant() != null
                && !CollectionUtils.isEmpty(realmGet$bookingPriceBreakdown().getPassengerTotals().getInfant().getCharges())) {
            for (BookingServiceCharge charge : realmGet$bookingPriceBreakdown().getPassengerTotals().getInfant().getCharges()) {
                if (charge != null && StringUtils.isEqual(charge.getCode(), "INFT") && StringUtils.isEqual(charge.getType(), "ServiceCharge")) {
                    infantFare.add(CollectionUtils.toDouble(charge.getForeignAmount()));
                }
            }
            return infantFare;
        }
        return infantFare;
    }

    /**
     * Sum of getInfantFare, so it shares the cache; 0.0 when there are no infant charges.
     */
    public double getInfantTotalAmount() {
        double total = 0.0;
        for (Double fare : getInfantFare()) {
            total += CollectionUtils.toDouble(fare);
        }
        return total;
    }

    /**
     * Groups SSR fees from getPassengers into a map keyed "Category|name", each value counting
     * fees and summing amounts. A fee qualifies when its SSR code or code is in SsrFilter's list,
     * with one extra code from CheckInUtils added, and it has service charges. The name comes from
     * the code/fee and SSR-name maps by SSR code, falling back to the fee code.
     */
    public Map<String, SsrTotalQuantity> getAppliedSsrQuantityAndAmount() {
        Map<String, SsrTotalQuantity> ssrList = new HashMap<>();
        String ssrAmounts;
        List<String> indiComCodes = SsrFilter.getDataBasedOnCode("IndiCombo");
        List<String> excessBaggage = SsrFilter.getDataBasedOnCode("Excess Baggage");
        List<String> tassist = SsrFilter.getDataBasedOnCode("Travel Assistance");
        List<String> allCodes = SsrFilter.getAllSsrCode();
        allCodes.add(CheckInUtils.getSsrCode(10));
        Map<String, String> fareMap = BookingRequestManager.getInstance().getCodeFeeCombination();
        fareMap.putAll(BookingRequestManager.getInstance().getSsrCodeNamePair());
        // Each code is fetched by position from CheckInUtils; below they are compared against the
        // fee's SSR code, or its code when the SSR code is null.
        String indiPromise = CheckInUtils.getSsrCode(3);
        String indiForward = CheckInUtils.getSsrCode(4);
        String indiLounge = CheckInUtils.getSsrCode(5);
        String indiSeat = CheckInUtils.getSsrCode(10);
        String indiFlex = CheckInUtils.getSsrCode(2);
        String indiPrime = CheckInUtils.getSsrCode(1);
        String indiCancel = CheckInUtils.getSsrCode(15);
        //BRB
        String brb = CheckInUtils.getSsrCode(16);
        String indiBRB = CheckInUtils.getSsrCode(17);

        for (Passenger passenger : getPassengers()) {
            if (passenger != null && passenger.getValue() != null && !CollectionUtils.isEmpty(passenger.getValue().getFees())) {
                for (PassengerFee fee : passenger.getValue().getFees()) {
                    if (fee != null && (fee.getSsrCode() != null || fee.getCode() != null)
                            && (allCodes.contains(fee.getSsrCode()) || allCodes.contains(fee.getCode())) &&
                            fee.getServiceCharges() != null) {
                        String ssrName = fareMap.get(fee.getSsrCode());
                        if (StringUtils.isEmpty(ssrName)) {
                            ssrName = fee.getCode();
                        }

                        // Branch order picks the category: a code present in the travel-assistance
                        // list is labelled as such even if it also matches a later branch. A fee
                        // matching no branch leaves the builder empty, so it is counted under the
                        // "" key.
                        StringBuilder customBuilder = new StringBuilder();
                        // Matching ssr code
                        if (tassist.contains(fee.getSsrCode()) || tassist.contains(fee.getCode())) {
                            customBuilder.append("Travel Assistance").append("|").append(ssrName);
                        } else if (StringUtils.isEqual(fee.getSsrCode() == null ? fee.getCode() : fee.getSsrCode(), indiPromise)) {
                            customBuilder.append("IndiGoPromise|").append(ssrName);
                        } else if (StringUtils.isEqual(fee.getSsrCode() == null ? fee.getCode() : fee.getSsrCode(), brb)) {
                            customBuilder.append("LostBaggage|").append(ssrName);
                        } else if (StringUtils.isEqual(fee.getSsrCode() == null ? fee.getCode() : fee.getSsrCode(), indiForward)) {
                            customBuilder.append("Fast Forward").append("|").append(ssrName);
                        } else if (StringUtils.isEqual(fee.getSsrCode() == null ? fee.getCode() : fee.getSsrCode(), indiLounge)) {
                            customBuilder.append("IndiGoLounge|").append(ssrName);
                        } else if (excessBaggage.contains(fee.getSsrCode()) || excessBaggage.contains(fee.getCode())) {
                            customBuilder.append("Excess Baggage").append("|").append(ssrName);
                        } else if (indiComCodes.contains(fee.getSsrCode()) || indiComCodes.contains(fee.getCode())) {
                            customBuilder.append("Meal|").append(ssrName);
                        } else if (StringUtils.isEqual(fee.getSsrCode() == null ? fee.getCode() : fee.getSsrCode(), indiSeat)) {
                            // The seat label gains "|EXTRASEAT|DBST" when any raw passenger's
                            // middle name is exactly "EXTRASEAT", so seat fees are keyed apart
                            // when an extra seat exists.
                            customBuilder.append("Seat|").append(ssrName);
                            for (Passenger passengerSeat : (RealmList<Passenger>) realmGet$passengers()) {
                                if (StringUtils.isEqual(passengerSeat.getValue().getName().getMiddle(), "EXTRASEAT")) {
                                    customBuilder.append("|EXTRASEAT|").append("DBST");
                                    break;
                                }
                            }
                        } else if (StringUtils.isEqual(fee.getSsrCode() == null ? fee.getCode() : fee.getSsrCode(), indiFlex)) {
                            customBuilder.append("IndiGoFlex|").append(ssrName);
                        } else if (StringUtils.isEqual(fee.getSsrCode() == null ? fee.getCode() : fee.getSsrCode(), indiPrime)) {
                            customBuilder.append("IndiGoPrime|").append(ssrName);
                        } else if (StringUtils.isEqual(fee.getSsrCode() == null ? fee.getCode() : fee.getSsrCode(), indiCancel)) {
                            customBuilder.append("FreeCancellation|").append(ssrName);
                        } else if (StringUtils.isEqual(fee.getSsrCode() == null ? fee.getCode() : fee.getSsrCode(), indiBRB)) {
                            customBuilder.append("BRB|").append(ssrName);
                        }

                        // Takes the first service charge whose amount is positive, falling back to
                        // the last one when none is; a charge with the flex code is split evenly
                        // over journeys, so 600 over two journeys counts 300.
                        double amount = 0.0;
                        for (ServiceChargeBookingDetails serviceCharge : fee.getServiceCharges()) {
                            amount = CheckInUtils.getServiceChargeAmount(serviceCharge, getCurrencyCode());
                            if (!CollectionUtils.isEmpty(getJourneys()) && StringUtils.isEqual(serviceCharge.getCode(), indiFlex)) {
                                amount = amount / getJourneys().size();
                            }
                            if (amount > 0) break;
                        }

                        // Reusing an existing entry adds 1 to the quantity and the amount to the
                        // total; the key lookup and the put both use the same "Category|name"
                        // string.
                        SsrTotalQuantity quantity = ssrList.get(StringUtils.isEmpty(customBuilder.toString()) ? "" : customBuilder.toString());
                        if (quantity != null) {
                            quantity.setQuantity(quantity.getQuantity() + 1);
                            quantity.setAmount(quantity.getAmount() + amount);
                        } else {
                            quantity = new SsrTotalQuantity();
                            quantity.setQuantity(1);
                            quantity.setAmount(amount);
                        }
                        ssrAmounts = StringUtils.isEmpty(customBuilder.toString()) ? "" : customBuilder.toString();
                        ssrList.put(ssrAmounts, quantity);
                    }
                }
            }
        }
        return ssrList;
    }

    /**
     * Counts only "ADT" and "CHD" passengers from the filtered list, returning true as soon as the
     * count reaches ten; nine adults plus one child give true, and infants never count.
     */
    public boolean isMoreThanNinePassengerInBooking() {
        if (!CollectionUtils.isEmpty(getPassengers())) {
            int countPax = 0;
            for (Passenger passenger : getPassengers()) {
                if (passenger.getValue() == null) continue;
                if (StringUtils.isEqual("ADT", passenger.getValue().getPassengerTypeCode())
                        || StringUtils.isEqual("CHD", passenger.getValue().getPassengerTypeCode())) {
                    countPax = countPax + 1;
                }
                if (countPax > 9) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Collects the distinct SSR codes held anywhere in the booking; journeys must be set and every
     * passenger segment must have a value.
     */
    public List<TopUp6eElement> getNotAppliedSsrList(List<TopUp6eElement> topUp6eEOld) {
        List<String> inBoundSsr = new ArrayList<>();
        for (Journey_ journey : (RealmList<Journey_>) realmGet$journeys()) {
            RealmList<Segment> segments = journey.getSegments();
            if (!CollectionUtils.isEmpty(segments)) {
                for (Segment segment : segments) {
                    if (segment != null && !CollectionUtils.isEmpty(segment.getPassengerSegment())) {
                        for (PassengerSegmentBookingDetails details : segment.getPassengerSegment()) {
                            PassengerSegmentValueBookingDetails passengerSegment = details.getValue();
                            if (!CollectionUtils.isEmpty(passengerSegment.getSsrs())) {
                                for (BookingPassengerSsr ssr : passengerSegment.getSsrs()) {
                                    if (!inBoundSsr.contains(ssr.getSsrCode())) {
                                        inBoundSsr.add(ssr.getSsrCode());
                                    }
                                }
                            }
                        }
                    }
                }

            }
        }

        return getNotTakenSsr(inBoundSsr, topUp6eEOld);
    }

    /**
     * Elements whose SSR code is not held are marked inactive and kept; elements whose code is
     * held are dropped. Elements without an SSR code but with a type are marked inactive, then
     * possibly reactivated by matchSsrCodeWithAll, and always kept. Elements with neither are
     * dropped. The input elements are changed in place.
     */
    private List<TopUp6eElement> getNotTakenSsr(List<String> inBoundSsr, List<TopUp6eElement> topUp6eEOld) {
        List<TopUp6eElement> offerList = new ArrayList<>();
        for (TopUp6eElement element : topUp6eEOld) {
            if (!TextUtils.isEmpty(element.getSsrCode()) && !inBoundSsr.contains(element.getSsrCode())) {
                element.getUpSell().setIsActive(false);
                offerList.add(element);
            } else if (TextUtils.isEmpty(element.getSsrCode()) && !TextUtils.isEmpty(element.getType())) {
                element.getUpSell().setIsActive(false);
                TopUp6eElement topUp6eElementUiModel = matchSsrCodeWithAll(inBoundSsr, element.getType(), element);
                offerList.add(topUp6eElementUiModel);

            }
        }
        return offerList;
    }

    /**
     * Walks the held codes and checks each against the package list for the element's type; the
     * first hit sets the upsell active and returns. An unknown type or an empty code list leaves
     * status at -1, so nothing is changed; a final status of 0 sets it inactive again.
     */
    private TopUp6eElement matchSsrCodeWithAll(List<String> inBoundSsr, String type, TopUp6eElement topUp6eESingle) {

        TopUp6eListingResponse listingResponse = CheckInUtils.getTopUpListing();
        int status = -1;
        for (String ssrCode : inBoundSsr) {
            if (StringUtils.isEqual(type, "sixETiffin")) {
                status = checkCodeAvailability(ssrCode, listingResponse.getMealSsr());
            } else if (StringUtils.isEqual(type, "Excess Baggage")) {
                status = checkCodeAvailability(ssrCode, listingResponse.getBaggageCode());
            } else if (StringUtils.isEqual(type, "6E Bar")) {
                status = checkCodeAvailability(ssrCode, listingResponse.getBarMealSsr());
            }
            if (status == 11) {
                topUp6eESingle.getUpSell().setIsActive(true);
                return topUp6eESingle;
            }
        }

        if (status == 0)
            topUp6eESingle.getUpSell().setIsActive(false);
        return topUp6eESingle;
    }

    /**
     * Returns 11 when the code is in the list and 0 otherwise; matchSsrCodeWithAll treats 11 as
     * found.
     */
    private int checkCodeAvailability(String key, List<String> packageSsr) {
        if (packageSsr.contains(key)) {
            return 11;
        }
        return 0;
    }

    /**
     * False for product classes "S", "B" and "J"; it reads getProductClass, so the first journey,
     * segment and fare must exist.
     */
    public boolean isSeniorCitizenApplicable() {
        String productClass = getProductClass();
        return !StringUtils.isEqual("S", productClass) && !StringUtils.isEqual("B", productClass) && !StringUtils.isEqual("J", productClass);
    }

    /**
     * True when any contact's key equals "I", ignoring case; every contact must have a non-null
     * key.
     */
    public boolean isGstInfoAvailable() {
        if (!CollectionUtils.isEmpty(getContacts())) {
            for (Contact contact : getContacts()) {
                if (contact.getKey().equalsIgnoreCase("I")) {
                    return true;
                }
            }
        }
        return false;
    }

}
