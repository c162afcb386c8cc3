/*
 * Holds one journey of a booking as a Realm-stored object that Gson can also fill from JSON
 * through the @SerializedName keys on its exposed fields. The public getters and setters of stored
 * fields go through the realmGet$/realmSet$ accessors of the proxy interface, which a
 * Realm-managed subclass can override, while the @Ignore fields are plain in-memory state read and
 * written directly. Derived values such as terminals, flight number, completion and the
 * international checks walk the segments list from its first or last element. Equality and hashing
 * rest on the journey key alone, while compareTo orders journeys by the unstored changed date.
 */
package in.solsavia.android.data.local.bookingDetail.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import in.solsavia.android.data.local.booking.model.tripSell.response.JourneyMove;
import in.solsavia.android.data.remote.booking.model.topUps.Prime6ERules;
import in.solsavia.android.data.remote.booking.repo.BookingRequestManager;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.in_solsavia_android_data_local_bookingDetail_model_response_Journey_RealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.joda.time.LocalDateTime;

import util.CheckInUtils;
import utils.CollectionUtils;
import util.DateUtils;
import util.StringResources;
import util.StringUtils;

public class Journey_ extends RealmObject implements Comparable<Journey_>,
        in_solsavia_android_data_local_bookingDetail_model_response_Journey_RealmProxyInterface {
    private String bookingPnr;

    @SerializedName("stops")
    @Expose
    private Integer stops;

    @SerializedName("notForGeneralUser")
    @Expose
    private Boolean notForGeneralUser;

    @SerializedName("flightType")
    @Expose
    private String flightType;


    @SerializedName("journeyKey")
    @Expose
    private String journeyKey;


    @SerializedName("move")
    @Expose
    private JourneyMove move;

    /**
     * Starts as null, and the constructor sets it to null again through the accessor.
     */
    @SerializedName("segments")
    @Expose
    private RealmList<Segment> segments = null;

    @SerializedName("designator")
    @Expose
    private TransportationDesignator designator;

    /**
     * Unlike the three flags below, this one is stored by Realm, so its value survives a reload
     * from the database.
     */
    private boolean isToShowDetails;

    @Ignore
    private boolean isUndoCheckInChecked;

    /**
     * Unstored date text that drives both getChangedDateUi and the ordering in compareTo.
     */
    @Ignore
    private String changedDate;

    @Ignore
    private boolean isChanged;

    private String userLastName;

    private boolean isAllPassengerCheckedIn;

    private boolean addCheckIBaggageEnabled;

    /**
     * This indicates whether journey have checked-in bag or not
     */
    private boolean checkInBagAdded;

    private String userEmail;

    public Journey_() {
        // A managed proxy needs its Realm context injected before any accessor is called, so this
        // must come before the segments assignment below.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Goes through the accessor rather than the field so that a managed proxy's override
        // receives the value.
        realmSet$segments(null);
    }

    public RealmList<Segment> getSegments() {
        return realmGet$segments();
    }

    public void setSegments(RealmList<Segment> segments) {
        realmSet$segments(segments);
    }

    public TransportationDesignator getDesignator() {
        return realmGet$designator();
    }

    public void setDesignator(TransportationDesignator designator) {
        realmSet$designator(designator);
    }

    /**
     * True only when the last segment's arrival time has passed; an empty segment list, a missing
     * last segment or a missing designator all give false.
     */
    public boolean isJourneyCompleted() {
        if (CollectionUtils.isEmpty(getSegments())) {
            return false;
        }

        // getOrNull on the last index yields null rather than throwing, which the null check below
        // relies on.
        Segment segment = CollectionUtils.getOrNull(getSegments(), getSegments().size() - 1);

        if (segment != null && segment.getDesignator() != null) {
            // The arrival text is parsed as a zone-less local date-time and compared with the
            // device's current local time.
            return LocalDateTime.parse(segment.getDesignator().getArrival()).isBefore(LocalDateTime.now());
        }
        return false;
    }

    public boolean isToShowDetails() {
        return realmGet$isToShowDetails();
    }

    public void setToShowDetails(boolean toShowDetails) {
        realmSet$isToShowDetails(toShowDetails);
    }

    public boolean isUndoCheckInChecked() {
        return isUndoCheckInChecked;
    }

    public void setUndoCheckInChecked(boolean undoCheckInChecked) {
        isUndoCheckInChecked = undoCheckInChecked;
    }

    public String getChangedDate() {
        return changedDate;
    }

    public void setChangedDate(final String changedDate) {
        this.changedDate = changedDate;
    }

    /**
     * Formats the changed date, and when that formatted text is empty shows the localized string
     * for key selectNewDate instead; the date is formatted twice, once to test and once to return.
     */
    public String getChangedDateUi() {
        return StringUtils.isEmpty(DateUtils.formatDate(changedDate)) ? StringResources.getString("selectNewDate") : DateUtils.formatDate(changedDate);
    }

    public boolean isChanged() {
        return isChanged;
    }

    public void setChanged(final boolean changed) {
        isChanged = changed;
    }

    /**
     * Two journeys are equal when their journey keys match; no other field takes part.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Journey_)) {
            return false;
        }
        Journey_ otherJourney_ = (Journey_) other;
        return getJourneyKey().equals(otherJourney_.getJourneyKey());
    }

    @Override
    public int hashCode() {
        // An empty key hashes to 0; otherwise the key's own hash is used, so objects that are
        // equal by key always share a hash code.
        return StringUtils.isEmpty(getJourneyKey()) ? 0 : getJourneyKey().hashCode();
    }

    public String getUserLastName() {
        return realmGet$userLastName();
    }

    public void setUserLastName(String userLastName) {
        realmSet$userLastName(userLastName);
    }

    public String getBookingPnr() {
        return realmGet$bookingPnr();
    }

    public void setBookingPnr(String bookingPnr) {
        realmSet$bookingPnr(bookingPnr);
    }

    public Integer getStops() {
        return realmGet$stops();
    }

    public void setStops(Integer stops) {
        realmSet$stops(stops);
    }

    public Boolean getNotForGeneralUser() {
        return realmGet$notForGeneralUser();
    }

    public void setNotForGeneralUser(Boolean notForGeneralUser) {
        realmSet$notForGeneralUser(notForGeneralUser);
    }

    public String getFlightType() {
        // Matching ignores case, so a stored "NONSTOP" or "nonstop" is returned as "Non-Stop", and
        // any other value is returned as stored.
        return realmGet$flightType().equalsIgnoreCase("NonStop") ? "Non-Stop" : realmGet$flightType();
    }

    public void setFlightType(String flightType) {
        realmSet$flightType(flightType);
    }

    public String getJourneyKey() {
        return realmGet$journeyKey();
    }

    public void setJourneyKey(String journeyKey) {
        realmSet$journeyKey(journeyKey);
    }

    public JourneyMove getMove() {
        return realmGet$move();
    }

    public void setMove(JourneyMove move) {
        realmSet$move(move);
    }

    public String getUserEmail() {
        return realmGet$userEmail();
    }

    public void setUserEmail(String userEmail) {
        realmSet$userEmail(userEmail);
    }

    /**
     * Scans segments in order and returns true at the first international one; a null list gives
     * false. The cast is needed because the accessor returns a raw RealmList.
     */
    public boolean isAnySegmentInternational() {
        if (realmGet$segments() != null) {
            for (Segment segment : (RealmList<Segment>) realmGet$segments()) {
                if (segment.getInternational()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Takes the departure terminal of the first segment and formats it with CheckInUtils; with no
     * segments it returns an empty string.
     */
    public String getDepartTerminal() {
        if (!CollectionUtils.isEmpty(getSegments()) && getSegments().first() != null) {
            return CheckInUtils.formatTerminal(getSegments().first().getDepartureTerminal());
        }
        return "";
    }

    /**
     * Mirrors getDepartTerminal but uses the arrival terminal of the last segment.
     */
    public String getArrivalTerminal() {
        if (!CollectionUtils.isEmpty(getSegments()) && getSegments().last() != null) {
            return CheckInUtils.formatTerminal(getSegments().last().getArrivalTerminal());
        }
        return "";

    }

    public boolean isAllPassengerCheckedIn() {
        return realmGet$isAllPassengerCheckedIn();
    }

    public void setAllPassengerCheckedIn(boolean allPassengerCheckedIn) {
        realmSet$isAllPassengerCheckedIn(allPassengerCheckedIn);
    }

    public boolean isAddCheckIBaggageEnabled() {
        return realmGet$addCheckIBaggageEnabled();
    }

    public void setAddCheckIBaggageEnabled(boolean addCheckIBaggageEnabled) {
        realmSet$addCheckIBaggageEnabled(addCheckIBaggageEnabled);
    }

    /**
     * Only the first segment's origin is checked, and BookingRequestManager decides whether that
     * origin counts as India; a missing designator or origin gives false.
     */
    public boolean isOriginIndia() {
        Segment segment = getSegments().get(0);
        if (segment == null) {
            return false;
        }
        return segment.getDesignator() != null && segment.getDesignator().getOrigin() != null && BookingRequestManager.getInstance().isFlightIndia(segment.getDesignator().getOrigin());

    }

    public boolean isCheckInBagAdded() {
        return realmGet$checkInBagAdded();
    }

    public void setCheckInBagAdded(boolean checkInBagAdded) {
        realmSet$checkInBagAdded(checkInBagAdded);
    }

    /**
     * Joins the first segment's carrier code and identifier with a space, so carrier "AB" and
     * identifier "123" give "AB 123"; with no first segment the result stays "N/A".
     */
    public String getFlightNo() {
        String flightNo = "N/A";
        Segment segment = CollectionUtils.getOrNull(getSegments(), 0);
        if (segment != null) {
            TransportationIdentifier transportationIdentifier = segment.getIdentifier();
            flightNo = transportationIdentifier.getCarrierCode() + " " + transportationIdentifier.getIdentifier();
        }

        return flightNo;
    }


    /**
     * Reads the UTC departure time of the first leg of the first segment, returning an empty
     * string when that segment has no legs or its first leg has no leg info.
     */
    public String getFirstLegDepartureUtcTime() {
        if (!CollectionUtils.isEmpty(getSegments().first().getLegs()) && getSegments().first().getLegs().first().getLegInfo() != null) {
            return getSegments().first().getLegs().first().getLegInfo().getDepartureTimeUtc();
        }
        return "";

    }

    /**
     * Counterpart of getFirstLegDepartureUtcTime, reading the UTC arrival time of the last leg of
     * the last segment.
     */
    public String getLastLegArrivalUtcTime() {
        if (!CollectionUtils.isEmpty(getSegments().last().getLegs()) && getSegments().last().getLegs().last().getLegInfo() != null) {
            return getSegments().last().getLegs().last().getLegInfo().getArrivalTimeUtc();
        }
        return "";

    }

    /**
     * Delegates to the Prime6ERules singleton, fetched with a null argument, passing this whole
     * journey.
     */
    public boolean isInternational() {
        return Prime6ERules.getInstance(null).isInternational(this);
    }

    /**
     * Defaults to open: with an empty key, an empty list or no entry whose key matches, the result
     * is true. For a matching entry flagged as not opened, the result is false.
     */
    public boolean isOpenJourneyForCheckedIn(RealmList<IndigoCheckinJourneys> realmList) {
        boolean isJourneyOpenForCheckIn = true;
        if (!StringUtils.isEmpty(realmGet$journeyKey()) && !CollectionUtils.isEmpty(realmList)) {
            for (IndigoCheckinJourneys indigoCheckinJourneys : realmList) {
                if (StringUtils.isEqual(indigoCheckinJourneys.getJourneyKey(), realmGet$journeyKey())) {
                    // Takes the negation of the matching entry's not-opened value.
                    isJourneyOpenForCheckIn = !indigoCheckinJourneys.isJourneyNotOpenedForCheckedIn();
                    // Only the first entry with a matching key counts; later duplicates are never
                    // read.
                    break;
                }
            }
        }
        return isJourneyOpenForCheckIn;
    }

    /**
     * Stored fields are read through their accessors and unstored fields are read directly, the
     * same split the getters use.
     */
    @Override
    public String toString() {
        return "Journey_{" +
                "bookingPnr='" + realmGet$bookingPnr() + '\'' +
                ", stops=" + realmGet$stops() +
                ", notForGeneralUser=" + realmGet$notForGeneralUser() +
                ", flightType='" + realmGet$flightType() + '\'' +
                ", journeyKey='" + realmGet$journeyKey() + '\'' +
                ", move=" + realmGet$move() +
                ", segments=" + realmGet$segments() +
                ", designator=" + realmGet$designator() +
                ", isToShowDetails=" + realmGet$isToShowDetails() +
                ", isUndoCheckInChecked=" + isUndoCheckInChecked +
                ", changedDate='" + changedDate + '\'' +
                ", isChanged=" + isChanged +
                ", userLastName='" + realmGet$userLastName() + '\'' +
                ", isAllPassengerCheckedIn=" + realmGet$isAllPassengerCheckedIn() +
                ", addCheckIBaggageEnabled=" + realmGet$addCheckIBaggageEnabled() +
                ", checkInBagAdded=" + realmGet$checkInBagAdded() +
                ", userEmail='" + realmGet$userEmail() + '\'' +
                '}';
    }

    /**
     * Two null dates compare as equal; otherwise both date strings are parsed by DateUtils and the
     * parsed values are compared, so sorting puts earlier changed dates first.
     */
    @Override
    public int compareTo(Journey_ journey_) {
        if (getChangedDate() == null && journey_.getChangedDate() == null) {
            return 0;
        }

        return DateUtils.parseDate(getChangedDate()).compareTo(DateUtils.parseDate(journey_.getChangedDate()));
    }

    /**
     * The realmGet$ methods from here on implement the proxy interface by returning the plain
     * fields; on a managed object Realm's subclass overrides them to read from the database.
     */
    @Override
    public boolean realmGet$addCheckIBaggageEnabled() {
        return addCheckIBaggageEnabled;
    }

    @Override
    public String realmGet$bookingPnr() {
        return bookingPnr;
    }

    @Override
    public boolean realmGet$checkInBagAdded() {
        return checkInBagAdded;
    }

    @Override
    public TransportationDesignator realmGet$designator() {
        return designator;
    }

    @Override
    public String realmGet$flightType() {
        return flightType;
    }

    @Override
    public boolean realmGet$isAllPassengerCheckedIn() {
        return isAllPassengerCheckedIn;
    }

    @Override
    public boolean realmGet$isToShowDetails() {
        return isToShowDetails;
    }

    @Override
    public String realmGet$journeyKey() {
        return journeyKey;
    }

    @Override
    public JourneyMove realmGet$move() {
        return move;
    }

    @Override
    public Boolean realmGet$notForGeneralUser() {
        return notForGeneralUser;
    }

    /**
     * Returns a raw RealmList as the interface declares, which is why callers such as
     * isAnySegmentInternational cast the result.
     */
    @Override
    public RealmList realmGet$segments() {
        return segments;
    }

    @Override
    public Integer realmGet$stops() {
        return stops;
    }

    @Override
    public String realmGet$userEmail() {
        return userEmail;
    }

    @Override
    public String realmGet$userLastName() {
        return userLastName;
    }

    /**
     * The realmSet$ methods from here on assign the plain fields and, like the getters, can be
     * overridden by a managed proxy to write to the database.
     */
    @Override
    public void realmSet$addCheckIBaggageEnabled(boolean addCheckIBaggageEnabled) {
        this.addCheckIBaggageEnabled = addCheckIBaggageEnabled;
    }

    @Override
    public void realmSet$bookingPnr(String bookingPnr) {
        this.bookingPnr = bookingPnr;
    }

    @Override
    public void realmSet$checkInBagAdded(boolean checkInBagAdded) {
        this.checkInBagAdded = checkInBagAdded;
    }

    @Override
    public void realmSet$designator(TransportationDesignator designator) {
        this.designator = designator;
    }

    @Override
    public void realmSet$flightType(String flightType) {
        this.flightType = flightType;
    }

    @Override
    public void realmSet$isAllPassengerCheckedIn(boolean isAllPassengerCheckedIn) {
        this.isAllPassengerCheckedIn = isAllPassengerCheckedIn;
    }

    @Override
    public void realmSet$isToShowDetails(boolean isToShowDetails) {
        this.isToShowDetails = isToShowDetails;
    }

    @Override
    public void realmSet$journeyKey(String journeyKey) {
        this.journeyKey = journeyKey;
    }

    @Override
    public void realmSet$move(JourneyMove move) {
        this.move = move;
    }

    @Override
    public void realmSet$notForGeneralUser(Boolean notForGeneralUser) {
        this.notForGeneralUser = notForGeneralUser;
    }

    /**
     * Takes a raw RealmList as the interface declares; setSegments passes its typed list straight
     * through.
     */
    @Override
    public void realmSet$segments(RealmList segments) {
        this.segments = segments;
    }

    @Override
    public void realmSet$stops(Integer stops) {
        this.stops = stops;
    }

    @Override
    public void realmSet$userEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    @Override
    public void realmSet$userLastName(String userLastName) {
        this.userLastName = userLastName;
    }
}
