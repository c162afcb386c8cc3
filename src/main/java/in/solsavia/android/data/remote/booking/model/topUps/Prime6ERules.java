/*
 * Applies fare, route and baggage rules to one loaded booking. It walks journeys, then segments,
 * then fares and per-passenger SSR codes to answer questions such as which special-fare code
 * applies, whether the itinerary is round trip, multi-city or connecting, and whether seat
 * navigation or travel assistance should be offered. One shared instance holds the booking passed
 * to the most recent getInstance call, so every query reads that booking until the next call
 * replaces it. Baggage lookups parse a baggage-info JSON, choose a category by domestic,
 * special-fare and station rules, and then overwrite that category's check-in weight with the
 * allowance found in the booking. The instance also carries check-in listing, check-in passenger
 * and declaration data through plain setters and getters.
 */
package in.solsavia.android.data.remote.booking.model.topUps;

import util.AppConfig;

import utils.AssetFileReader;
import util.CheckInUtils;
import utils.CollectionUtils;
import util.DateUtils;
import utils.JsonUtils;
import util.StringUtils;

import android.text.TextUtils;

import checkin.CheckInListingViewModel;

import in.solsavia.android.App;
import in.solsavia.android.data.local.boarding.model.checkIn.CheckInPassengerModel;
import in.solsavia.android.data.local.bookingDetail.BaggageInfoModel;
import in.solsavia.android.data.local.bookingDetail.model.response.Booking;
import in.solsavia.android.data.local.bookingDetail.model.response.BookingPassengerSsr;
import in.solsavia.android.data.local.bookingDetail.model.response.Fare;
import in.solsavia.android.data.local.bookingDetail.model.response.Journey_;
import in.solsavia.android.data.local.bookingDetail.model.response.Passenger;
import in.solsavia.android.data.local.bookingDetail.model.response.PassengerSegmentBookingDetails;
import in.solsavia.android.data.local.bookingDetail.model.response.Segment;
import in.solsavia.android.data.local.bookingDetail.model.response.TransportationDesignator;
import in.solsavia.android.data.local.ssr.SsrFilter;
import in.solsavia.android.data.remote.booking.repo.BookingRequestManager;

import io.realm.RealmList;

import java.util.List;

import declaration.PassengerDeclarationModel;

public class Prime6ERules {
    /**
     * Created lazily and never reset, so the values held by the setters below persist across
     * getInstance calls made for other bookings.
     */
    private static Prime6ERules prime6ERules;
    /**
     * Replaced on every getInstance call and may be null; most queries then return false or null,
     * but checkFor90DayDifference and checkDurationAndInternational still need a non-empty journey
     * list once it is set.
     */
    private Booking booking;
    /**
     * Only stored and returned here; no rule in this class reads it.
     */
    private List<CheckInListingViewModel> checkInListingViewModelList;
    private CheckInPassengerModel checkInPassengerModel;
    private List<PassengerDeclarationModel> passengerDeclarationList;

    /**
     * Private so that callers must go through getInstance and share the single object.
     */
    private Prime6ERules() {
    }


    /**
     * The lock covers creation and the booking assignment only. Two callers that pass different
     * bookings still share one object, and each sees whichever booking was assigned last. Passing
     * null clears the booking.
     */
    public static synchronized Prime6ERules getInstance(Booking booking) {
        if (prime6ERules == null) {
            prime6ERules = new Prime6ERules();
        }
        prime6ERules.booking = booking;
        return prime6ERules;
    }

    /**
     * Matches the code against a fixed set that depends on the flag. The domestic set has DFN and
     * FMLY, which the international set lacks, and the international set has INFT. Example: "FMLY"
     * gives true with isDomestic true and false with isDomestic false.
     */
    private boolean isSpecialFare(String ssrCode, boolean isDomestic) {
        if (isDomestic) {
            return StringUtils.isEqual("DFNS", ssrCode)
                    || StringUtils.isEqual("DFN", ssrCode)
                    || StringUtils.isEqual("UMNR", ssrCode)
                    || StringUtils.isEqual("STUD", ssrCode)
                    || StringUtils.isEqual("FMLY", ssrCode)
                    || StringUtils.isEqual("SRCT", ssrCode)
                    || StringUtils.isEqual("SRC", ssrCode)
                    || StringUtils.isEqual("PC10M", ssrCode)
                    || StringUtils.isEqual("NSDR", ssrCode);
        } else {
            return StringUtils.isEqual("DFNS", ssrCode)
                    || StringUtils.isEqual("UMNR", ssrCode)
                    || StringUtils.isEqual("STUD", ssrCode)
                    || StringUtils.isEqual("INFT", ssrCode)
                    || StringUtils.isEqual("SRCT", ssrCode)
                    || StringUtils.isEqual("SRC", ssrCode)
                    || StringUtils.isEqual("SRC", ssrCode)
                    || StringUtils.isEqual("PC10M", ssrCode)
                    || StringUtils.isEqual("NSDR", ssrCode);
        }
    }

    /**
     * getAppliedSpecialFare() uses the international set, so this returns true unless the first
     * special code found is UMNR. It also returns true when no special code is found, because null
     * does not equal "UMNR".
     */
    private boolean isSpecialFareOtherThanUMNR() {
        /*this check if we not got UMNR*/
        return !StringUtils.isEqual("UMNR", getAppliedSpecialFare());
    }

    /**
     * Returns true when the first special code found (international set) is SRCT or SRC. It
     * returns false when another code comes first or when none is found.
     */
    public boolean isSpecialFareOtherThanSRCT() {
        String appliedSpecialFare = getAppliedSpecialFare();
        return StringUtils.isEqual("SRCT", appliedSpecialFare)
                || StringUtils.isEqual("SRC", appliedSpecialFare);
    }

    /**
     * Returns true on the first SSR coded "IFNR" on any passenger, segment or journey. The nested
     * loops dereference journeys, segment lists, passenger details and SSR lists without null
     * checks, so all of them must be present.
     */
    public boolean isFreeCancellationApplied() {
        if (booking != null) {
            for (Journey_ journey_ : booking.getJourneys()) {
                for (Segment passengerSegment : journey_.getSegments()) {
                    for (PassengerSegmentBookingDetails value : passengerSegment.getPassengerSegment()) {
                        for (BookingPassengerSsr bookingPassengerSsr : value.getValue().getSsrs()) {
                            if (StringUtils.isEqual(bookingPassengerSsr.getSsrCode(),
                                    "IFNR"
                            )) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Same traversal and non-null requirements as isFreeCancellationApplied, but it matches the
     * caller's code. The first hit anywhere in the booking gives true.
     */
    public boolean isLostBaggageApplied(String ssrCode) {
        if (booking != null) {
            for (Journey_ journey_ : booking.getJourneys()) {
                for (Segment passengerSegment : journey_.getSegments()) {
                    for (PassengerSegmentBookingDetails value : passengerSegment.getPassengerSegment()) {
                        for (BookingPassengerSsr bookingPassengerSsr : value.getValue().getSsrs()) {
                            if (StringUtils.isEqual(bookingPassengerSsr.getSsrCode(),
                                    ssrCode
                            )) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }


    /**
     * Matches product class "J" only, which checkSelectedFareType labels "Flexi". A null fare
     * gives false.
     */
    private boolean checkFareType(Fare fare) {
        if (fare != null && StringUtils.isEqual(fare.getProductClass(), "J")) {
            return true;
        }
        return false;
    }


    /**
     * Matches product class "B" only, which checkSelectedFareType labels "Lite".
     */
    private boolean checkLiteFare(Fare fare) {
        if (fare != null && StringUtils.isEqual(fare.getProductClass(), "B")) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only these seven product classes. getAppliedFareType and getAppliedProductClass skip
     * any fare with another class, or with a null class, and move on to the next fare.
     */
    private boolean checkAnyFareType(Fare fare) {
        if (fare != null && (StringUtils.isEqual(fare.getProductClass(), "A") ||
                StringUtils.isEqual(fare.getProductClass(), "R") ||
                StringUtils.isEqual(fare.getProductClass(), "N") ||
                StringUtils.isEqual(fare.getProductClass(), "S") ||
                StringUtils.isEqual(fare.getProductClass(), "J") ||
                StringUtils.isEqual(fare.getProductClass(), "O") ||
                StringUtils.isEqual(fare.getProductClass(), "B"))) {
            return true;
        }
        return false;
    }

    /**
     * Returns true when any segment of this journey has a class "J" fare. Null segments and
     * segments with no fares are skipped, but the journey's own segment list must not be null.
     */
    private boolean isFlaxFareApplied(Journey_ journey_) {
        for (Segment segment : journey_.getSegments()) {
            if (segment != null && !CollectionUtils.isEmpty(segment.getFares())) {
                for (Fare fare : segment.getFares()) {
                    if (checkFareType(fare)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Same as isFlaxFareApplied, but only the segment whose key equals segmentKey is examined;
     * fares on other segments are ignored.
     */
    private boolean isFlaxFareAppliedInSegment(Journey_ journey_, String segmentKey) {
        for (Segment segment : journey_.getSegments()) {
            if (segment != null && !CollectionUtils.isEmpty(segment.getFares()) && StringUtils.isEqual(segment.getSegmentKey(), segmentKey)) {
                for (Fare fare : segment.getFares()) {
                    if (checkFareType(fare)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns true when any segment of the journey has a fare with product class "O".
     */
    private boolean isLTCFareApplied(Journey_ journey_) {
        for (Segment segment : journey_.getSegments()) {
            if (segment != null && !CollectionUtils.isEmpty(segment.getFares())) {
                for (Fare fare : segment.getFares()) {
                    if (fare != null
                            && StringUtils.isEqual(fare.getProductClass(), "O")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns true when any segment of the journey has a class "B" fare. Null segments and empty
     * fare lists are skipped.
     */
    public boolean isLiteFareApplied(Journey_ journey_) {
        for (Segment segment : journey_.getSegments()) {
            if (segment != null && !CollectionUtils.isEmpty(segment.getFares())) {
                for (Fare fare : segment.getFares()) {
                    if (checkLiteFare(fare)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public String getAppliedSpecialFare() {
        // Passes false, so the international code set is used: DFN and FMLY never match through
        // this overload, while INFT can.
        return getAppliedSpecialFare(false);
    }

    /**
     * Walks the booking in order (journey, segment, passenger, SSR) and returns the first code in
     * the chosen set. If passengers hold different special codes, the earliest in that order wins.
     * Returns null for a null booking, no journeys or no match.
     */
    public String getAppliedSpecialFare(boolean isDomestic) {
        if (booking != null && !CollectionUtils.isEmpty(booking.getJourneys())) {
            for (Journey_ journey_ : booking.getJourneys()) {//Check for every segment
                if (journey_ != null && !CollectionUtils.isEmpty(journey_.getSegments())) {
                    for (Segment segment : journey_.getSegments()) {
                        if (segment != null && !CollectionUtils.isEmpty(segment.getPassengerSegment())) {
                            // Segments with no passenger entries are filtered out first because
                            // isSpecialFareInSegment iterates that list without checking it.
                            String isSpecialFareInSegment = isSpecialFareInSegment(segment, isDomestic);
                            if (!StringUtils.isEmpty(isSpecialFareInSegment)) {
                                return isSpecialFareInSegment;
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns the first special-fare SSR code among this segment's passengers. Entries with no
     * value, an empty SSR list or a null SSR are skipped, and null is returned when nothing
     * matches.
     */
    private String isSpecialFareInSegment(Segment segment, boolean isDomestic) {
        for (PassengerSegmentBookingDetails passengerSegmentBookingDetails : segment.getPassengerSegment()) {
            if (passengerSegmentBookingDetails.getValue() != null && !CollectionUtils.isEmpty(passengerSegmentBookingDetails.getValue().getSsrs())) {
                for (BookingPassengerSsr ssr : passengerSegmentBookingDetails.getValue().getSsrs()) {
                    if (ssr != null) {
                        String code = ssr.getSsrCode();
                        if (isSpecialFare(code, isDomestic)) {
                            return code;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Fewer than two journeys gives false and more than two gives true. With exactly two, it gives
     * true unless the second journey exactly reverses the first. Example: DEL→BOM then BOM→DEL
     * gives false; DEL→BOM then BOM→BLR gives true because DEL differs from BLR.
     */
    public boolean isMultiCity() {
        if ((booking != null && !CollectionUtils.isEmpty(booking.getJourneys()))) {
            if (booking.getJourneys().size() < 2) {
                return false;
            } else if (booking.getJourneys().size() > 2) {
                return true;
            } else if (booking.getJourneys().size() == 2) {
                try {
                    Journey_ journey_ORIGIN = booking.getJourneys().get(0);
                    Journey_ journey_DESTINATION = booking.getJourneys().get(1);

                    if (checkNullForJourneyDesignator(journey_ORIGIN, journey_DESTINATION)) {
                        String JOURNEY_ORIGIN = journey_ORIGIN.getDesignator().getOrigin();
                        String JOURNEY_DESTINATION = journey_ORIGIN.getDesignator().getDestination();
                        String JOURNEY_ORIGIN_NEXT = journey_DESTINATION.getDesignator().getOrigin();
                        String JOURNEY_DESTINATION_NEXT = journey_DESTINATION.getDesignator().getDestination();
                        // Both ends must mirror. A mismatch at either the outer pair or the inner
                        // pair makes the itinerary multi-city.
                        return !StringUtils.isEqual(JOURNEY_ORIGIN, JOURNEY_DESTINATION_NEXT) || !StringUtils.isEqual(JOURNEY_DESTINATION, JOURNEY_ORIGIN_NEXT);
                    }
                } catch (Exception e) {

                }
            }
        }
        return false;
    }

    /**
     * Guards the designator reads in isMultiCity and isRoundTrip. A missing designator on either
     * journey makes both methods return false.
     */
    private boolean checkNullForJourneyDesignator(Journey_ journey1, Journey_ journey2) {
        return journey1 != null
                && journey2 != null && journey1.getDesignator() != null && journey2.getDesignator() != null;
    }

    /**
     * The limit depends on the booking. If no journey is international, the span must be under 15
     * days. For an international booking that CheckInUtils reports as extended validity, or as
     * having such a fare, it must be under 180. Any other international booking must be under 90.
     * Example: 89 days gives true and 90 gives false. Either date being empty gives false.
     */
    private boolean checkFor180DayDifference(String journeyFirstDate, String journeyLastDate) {
        if (!StringUtils.isEmpty(journeyFirstDate) && !StringUtils.isEmpty(journeyLastDate)) {
            // getInstance(booking) assigns the same booking back to the shared instance, so the
            // check reads this booking.
            if (!getInstance(booking).isAnyFlightInternational()) {
                return DateUtils.daysBetween(journeyFirstDate, journeyLastDate) < 15;
            } else if (CheckInUtils.isExtendedValidityBooking(booking) || CheckInUtils.hasExtendedValidityFare(booking)) {
                return DateUtils.daysBetween(journeyFirstDate, journeyLastDate) < 180;
            } else {
                if (getInstance(booking).isAnyFlightInternational()) {
                    return DateUtils.daysBetween(journeyFirstDate, journeyLastDate) < 90;
                }
                return DateUtils.daysBetween(journeyFirstDate, journeyLastDate) <= 90;
            }
        }
        return false;
    }

    /**
     * Measures from the first journey's departure to the last journey's arrival and requires
     * strictly fewer days than the limit. Example: a 30-day span with days=90 gives true. The
     * journey list must be non-empty and both designators present, or the reads below throw.
     */
    public boolean checkFor90DayDifference(int days) {
        if (booking == null) {
            return false;
        }
        Journey_ journeyFirst = booking.getJourneys().get(0);
        Journey_ journeyLast = booking.getJourneys().get(booking.getJourneys().size() - 1);

        String journeyFirstDate = journeyFirst.getDesignator().getDeparture();
        String journeyLastDate = journeyLast.getDesignator().getArrival();

        if (!StringUtils.isEmpty(journeyFirstDate) && !StringUtils.isEmpty(journeyLastDate)) {
            return DateUtils.daysBetween(journeyFirstDate, journeyLastDate) < days;
        }
        return false;
    }

    /**
     * Returns true when getAppliedSpecialFare finds no code, that is when the result is null or
     * empty.
     */
    private boolean isAnySpecialFare() {
        return StringUtils.isEmpty(getAppliedSpecialFare());
    }

    /**
     * Takes the span from the first journey's departure to the last journey's arrival and applies
     * the thresholds in checkFor180DayDifference. A null first or last journey, or a missing
     * designator, gives false. The journey list must be non-empty, because get(0) runs before any
     * check.
     */
    private boolean checkDurationAndInternational() {
        if (booking == null) {
            return false;
        }
        Journey_ journeyFirst = booking.getJourneys().get(0);
        Journey_ journeyLast = booking.getJourneys().get(booking.getJourneys().size() - 1);

        if (journeyFirst != null && journeyLast != null) {
            if (journeyFirst.getDesignator() == null || journeyLast.getDesignator() == null) {
                return false;
            }

            String departureDate = journeyFirst.getDesignator().getDeparture();
            String arrivalDate = journeyLast.getDesignator().getArrival();
            return checkFor180DayDifference(departureDate, arrivalDate);
        } else {
            return false;
        }
    }

    /**
     * Returns the label of the first fare whose class is in the accepted set, searching segments
     * in order. Example: fares of class "Z" then "R" skip Z and give "Saver" for R. Returns null
     * when no fare qualifies.
     */
    public String getAppliedFareType(Journey_ journey_) {
        for (Segment segment : journey_.getSegments()) {
            if (segment != null && !CollectionUtils.isEmpty(segment.getFares())) {
                for (Fare fare : segment.getFares()) {
                    if (checkAnyFareType(fare)) {
                        return checkSelectedFareType(fare);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Same search as getAppliedFareType, but returns the raw product class letter instead of the
     * label.
     */
    public String getAppliedProductClass(Journey_ journey_) {
        for (Segment segment : journey_.getSegments()) {
            if (segment != null && !CollectionUtils.isEmpty(segment.getFares())) {
                for (Fare fare : segment.getFares()) {
                    if (checkAnyFareType(fare)) {
                        return fare.getProductClass();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Classes "J", "B" and "O" get their own labels, and every other class falls to "Saver". Both
     * callers pass only fares that checkAnyFareType accepted, so "Saver" stands for A, R, N or S
     * there.
     */
    private String checkSelectedFareType(Fare fare) {
        if (fare == null) {
            return null;
        }
        if (StringUtils.isEqual(fare.getProductClass(), "J")) {
            return "Flexi";
        } else if (StringUtils.isEqual(fare.getProductClass(), "B")) {
            return "Lite";
        } else if (StringUtils.isEqual(fare.getProductClass(), "O")) {
            return "Super6E";
        } else {
            return "Saver";
        }

    }

    public boolean hasAnyPartnerFlight() {
        //Check whether any segment is operated by a carrier other than 6E
        if (booking != null && !CollectionUtils.isEmpty(booking.getJourneys())) {
            for (Journey_ journey_ : booking.getJourneys()) {
                for (Segment segment : journey_.getSegments()) {
                    if (segment != null && segment.getExternalIdentifier() != null
                            && !StringUtils.isEqual(segment.getExternalIdentifier().getCarrierCode(), "6E")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns true as soon as any journey has a class "J" fare. Journeys with no segments are
     * skipped, but journey entries themselves must be non-null.
     */
    public boolean isAnyFlaxiFare() {
        //To check any fare is Flaxi or not
        if (booking != null && !CollectionUtils.isEmpty(booking.getJourneys())) {
            for (Journey_ journey_ : booking.getJourneys()) {
                if (!CollectionUtils.isEmpty(journey_.getSegments())) {
                    if (isFlaxFareApplied(journey_)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns true as soon as any journey has a class "B" fare. The same null rules apply as in
     * isAnyFlaxiFare.
     */
    public boolean isAnyLiteFare() {
        //To check any fare is Lite or not
        if (booking != null && !CollectionUtils.isEmpty(booking.getJourneys())) {
            for (Journey_ journey_ : booking.getJourneys()) {
                if (!CollectionUtils.isEmpty(journey_.getSegments())) {
                    if (isLiteFareApplied(journey_)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public boolean isRoundTrip() {
        //Check that there are two journeys and the second one ends where the first one starts
        if (booking == null) {
            return false;
        }
        if (booking.getJourneys().size() == 2) {
            try {
                Journey_ journey_ORIGIN = booking.getJourneys().get(0);
                Journey_ journey_DESTINATION = booking.getJourneys().get(1);
                if (checkNullForJourneyDesignator(journey_ORIGIN, journey_DESTINATION)) {
                    String JOURNEY_ORIGIN = journey_ORIGIN.getDesignator().getOrigin();
                    String JOURNEY_DESTINATION_NEXT = journey_DESTINATION.getDesignator().getDestination();
                    return StringUtils.isEqual(JOURNEY_ORIGIN, JOURNEY_DESTINATION_NEXT);
                }
            } catch (Exception e) {

            }
        }
        return false;
    }

    /**
     * Returns true when at least one journey has two or more segments. Null journeys and journeys
     * without segments are ignored.
     */
    public boolean isConnecting() {
        if (booking != null && !CollectionUtils.isEmpty(booking.getJourneys())) {
            for (Journey_ journey_ : booking.getJourneys()) {
                if (journey_ == null || CollectionUtils.isEmpty(journey_.getSegments())) {
                    continue;
                }
                if (journey_.getSegments().size() > 1) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns false as soon as one journey has exactly one segment. Otherwise it returns true,
     * including for a null booking, an empty journey list, or journeys that are all null or
     * segment-less. Example: journeys with 2 and 1 segments give false.
     */
    public boolean isAllConnecting() {
        if (booking != null && !CollectionUtils.isEmpty(booking.getJourneys())) {
            for (Journey_ journey_ : booking.getJourneys()) {
                if (journey_ == null || CollectionUtils.isEmpty(journey_.getSegments())) {
                    continue;
                }
                if (journey_.getSegments().size() == 1) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Runs the same check as isLTCFareJourney: true when any journey has a class "O" fare.
     */
    public boolean isAnySuper6EFare() {
        if (booking != null && !CollectionUtils.isEmpty(booking.getJourneys())) {
            for (Journey_ journey_ : booking.getJourneys()) {
                if (!CollectionUtils.isEmpty(journey_.getSegments())) {
                    if (isLTCFareApplied(journey_)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns true when any non-empty journey has a class "O" fare. Journey entries must be
     * non-null.
     */
    public boolean isLTCFareJourney() {
        if (booking != null && !CollectionUtils.isEmpty(booking.getJourneys())) {
            for (Journey_ journey_ : booking.getJourneys()) {
                if (!CollectionUtils.isEmpty(journey_.getSegments())) {
                    if (isLTCFareApplied(journey_)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Looks through every journey for the segment with this key and returns true if that segment
     * has a class "J" fare.
     */
    public boolean isFlaxiFareJourney(String segmentKey) {
        if (booking != null && !CollectionUtils.isEmpty(booking.getJourneys())) {
            for (Journey_ journey_ : booking.getJourneys()) {
                if (!CollectionUtils.isEmpty(journey_.getSegments())) {
                    if (isFlaxFareAppliedInSegment(journey_, segmentKey)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns true when any journey has at least one segment flagged international.
     */
    public boolean isAnyFlightInternational() {
        if (booking != null && !CollectionUtils.isEmpty(booking.getJourneys())) {
            for (Journey_ journey_ : booking.getJourneys()) {
                if (isInternational(journey_)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns true when any journey has no international segment. A null journey or one without
     * segments also counts, because isInternational returns false for it.
     */
    public boolean isAnyFlightDomestic() {
        if (booking != null && !CollectionUtils.isEmpty(booking.getJourneys())) {
            for (Journey_ journey_ : booking.getJourneys()) {
                if (!isInternational(journey_)) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isSegmentInternational(Segment segment) {
        return segment != null && segment.getInternational();
    }

    /**
     * A null journey or an empty segment list counts as not international. Otherwise one
     * international segment is enough.
     */
    public boolean isInternational(Journey_ journey_) {
        if (journey_ == null || CollectionUtils.isEmpty(journey_.getSegments())) {
            return false;
        }
        for (Segment segment : journey_.getSegments()) {
            if (segment != null && segment.getInternational()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the journey's first segment decides. Its origin code is checked by
     * BookingRequestManager.isFlightIndia, and that first segment must be non-null when the list
     * is not empty.
     */
    public boolean isOriginIndia(Journey_ journey_) {
        if (!CollectionUtils.isEmpty(journey_.getSegments())) {
            Segment segment = journey_.getSegments().get(0);
            if (segment.getDesignator() != null && segment.getDesignator().getOrigin() != null) {
                return BookingRequestManager.getInstance().isFlightIndia(segment.getDesignator().getOrigin());
            }
        }
        return false;
    }

    /**
     * Uses the first segment of the first journey only; later journeys do not affect the result.
     */
    public boolean isOriginIndia(RealmList<Journey_> journy_List) {
        if (!CollectionUtils.isEmpty(journy_List)) {
            if (!CollectionUtils.isEmpty(journy_List.get(0).getSegments())) {
                Segment segment = journy_List.get(0).getSegments().get(0);
                if (segment.getDesignator() != null && segment.getDesignator().getOrigin() != null) {
                    return BookingRequestManager.getInstance().isFlightIndia(segment.getDesignator().getOrigin());
                }
            }
        }
        return false;
    }

    /**
     * The result comes solely from isSpecialFareOtherThanUMNR: true unless the first special code
     * found is UMNR.
     */
    public boolean is6EPrimeApplicable(int time) {
        return isSpecialFareOtherThanUMNR();
    }

    public boolean is6EFlexiApplicable(int time) {
        // Every condition must hold: not multi-city, no connecting journey, no special-fare code
        // (isAnySpecialFare true), no class "J" fare, and time of at least 24. Example: time 23
        // gives false whatever the booking.
        return !isMultiCity() && !isConnecting() && isAnySpecialFare() && !isAnyFlaxiFare() && time >= 24;
    }

    public boolean isNavigateToSeat() {
        // Returns false when SsrFilter reports a UMNR service in the booking segments or
        // CheckInUtils reports an extended-validity booking.
        return !(SsrFilter.isServiceTakenInBookingSegment(booking, "UMNR") || CheckInUtils.isExtendedValidityBooking(booking));
    }

    /**
     * The rules run in order, and the first three apply only when the first journey does not start
     * in India. A single-journey booking is rejected unless AppConfig enables inbound assistance.
     * A multi-city itinerary is rejected. A round trip that spans 90 days or more is rejected. The
     * remaining bookings then go through the day-span thresholds.
     */
    public boolean isShowTravelAssistance() {
        if (booking != null && !CollectionUtils.isEmpty(booking.getJourneys())) {
            if (!isOriginIndia(booking.getJourneys())) {
                // The negation is false only when inbound assistance is disabled and there is
                // exactly one journey. Bookings with two or more journeys always pass this gate.
                if (!(AppConfig.getConfig().isInboundTravelAssistance() || booking.getJourneys().size() != 1)) {
                    return false;
                }
            }

            if (!isOriginIndia(booking.getJourneys())) {
                if (isMultiCity()) {
                    return false;
                }
            }

            if (!isOriginIndia(booking.getJourneys())) {
                if (isRoundTrip()) {
                    if (!checkFor90DayDifference(90)) {
                        return false;
                    }
                }
            }

            // A single journey is measured by its own designator dates. Two or more journeys are
            // measured from the first departure to the last arrival.
            if (booking.getJourneys().size() == 1) {
                Journey_ journey = booking.getJourneys().get(0);
                if (journey != null && journey.getDesignator() != null) {
                    // Passes the journey's arrival as the first date and its departure as the
                    // second, into the thresholds of checkFor180DayDifference.
                    return checkFor180DayDifference(journey.getDesignator().getArrival(), journey.getDesignator().getDeparture());
                } else {
                    return false;
                }
            } else {
                return checkDurationAndInternational();
            }
        }
        return false;
    }

    /**
     * Changes the category's check-in weight in place. When the flag is true, it uses the
     * journey's international allowance if that is positive and otherwise keeps the current
     * weight. When the flag is false, it writes the domestic allowance, which is 0 if none is
     * found. Example: flag true with an international allowance of 0 keeps the weight of 15.
     */
    private void setUpdatedWeight(BaggageInfoModel.Category category, Journey_ journey_, boolean isEligibleForSpecial) {
        if (category != null && category.getCheckIn() != null) {
            category.getCheckIn().setWeight(isEligibleForSpecial
                    ? (getBaggageAllowedInternational(journey_) > 0) ? getBaggageAllowedInternational(journey_) : category.getCheckIn().getWeight()
                    : getBaggageAllowedDomestic(journey_));
        }
    }

    /**
     * Reads the baggage allowance of the first passenger on the first international segment that
     * has passenger details, then stops. Later passengers and segments are not consulted. Returns
     * 0 when nothing is found.
     */
    private Integer getBaggageAllowedInternational(Journey_ journey_) {
        Integer baggageAllowed = 0;
        if (journey_ != null && !CollectionUtils.isEmpty(journey_.getSegments())) {
            for (Segment segment : journey_.getSegments()) {
                if (segment != null) {
                    if (segment.getInternational()) {
                        PassengerSegmentBookingDetails passengerSegment = CollectionUtils.getOrNull(segment.getPassengerSegment(), 0);//NULL HANDLE
                        if (passengerSegment != null && passengerSegment.getValue() != null) {
                            baggageAllowed = CollectionUtils.toInt(passengerSegment.getValue().getBaggageAllowanceWeight());
                            break;
                        }
                    }
                }
            }
        }
        return baggageAllowed;
    }

    /**
     * Mirrors getBaggageAllowedInternational for segments not flagged international. It returns
     * the first domestic passenger allowance, or 0.
     */
    private Integer getBaggageAllowedDomestic(Journey_ journey_) {
        Integer baggageAllowed = 0;
        if (journey_ != null && !CollectionUtils.isEmpty(journey_.getSegments())) {
            for (Segment segment : journey_.getSegments()) {
                if (segment != null) {
                    if (!segment.getInternational()) {
                        PassengerSegmentBookingDetails passengerSegment = CollectionUtils.getOrNull(segment.getPassengerSegment(), 0);//NULL HANDLE
                        if (passengerSegment != null && passengerSegment.getValue() != null) {
                            baggageAllowed = CollectionUtils.toInt(passengerSegment.getValue().getBaggageAllowanceWeight());
                            break;
                        }
                    }
                }
            }
        }
        return baggageAllowed;
    }

    /**
     * Returns true when any non-null passenger has type code "CHD". A null or empty list gives
     * false.
     */
    public boolean hasChildInList(List<Passenger> passengerList) {
        if (CollectionUtils.isEmpty(passengerList)) {
            return false;
        }
        for (Passenger passenger : passengerList) {
            if (passenger != null && passenger.getValue() != null) {
                if (StringUtils.isEqual(passenger.getValue().getPassengerTypeCode(), "CHD")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Null entries and entries with no value count toward the list size but never toward
     * childCount, so any such entry makes the result false. Example: [CHD, CHD] gives true and
     * [CHD, null] gives false.
     */
    public boolean hasChildOnlyInList(List<Passenger> passengerList) {
        if (CollectionUtils.isEmpty(passengerList)) {
            return false;
        }
        int childCount = 0;
        for (Passenger passenger : passengerList) {
            if (passenger != null && passenger.getValue() != null) {
                if (StringUtils.isEqual(passenger.getValue().getPassengerTypeCode(), "CHD")) {
                    childCount++;
                }
            }
        }
        return passengerList.size() == childCount;
    }


    /**
     * Returns true when at least one non-null passenger has a type code other than "CHD". A list
     * made only of children or null entries gives false.
     */
    public boolean isEligibleForSplit(List<Passenger> passengerList) {
        if (CollectionUtils.isEmpty(passengerList)) {
            return false;
        }
        int noOfPassnegers = 0;
        for (Passenger passenger : passengerList) {
            if (passenger != null && passenger.getValue() != null) {
                if (!StringUtils.isEqual(passenger.getValue().getPassengerTypeCode(), "CHD")) {
                    noOfPassnegers++;
                }
            }
        }
        return noOfPassnegers > 0;
    }

    /**
     * Returns true for a passenger whose type code is anything but "CHD". A null passenger, or one
     * with no value, gives false.
     */
    public boolean isPaxEligibleForSplit(Passenger passenger) {
        if (passenger != null && passenger.getValue() != null) {
            return !StringUtils.isEqual(passenger.getValue().getPassengerTypeCode(), "CHD");//not a child
        }
        return false;
    }

    /**
     * Counts the whole hours from now to departure and excludes both bounds. Example: with bounds
     * 2 and 48, 10 hours gives true and 48 gives false. A null designator gives false.
     */
    public boolean isJourneyInBetweenHrs(TransportationDesignator transportationDesignator, int timeBefore, int timeAfter) {
        if (transportationDesignator != null) {
            int baggageAllowedTime = DateUtils.hoursBetween(DateUtils.now(), transportationDesignator.getDeparture());
            return timeBefore < baggageAllowedTime && baggageAllowedTime < timeAfter;
        }
        return false;
    }

    public boolean isJourneyBeforeHrs(TransportationDesignator transportationDesignator, int time) {
        // Requires departure to be strictly more than the given number of hours from now. A null
        // designator gives false.
        return transportationDesignator != null && DateUtils.hoursBetween(DateUtils.now(), transportationDesignator.getDeparture()) > time;
    }

    public boolean isInfantTravelling() {
        // Returns true when the price breakdown has an infant totals object at all. The values
        // inside that object are not examined.
        return booking != null && booking.getBookingPriceBreakdown() != null && booking.getBookingPriceBreakdown().getPassengerTotals() != null && booking.getBookingPriceBreakdown().getPassengerTotals().getInfant() != null;
    }

    /**
     * A non-empty remote-config "baggage_info" string takes precedence over the bundled
     * baggage_info.json asset. The JSON is parsed again on every call, so each caller gets its own
     * objects.
     */
    public BaggageInfoModel getBaggageModel() {
        if (TextUtils.isEmpty(App.getInstance().getRemoteConfig().getString("baggage_info"))) {
            return JsonUtils.fromJson(AssetFileReader.read(App.getInstance(), "baggage_info.json"), BaggageInfoModel.class);
        } else {
            return JsonUtils.fromJson(App.getInstance().getRemoteConfig().getString("baggage_info"), BaggageInfoModel.class);
        }
    }

    /**
     * A station entry matching the journey's destination takes precedence, and the origin is tried
     * only when no destination entry matched. Within each pass the loop does not break, so the
     * last matching entry wins. Returns null when no station matches or the named category is not
     * found.
     */
    private BaggageInfoModel.Category isSpecialCategory(List<BaggageInfoModel.StationBaggageCategory> stationBaggageCategory, Journey_ journey, List<BaggageInfoModel.Category> category) {
        String specialKey = null;
        for (BaggageInfoModel.StationBaggageCategory categoryName : stationBaggageCategory) {
            if (categoryName.getStationCode().equalsIgnoreCase(journey.getDesignator().getDestination())) {
                specialKey = categoryName.getCategory();
            }
        }
        if (specialKey == null) {
            for (BaggageInfoModel.StationBaggageCategory categoryName : stationBaggageCategory) {
                if (categoryName.getStationCode().equalsIgnoreCase(journey.getDesignator().getOrigin())) {
                    specialKey = categoryName.getCategory();
                }
            }
        }
        if (!StringUtils.isEmpty(specialKey)) {
            return setBaggageWeightFromCategory(specialKey, category);
        }
        return null;
    }

    /**
     * Returns the first category whose key equals the name, ignoring case, or null when there is
     * none.
     */
    private BaggageInfoModel.Category setBaggageWeightFromCategory(String categoryName, List<BaggageInfoModel.Category> category) {
        for (BaggageInfoModel.Category category1 : category) {
            if (category1.getKey().equalsIgnoreCase(categoryName)) {
                return category1;
            }
        }
        return null;
    }


    /**
     * Domestic journeys with a special fare get category BAG3 when it exists. Other domestic
     * journeys, and special fares without BAG3, get the station category, or BAG4 when no station
     * matches. International journeys get BAG0. Every chosen category then has its check-in weight
     * updated from the booking.
     */
    public BaggageInfoModel.Category getBaggageInfoObject(boolean isDomestic, boolean is6eSpecialFare, Journey_ journey) {
        getBaggageModel();
        BaggageInfoModel baggageInfoModel;
        // The source is chosen exactly as in getBaggageModel: remote config when non-empty,
        // otherwise the asset. The result is a fresh parse, so the weight updates below cannot
        // leak into later calls.
        if (TextUtils.isEmpty(App.getInstance().getRemoteConfig().getString("baggage_info"))) {
            baggageInfoModel = JsonUtils.fromJson(AssetFileReader.read(App.getInstance(), "baggage_info.json"), BaggageInfoModel.class);
        } else {
            baggageInfoModel = JsonUtils.fromJson(App.getInstance().getRemoteConfig().getString("baggage_info"), BaggageInfoModel.class);
        }
        List<BaggageInfoModel.Category> categories = baggageInfoModel.getCategory();
        List<BaggageInfoModel.StationBaggageCategory> stationBaggageCategories = baggageInfoModel.getStationBaggageCategory();
        if (isDomestic) {
            if (is6eSpecialFare) {
                for (BaggageInfoModel.Category category : categories) {
                    // Matched ignoring case. If no BAG3 entry exists, the flow falls through to
                    // the station-based choice below.
                    if (category.getKey().equalsIgnoreCase("BAG3")) {
                        setUpdatedWeight(category, journey, isDomestic);
                        return category;
                    }
                }
            }
            BaggageInfoModel.Category category = isSpecialCategory(stationBaggageCategories, journey, categories);
            if (category == null) {
                // If the JSON has no BAG4 entry, getCategoryByKey returns the built-in default,
                // whose key is BAG0.
                category = getCategoryByKey("BAG4", categories);
                setUpdatedWeight(category, journey, isDomestic);
                return category;
            }
            setUpdatedWeight(category, journey, isDomestic);
            return category;
        } else {
            // Uses BAG0 from the JSON, or the built-in default when that key is missing or the
            // list is empty.
            BaggageInfoModel.Category baseModel = getCategoryByKey("BAG0", categories);
            setUpdatedWeight(baseModel, journey, isDomestic);
            return baseModel;
        }
    }

    public String getBaggageEmpty() {
        return "NA";
    }

    /**
     * A new object is built on each call, so weight updates made to one returned default never
     * affect another. It holds one check-in bag of 15 and one hand bag of 7 with fixed dimension
     * text.
     */
    private static BaggageInfoModel.Category getDummyDefaultCategory() {
        BaggageInfoModel.Category category = new BaggageInfoModel.Category();
        BaggageInfoModel.CheckIn checkIn = new BaggageInfoModel.CheckIn();
        checkIn.setCount(1);
        checkIn.setDimensions("158cm (62 inches)");
        checkIn.setWeight(15);
        BaggageInfoModel.HandBaggage handBaggage = new BaggageInfoModel.HandBaggage();
        handBaggage.setCount(1);
        handBaggage.setDimensions("55cm x 35cm x 25cm");
        handBaggage.setWeight(7);
        category.setKey("BAG0");
        category.setCheckIn(checkIn);
        category.setHandBaggage(handBaggage);
        return category;
    }

    /**
     * Key matching here is case-sensitive through StringUtils.isEqual, unlike the equalsIgnoreCase
     * lookups above. A null or empty list, or a missing key, returns the default. The default is
     * built before the search, even when a match is then found.
     */
    private BaggageInfoModel.Category getCategoryByKey(String key, List<BaggageInfoModel.Category> value) {
        BaggageInfoModel.Category baseModel = getDummyDefaultCategory();
        if (CollectionUtils.isEmpty(value)) {
            return baseModel;
        }
        for (BaggageInfoModel.Category category : value) {
            if (StringUtils.isEqual(category.getKey(), key)) {
                return category;
            }
        }
        return baseModel;
    }

    /**
     * Stored on the shared instance, so the value survives later getInstance calls made for other
     * bookings until it is replaced.
     */
    public void setCheckInListingViewModelList(List<CheckInListingViewModel> checkInListingViewModelList) {
        this.checkInListingViewModelList = checkInListingViewModelList;
    }

    public List<CheckInListingViewModel> getCheckInListingViewModelList() {
        return checkInListingViewModelList;
    }

    /**
     * Like the other stored values, this survives changes of booking until a caller replaces it.
     */
    public void setCheckInPassengerModel(CheckInPassengerModel checkInPassengerModel) {
        this.checkInPassengerModel = checkInPassengerModel;
    }

    public CheckInPassengerModel getCheckInPassengerModel() {
        return checkInPassengerModel;
    }

    public void setPassengerDeclarationList(List<PassengerDeclarationModel> passengerDeclarationList) {
        this.passengerDeclarationList = passengerDeclarationList;
    }

    public List<PassengerDeclarationModel> getPassengerDeclarationList() {
        return passengerDeclarationList;
    }
}
