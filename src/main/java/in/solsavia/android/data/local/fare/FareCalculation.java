/*
 * Builds fare breakdowns for a booking and turns them into display rows for three screens: a
 * journey summary list, a per-journey seat and top-up fare summary, and a post-payment price
 * summary. calculatePassengerInfo first counts passengers by type code and discount code.
 * getPriceWithCode, getPriceWithCodeExtraSeat and addOtherFaresJourneyWise then sum the fare
 * service charges, promotions, special-service fees and infant fees into shared instance fields
 * and the chargesFare map. Row builders such as addElementsForUi,
 * addChargesAndSsrFareForSeatAndTopUpScreen and addPostPaymentFare read those fields back. The
 * public entry points parseDataForUI, getSeatFairPriceSummary and getPriceSummaryForPostPayment
 * run the work inside RxJava Singles. The first two call clearAllValues before counting, and call
 * reinitilizeVariable before each journey; getPriceSummaryForPostPayment adds onto whatever the
 * fields already hold.
 */
package in.solsavia.android.data.local.fare;

import util.CheckInUtils;
import utils.CollectionUtils;
import util.DateUtils;
import util.StringResources;
import util.StringUtils;

import android.util.SparseArray;

import androidx.lifecycle.MutableLiveData;

import seatmodel.PassengerSeatInfo;
import seatmodel.SegmentInfo;

import in.solsavia.android.data.local.addPassenger.model.PassengerMapping;
import in.solsavia.android.data.local.bookingDetail.model.PriceSummaryMapping;
import in.solsavia.android.data.local.bookingDetail.model.PriceSummaryUiData;
import in.solsavia.android.data.local.bookingDetail.model.response.Booking;
import in.solsavia.android.data.local.bookingDetail.model.response.BookingPassengerSsr;
import in.solsavia.android.data.local.bookingDetail.model.response.Fare;
import in.solsavia.android.data.local.bookingDetail.model.response.InfantFee;
import in.solsavia.android.data.local.bookingDetail.model.response.Journey_;
import in.solsavia.android.data.local.bookingDetail.model.response.Leg;
import in.solsavia.android.data.local.bookingDetail.model.response.LegInfoBookingDetails;
import in.solsavia.android.data.local.bookingDetail.model.response.Passenger;
import in.solsavia.android.data.local.bookingDetail.model.response.PassengerFare;
import in.solsavia.android.data.local.bookingDetail.model.response.PassengerFee;
import in.solsavia.android.data.local.bookingDetail.model.response.PassengerSegmentBookingDetails;
import in.solsavia.android.data.local.bookingDetail.model.response.Segment;
import in.solsavia.android.data.local.bookingDetail.model.response.ServiceChargeBookingDetails;
import in.solsavia.android.data.local.bookingDetail.model.response.TransportationDesignator;
import in.solsavia.android.data.local.bookingDetail.model.response.TransportationIdentifier;
import in.solsavia.android.data.local.searchFlights.model.result.AtGlanceAdaptersModel;
import in.solsavia.android.data.local.seatSelection.model.fareSummary.FairSummaryChild;
import in.solsavia.android.data.local.seatSelection.model.fareSummary.FairSummaryHeader;
import in.solsavia.android.data.local.seatSelection.model.seat.response.SeatSelectionUnit;
import in.solsavia.android.data.local.ssr.SsrFilter;
import in.solsavia.android.data.remote.booking.model.topUps.Prime6ERules;
import in.solsavia.android.data.remote.booking.repo.BookingRequestManager;
import in.solsavia.android.data.remote.payments.model.promo.response.Datum;
import in.solsavia.android.data.remote.payments.model.promo.response.IndigoWaiveOffPromoSsrsRoute;
import in.solsavia.android.data.remote.payments.model.promo.response.WaiveOffSsr;

import io.reactivex.schedulers.Schedulers;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.CompositeDisposable;

/**
 * All counts and totals are instance fields shared by every method. The numbers an entry point
 * produces therefore depend on which resets ran before it on the same instance.
 */
public class FareCalculation {

    /**
     * Charge type that marks a plain priced charge. Infant fees, special-service fees and seat
     * fees are filtered on it.
     */
    public static final String SERVICE_CHARGE = "ServiceCharge";
    private static final String KG = "Kg";
    /**
     * Keyed by charge code, by a localized title for titled charge types, or by the fallback keys
     * "FarePrice" and "Other". Fare entries hold the amount multiplied by the passenger count,
     * while special-service entries hold the summed net amount. Insertion order is kept, so rows
     * built from it follow the order in which charges were met. reinitilizeVariable clears it
     * before each journey.
     */
    private Map<String, Double> chargesFare = new LinkedHashMap<>();
    /**
     * Lazily built lookup from a fee or SSR code to a string-resource key; built once, see
     * getCodesCombination.
     */
    private Map<String, String> codesCombination;
    /**
     * Set by parseDataForUI and getSeatFairPriceSummary. The header, baggage and promo helpers
     * dereference it without a null check, so those entry points must set it before those helpers
     * run.
     */
    private Booking bookingData;
    private int adultCount;
    private int childCount;
    private int infantCount;
    /**
     * Running sum of each journey's passenger total from addElementsForUi. Only clearAllValues
     * resets it, so after parseDataForUI it covers every journey of the booking.
     */
    private double totalBalancePrice;
    /**
     * Per-person sum of the counted senior passengers' fare charges for the current journey. It is
     * not multiplied by the count; the getters subtract the promotion and callers multiply by
     * seniorCtCount.
     */
    private double seniorCtPriceTotal;
    /**
     * Per-person adult fare sum for the current journey, before promotions. The charges of every
     * segment in the journey are added into it.
     */
    private double adultPriceTotal;
    private double childPriceTotal;
    /**
     * Amount for one infant on the current journey, taken from the infant fee or the booking's
     * infant fare list.
     */
    private double infantAmount;
    /**
     * Summed charges of all adult passengers with discount code "EXT" or "EXT2" for the current
     * journey. When both kinds are present it is halved before display, see addElementsForUi.
     */
    private double adultExtraSeatPriceTotal;
    private double childExtraSeatPriceTotal;
    /**
     * Passengers with discount codes "EXT" and "EXT2" are counted here and in the triple counts
     * instead of in adultCount or childCount.
     */
    private int adultExtraSeatCount;
    private int childExtraSeatCount;
    private int adultTripleSeatCount;
    private int childTripleSeatCount;
    private int seniorCtCount;
    /**
     * Per-person promotion amounts taken out of the fare charges by getFareWithCode; they are
     * subtracted again from the per-person totals and the air fare row.
     */
    private double totalAdultPromotion;
    private double totalSeniorCtPromotion;
    private double totalChildPromotion;
    /**
     * Added to by calculateTax for every charge key containing "GST", across all journeys and
     * calls.
     */
    private double totalGST;
    /**
     * Net special-service total for the current journey. "RWD" amounts are kept out of it but stay
     * in chargesFare.
     */
    private double otherServicePriceTotal;
    /**
     * One entry per counted passenger, holding the key, whether an infant is attached, the type
     * code and the discount code; extra and triple seat passengers are left out.
     */
    private List<PassengerMapping> passengerMappingList = new ArrayList<>();
    private IndigoWaiveOffPromoSsrsRoute indigoWaiveOffPromoSsrsRoute;
    /**
     * Meal SSR codes used by getFreeMealCodes; reloaded by parseDataForUI and
     * getSeatFairPriceSummary.
     */
    private List<String> mealCodeList;

    /**
     * Holds the subscription made by getSeatFairPriceSummary; callers reach it through
     * getCompositeDisposable.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();


    /**
     * Picks the foreign amount when the charge's foreign currency code equals the booking
     * currency, otherwise the base amount. Example: amount 100, foreign amount 1.2 in currency
     * "USD", booking currency "USD" gives 1.2; booking currency "INR" gives 100.
     */
    private double getAmountBasedOnCurrency(ServiceChargeBookingDetails serviceCharge, String currencyCode) {
        if (StringUtils.isEqual(serviceCharge.getForeignCurrencyCode(), currencyCode)) {
            return serviceCharge.getForeignAmount();
        }
        return serviceCharge.getAmount();
    }

    /**
     * Turns a departure like "YYYY-MM-DDThh:mm" into "YYYYMMDD" by cutting at the first 'T' and
     * dropping the dashes. It returns an empty string when the departure is null or has no 'T'.
     */
    private String getDate(TransportationDesignator segmentDesignator) {
        String dateStr = "";
        if (segmentDesignator.getDeparture() != null && segmentDesignator.getDeparture().contains("T")) {
            String date = segmentDesignator.getDeparture();
            dateStr = date.substring(0, date.indexOf('T')).replaceAll("-", "");
        }
        return dateStr;
    }

    /**
     * Concatenates carrier code and flight number with no separator, e.g. "XX" and "123" give
     * "XX123". It returns an empty string when the segment has no identifier.
     */
    private String getSegmentIdentifierKey(Segment segment) {
        if (segment.getIdentifier() != null) {
            return segment.getIdentifier().getCarrierCode()
                    + segment.getIdentifier().getIdentifier();
        } else {
            return "";
        }
    }


    /**
     * Writes baggage and fare flags onto the first row of the journey's list only. It does nothing
     * for an empty list. The fare flags and the piece count are set only when bookingData is
     * present.
     */
    private void setBaggageInfo(Journey_ journey, List<AtGlanceAdaptersModel> chargeList, boolean isFromAddPassenger) {
        if (!CollectionUtils.isEmpty(chargeList)) {
            boolean isInternational = Prime6ERules.getInstance(null).isInternational(journey);
            if (bookingData != null) {
                chargeList.get(0).setStudentFareTaken(bookingData.isStudentFareTaken());
                chargeList.get(0).setLtcFareJourney(Prime6ERules.getInstance(bookingData).isLTCFareJourney());

                // Only the first segment's passenger SSRs are scanned. Each "ABHF" SSR overwrites
                // the count, so the last one found wins. A count of 1 yields "3 pieces" on an LTC
                // journey and "2 pieces" otherwise, because the int sum is evaluated before the
                // string is appended.
                for (PassengerSegmentBookingDetails passengerSegment : journey.getSegments().first().getPassengerSegment()) {
                    for (BookingPassengerSsr ssr : passengerSegment.getValue().getSsrs()) {
                        if (StringUtils.isEqual(ssr.getSsrCode(), "ABHF")) {
                            if (chargeList.get(0).isLtcFareJourney()) {
                                chargeList.get(0).setBaggageCounts(ssr.getCount() + 2 + " pieces");
                            } else {
                                chargeList.get(0).setBaggageCounts(ssr.getCount() + 1 + " pieces");
                            }
                        }
                    }

                }
                chargeList.get(0).setLiteFareApplied(Prime6ERules.getInstance(null).isLiteFareApplied(journey));
                chargeList.get(0).setOpenFromAddPassenger(isFromAddPassenger);
                chargeList.get(0).setExtraSeatCount(adultExtraSeatCount + childExtraSeatCount + adultTripleSeatCount + childTripleSeatCount);

            }

            // International weights use the code-share flag from the booking. Every other case,
            // including a missing booking, asks the rules with both flags false. Lite fares
            // replace the check-in weight with the rules' empty baggage text.
            if (isInternational && bookingData != null) {
                if (Prime6ERules.getInstance(null).isLiteFareApplied(journey)) {
                    chargeList.get(0).setCheckInBaggage(Prime6ERules.getInstance(null).getBaggageEmpty());
                } else {
                    chargeList.get(0).setCheckInBaggage(Prime6ERules.getInstance(null).getBaggageInfoObject(true, bookingData.isCodeShare(), journey).getCheckIn().getWeight() + " ");
                }

                chargeList.get(0).setHandBaggage("" + Prime6ERules.getInstance(null).getBaggageInfoObject(true, bookingData.isCodeShare(), journey).getHandBaggage().getWeight());
            } else {
                if (Prime6ERules.getInstance(null).isLiteFareApplied(journey)) {
                    chargeList.get(0).setCheckInBaggage(Prime6ERules.getInstance(null).getBaggageEmpty());
                } else {
                    chargeList.get(0).setCheckInBaggage("" + Prime6ERules.getInstance(null).getBaggageInfoObject(false, false, journey).getCheckIn().getWeight());
                }
                chargeList.get(0).setHandBaggage("" + Prime6ERules.getInstance(null).getBaggageInfoObject(false, false, journey).getHandBaggage().getWeight());
            }
        }
    }

    /**
     * Adds to the count fields without resetting them, so callers reset first through
     * clearAllValues. Example: an "ADT" with an infant, an "ADT" with "EXT" and a "CHD" give
     * adultCount 1, infantCount 1, adultExtraSeatCount 1, childCount 1 and two mapping entries.
     */
    public void calculatePassengerInfo(Booking newBookingDetails) {
        if (CollectionUtils.isEmpty(newBookingDetails.getAllPassengers()))
            return;

        for (Passenger passengers : newBookingDetails.getAllPassengers()) {
            if (passengers.getValue() == null)
                continue;
            if (StringUtils.isEqual("ADT", passengers.getValue().getPassengerTypeCode())) {
                // Extra and triple seat passengers skip the infant check and the mapping list
                // through continue, so only real travellers are mapped.
                if (StringUtils.isEqual(passengers.getValue().getDiscountCode(), "EXT")) {
                    adultExtraSeatCount++;
                    continue;
                } else if (StringUtils.isEqual(passengers.getValue().getDiscountCode(), "EXT2")) {
                    adultTripleSeatCount++;
                    continue;
                } else if (StringUtils.isEqual(passengers.getValue().getDiscountCode(), "SRCT")) {
                    // Senior passengers go to their own count but still fall through to the infant
                    // check below.
                    seniorCtCount++;
                } else {
                    adultCount++;
                }
                if (passengers.getValue().getInfant() != null) {
                    infantCount++;
                }
            } else if (StringUtils.isEqual("CHD", passengers.getValue().getPassengerTypeCode())) {
                if (StringUtils.isEqual(passengers.getValue().getDiscountCode(), "EXT")) {
                    childExtraSeatCount++;
                    continue;
                } else if (StringUtils.isEqual(passengers.getValue().getDiscountCode(), "EXT2")) {
                    childTripleSeatCount++;
                    continue;
                } else {
                    childCount++;
                }
            } else {
                // Any type code other than "ADT" or "CHD" is counted as an adult. Its infant is
                // not counted, but it is still mapped.
                adultCount++;
            }
            passengerMappingList.add(new PassengerMapping(passengers.getKey(), passengers.getValue().getInfant() != null,
                    passengers.getValue().getPassengerTypeCode(), passengers.getValue().getDiscountCode()));

        }
    }

    /**
     * A missing charge or a negative amount in the chosen currency is left out of the fare sums.
     */
    private boolean skipFares(ServiceChargeBookingDetails serviceChargeDetail, String currencyCode) {
        return serviceChargeDetail == null || getAmountBasedOnCurrency(serviceChargeDetail, currencyCode) < 0.0;
    }

    /**
     * Appends the passenger's charges to the list already held for the bucket key, or creates a
     * new unmanaged RealmList for it. Charges of several passengers and segments of the same type
     * are therefore concatenated under one key.
     */
    private void setAmountForPassengerType(Map<String, RealmList<ServiceChargeBookingDetails>> passengerFaresWithPassengerType, PassengerFare passengerFare, String ptc) {
        RealmList<ServiceChargeBookingDetails> serviceChargeBookingDetails = passengerFaresWithPassengerType.get(ptc);
        if (serviceChargeBookingDetails != null) {
            serviceChargeBookingDetails.addAll(passengerFare.getServiceCharges());
            passengerFaresWithPassengerType.put(ptc, serviceChargeBookingDetails);
        } else {
            serviceChargeBookingDetails = new RealmList<>();
            if (!CollectionUtils.isEmpty(passengerFare.getServiceCharges())) {
                serviceChargeBookingDetails.addAll(passengerFare.getServiceCharges());
            }
            passengerFaresWithPassengerType.put(ptc, serviceChargeBookingDetails);
        }
    }


    /**
     * With isExtra set, only fares with discount code "EXT" or "EXT2" are bucketed, into "ADT" or
     * "CHD". Without it those fares are excluded and seniors get their own "SRCT" bucket. Any
     * other passenger type falls into "ADT" in both modes.
     */
    private void addFarePassengerWise(Map<String, RealmList<ServiceChargeBookingDetails>> passengerFaresWithPassengerType, Fare fare, boolean isExtra) {
        if (fare != null && !CollectionUtils.isEmpty(fare.getPassengerFares())) {
            for (PassengerFare passenger : fare.getPassengerFares()) {
                if (passenger != null && !CollectionUtils.isEmpty(passenger.getServiceCharges())) {
                    if (isExtra && (StringUtils.isEqual(passenger.getDiscountCode(), "EXT")
                            || StringUtils.isEqual(passenger.getDiscountCode(), "EXT2"))) {
                        if (StringUtils.isEqual(passenger.getPassengerType(), "ADT")) {
                            setAmountForPassengerType(passengerFaresWithPassengerType, passenger, "ADT");
                        } else if (StringUtils.isEqual(passenger.getPassengerType(), "CHD")) {
                            setAmountForPassengerType(passengerFaresWithPassengerType, passenger, "CHD");
                        } else {
                            setAmountForPassengerType(passengerFaresWithPassengerType, passenger, "ADT");
                        }
                    } else if (!isExtra && !StringUtils.isEqual(passenger.getDiscountCode(), "EXT")
                            && !StringUtils.isEqual(passenger.getDiscountCode(), "EXT2")) {
                        if (StringUtils.isEqual(passenger.getPassengerType(), "ADT")) {
                            if (StringUtils.isEqual(passenger.getDiscountCode(), "SRCT")) {
                                setAmountForPassengerType(passengerFaresWithPassengerType, passenger, "SRCT");
                            } else {
                                setAmountForPassengerType(passengerFaresWithPassengerType, passenger, "ADT");
                            }
                        } else if (StringUtils.isEqual(passenger.getPassengerType(), "CHD")) {
                            setAmountForPassengerType(passengerFaresWithPassengerType, passenger, "CHD");
                        } else {
                            setAmountForPassengerType(passengerFaresWithPassengerType, passenger, "ADT");
                        }
                    }
                }
            }
        }
    }

    /**
     * Takes only the first fare of each segment and merges all segments into one map. A per-person
     * total built from it therefore covers the whole journey; for example, two segments charging
     * 2000 and 1500 give 3500 for that type.
     */
    private Map<String, RealmList<ServiceChargeBookingDetails>> getPriceOfSegmentWithPassengerType(List<Segment> segmentList, boolean isExtra) {
        Map<String, RealmList<ServiceChargeBookingDetails>> passengerFaresWithPassengerType = new LinkedHashMap<>();
        for (Segment segment : segmentList) {
            if (segment != null && !CollectionUtils.isEmpty(segment.getFares())) {
                addFarePassengerWise(passengerFaresWithPassengerType, CollectionUtils.getOrNull(new ArrayList<>(segment.getFares()), 0), isExtra);
            }
        }
        return passengerFaresWithPassengerType;
    }

    /**
     * Searches every journey of the booking for a segment whose key matches, ignoring case. It
     * returns an empty string when nothing matches or the booking is null.
     */
    private String getFlightReference(String segmentKey, Booking preBookingDetails) {
        if (preBookingDetails == null)
            return "";

        for (Journey_ journeys : preBookingDetails.getJourneys()) {
            for (Segment segments : journeys.getSegments()) {
                if (segments.getSegmentKey().equalsIgnoreCase(segmentKey)) {
                    return segments.getFlightReference();
                }
            }
        }
        return "";
    }

    /**
     * Produces the reference codes used to match fees to this journey. For each segment it adds
     * the optional date plus carrier, number, origin and destination, e.g.
     * "YYYYMMDD"+"XX123"+"AAA"+"BBB". The leg entries from addLegKeys follow it.
     */
    private List<String> getFlightReferenceCode(Journey_ journey, boolean addDate) {
        String dateStr;
        List<String> flightReferenceCodes = new ArrayList<>();

        // A journey without segments or without a designator gets an empty list, so no fee can
        // match it.
        if (CollectionUtils.isEmpty(journey.getSegments()) || journey.getDesignator() == null)
            return flightReferenceCodes;

        for (Segment segment : journey.getSegments()) {
            if (segment != null && segment.getDesignator() != null) {
                if (addDate) {
                    dateStr = getDate(segment.getDesignator());
                } else {
                    dateStr = "";
                }

                flightReferenceCodes.add(dateStr + getSegmentIdentifierKey(segment) + segment.getDesignator().getOrigin()
                        + segment.getDesignator().getDestination());

                addLegKeys(flightReferenceCodes, dateStr, segment, addDate);
            }
        }
        return flightReferenceCodes;
    }

    /**
     * Adds one entry per non-null leg. Without a date, the entry is the segment identifier plus
     * the leg's own origin and destination, so a two-leg segment contributes two extra keys.
     */
    private void addLegKeys(List<String> flightReferenceCodes, String dateStr, Segment segment, boolean addDate) {
        if (!CollectionUtils.isEmpty(segment.getLegs())) {
            for (Leg legs : segment.getLegs()) {
                if (legs != null) {
                    flightReferenceCodes.add(addDate ? dateStr :
                            (getSegmentIdentifierKey(segment) + legs.getDesignator().getOrigin()
                                    + legs.getDesignator().getDestination()));
                }
            }
        }
    }


    /**
     * Same baggage rules as setBaggageInfo but written to a seat-summary header. bookingData is
     * read without a null check here, so getSeatFairPriceSummary sets it first.
     */
    private void setBaggageInfoInJourney(Journey_ journey, FairSummaryHeader summaryHeader) {
        boolean isInternational = Prime6ERules.getInstance(null).isInternational(journey);

        summaryHeader.setStudentFareTaken(bookingData.isStudentFareTaken());
        summaryHeader.setLtcFareJourney(Prime6ERules.getInstance(bookingData).isLTCFareJourney());
        summaryHeader.setLiteFareApplied(Prime6ERules.getInstance(bookingData).isLiteFareApplied(journey));


        for (PassengerSegmentBookingDetails passengerSegment : journey.getSegments().first().getPassengerSegment()) {
            for (BookingPassengerSsr ssr : passengerSegment.getValue().getSsrs()) {
                if (StringUtils.isEqual(ssr.getSsrCode(), "ABHF")) {
                    if (summaryHeader.isLtcFareJourney()) {
                        summaryHeader.setBaggageCounts(ssr.getCount() + 2 + " pieces");
                    } else {
                        summaryHeader.setBaggageCounts(ssr.getCount() + 1 + " pieces");
                    }
                }
            }

        }

        if (isInternational) {
            if (Prime6ERules.getInstance(null).isLiteFareApplied(journey)) {
                summaryHeader.setCheckInBaggage(Prime6ERules.getInstance(null).getBaggageEmpty());
            } else {
                summaryHeader.setCheckInBaggage("" + Prime6ERules.getInstance(null).getBaggageInfoObject(true, bookingData.isCodeShare(), journey).getCheckIn().getWeight());
            }
            summaryHeader.setHandBaggage("" + Prime6ERules.getInstance(null).getBaggageInfoObject(true, bookingData.isCodeShare(), journey).getHandBaggage().getWeight());
        } else {
            if (Prime6ERules.getInstance(null).isLiteFareApplied(journey)) {
                summaryHeader.setCheckInBaggage(Prime6ERules.getInstance(null).getBaggageEmpty());
            } else {
                summaryHeader.setCheckInBaggage("" + Prime6ERules.getInstance(null).getBaggageInfoObject(false, false, journey).getCheckIn().getWeight());
            }
            summaryHeader.setHandBaggage("" + Prime6ERules.getInstance(null).getBaggageInfoObject(false, false, journey).getHandBaggage().getWeight());
        }
    }

    /**
     * A seat group without a title, or one not in the array, is labelled with the "premiumSeats"
     * string.
     */
    private String getTitleFromGroup(SparseArray<String> titleWithGroup, int groupNo) {
        String title = titleWithGroup.get(groupNo);
        return StringUtils.isEmpty(title) ? StringResources.getString("premiumSeats") : title;
    }


    /**
     * Plain concatenation used for flight details such as "XX" + " " + "123".
     */
    private String getKey(String str1, String str2, String str3) {
        return str1 + str2 + str3;
    }

    /**
     * Builds the seat row map keys. Example: title "T", "", amount "300.0", "AAA", "BBB" give
     * "T300.0AAABBB". Seats share a row only when title, amount text and route all match.
     */
    private String getKey(String str1, String str2, String str3, String str4, String str5) {
        return str1 + str2 + str3 + str4 + str5;
    }

    /**
     * Collects the non-null identifiers of all segments in order; the list is empty for a null or
     * empty segment list.
     */
    private List<TransportationIdentifier> getIdentifierOfSegment(RealmList<Segment> segmentList) {
        List<TransportationIdentifier> transportationIdentifierList = new ArrayList<>();
        if (CollectionUtils.isEmpty(segmentList))
            return transportationIdentifierList;

        for (Segment segment : segmentList) {
            if (segment != null && segment.getIdentifier() != null) {
                transportationIdentifierList.add(segment.getIdentifier());
            }
        }
        return transportationIdentifierList;
    }

    /**
     * A journey counts as connecting when it has more than one segment, or a single segment with
     * more than one leg. One segment with two legs therefore returns true.
     */
    private boolean isConnecting(RealmList<Segment> segmentList) {
        if (segmentList.size() > 1) {
            return true;
        }

        for (Segment segment : segmentList) {
            if (!CollectionUtils.isEmpty(segment.getLegs()) && segment.getLegs().size() > 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Gathers equipment types from every leg of every segment in order, skipping null segments,
     * legs and types.
     */
    private List<String> getEquipment(RealmList<Segment> segmentList) {
        List<String> equipmentList = new ArrayList<>();
        if (CollectionUtils.isEmpty(segmentList))
            return equipmentList;

        for (Segment segment : segmentList) {
            if (segment == null || CollectionUtils.isEmpty(segment.getLegs())) {
                continue;
            }
            for (Leg leg : segment.getLegs()) {
                if (leg != null && leg.getLegInfo() != null && leg.getLegInfo().getEquipmentType() != null) {
                    equipmentList.add(leg.getLegInfo().getEquipmentType());
                }
            }
        }
        return equipmentList;
    }

    /**
     * Adults and seniors both run with isAdult true. The passengerType string then routes senior
     * amounts into the senior fields, and each bucket is multiplied by its own count in
     * chargesFare.
     */
    private void getPriceWithCode(Map<String, RealmList<ServiceChargeBookingDetails>> passengerFaresWithPassengerType, String currencyCode) {
        if (passengerFaresWithPassengerType.containsKey("ADT")) {
            getFareWithCode(passengerFaresWithPassengerType.get("ADT"), true, getAdultCount(), currencyCode, "ADT");
        }

        if (passengerFaresWithPassengerType.containsKey("SRCT")) {
            getFareWithCode(passengerFaresWithPassengerType.get("SRCT"), true, getSeniorCtCount(), currencyCode, "SRCT");
        }


        if (passengerFaresWithPassengerType.containsKey("CHD")) {
            getFareWithCode(passengerFaresWithPassengerType.get("CHD"), false, getChildCount(), currencyCode, "CHD");
        }
    }

    /**
     * Extra-seat fares have no promotion handling and add nothing to chargesFare, so they appear
     * only as the extra-seat totals.
     */
    private void getPriceWithCodeExtraSeat(Map<String, RealmList<ServiceChargeBookingDetails>> passengerFaresWithPassengerType, String currencyCode) {
        if (passengerFaresWithPassengerType.containsKey("ADT")) {
            getFareWithCodeExtraSeat(passengerFaresWithPassengerType.get("ADT"), true, currencyCode);
        }

        if (passengerFaresWithPassengerType.containsKey("CHD")) {
            getFareWithCodeExtraSeat(passengerFaresWithPassengerType.get("CHD"), false, currencyCode);
        }
    }

    /**
     * Charges of type "Discount" are subtracted and every other non-skipped charge is added.
     * Example: 1200 and 1000 with a 200 discount give 2000.
     */
    private void getFareWithCodeExtraSeat(RealmList<ServiceChargeBookingDetails> serviceChargeDetails, boolean isAdult, String currencyCode) {
        if (CollectionUtils.isEmpty(serviceChargeDetails)) {
            return;
        }
        for (ServiceChargeBookingDetails serviceChargeDetail : serviceChargeDetails) {
            if (skipFares(serviceChargeDetail, currencyCode))
                continue;

            if (isAdult) {
                if (StringUtils.isEqual(serviceChargeDetail.getType(), "Discount")) {
                    adultExtraSeatPriceTotal -= getAmountBasedOnCurrency(serviceChargeDetail, currencyCode);
                } else {
                    adultExtraSeatPriceTotal += getAmountBasedOnCurrency(serviceChargeDetail, currencyCode);
                }
            } else {
                if (StringUtils.isEqual(serviceChargeDetail.getType(), "Discount")) {
                    childExtraSeatPriceTotal -= getAmountBasedOnCurrency(serviceChargeDetail, currencyCode);
                } else {
                    childExtraSeatPriceTotal += getAmountBasedOnCurrency(serviceChargeDetail, currencyCode);
                }
            }

        }

    }

    /**
     * Excluded codes, including "VCNP", "VCNF" and "VSSF", are dropped. Promotion-type charges go
     * to the promotion fields instead of the fare sums. Every other valid charge is passed to
     * addFareBasedOnPassengerType.
     */
    private void getFareWithCode(RealmList<ServiceChargeBookingDetails> serviceChargeDetails, boolean isAdult, int totalPerson, String currencyCode, String passengerType) {
        if (CollectionUtils.isEmpty(serviceChargeDetails)) {
            return;
        }
        for (ServiceChargeBookingDetails serviceChargeDetail : serviceChargeDetails) {
            boolean skipFare = skipFares(serviceChargeDetail, currencyCode);

            if (CheckInUtils.isExcludedFeeCode(serviceChargeDetail.getCode())
                    || StringUtils.isEqual(serviceChargeDetail.getCode(), "VCNP")
                    || StringUtils.isEqual(serviceChargeDetail.getCode(), "VCNF")
                    || StringUtils.isEqual(serviceChargeDetail.getCode(), "VSSF")
            ) {
                skipFare = true;
            }
            // A promotion is not itemized; it is subtracted later, through the price getters and
            // the air fare row.
            if (!skipFare && CheckInUtils.isPromotionType(serviceChargeDetail.getType())) {
                if (isAdult) {
                    if (StringUtils.isEqual("SRCT", passengerType)) {
                        totalSeniorCtPromotion += getAmountBasedOnCurrency(serviceChargeDetail, currencyCode);
                    } else {
                        totalAdultPromotion += getAmountBasedOnCurrency(serviceChargeDetail, currencyCode);
                    }
                } else {
                    totalChildPromotion += getAmountBasedOnCurrency(serviceChargeDetail, currencyCode);
                }
                skipFare = true;
            }

            if (skipFare) {
                continue;
            }
            addFareBasedOnPassengerType(isAdult, totalPerson, serviceChargeDetail, currencyCode, passengerType);
        }
    }

    /**
     * Chooses the chargesFare key and adds the charge twice. The map receives count times the
     * amount, and the per-person field receives the amount once. Example: 2 adults and a 500
     * charge add 1000 to the code's entry and 500 to adultPriceTotal.
     */
    private void addFareBasedOnPassengerType(boolean isAdult, int totalPerson, ServiceChargeBookingDetails serviceChargeDetail, String currencyCode, String passengerType) {
        String chargeType = serviceChargeDetail.getCode();

        // Titled charge types are keyed by their localized title, so charges with different codes
        // but the same type merge into one entry.
        if(CheckInUtils.isTitledChargeType(serviceChargeDetail.getType())){
            chargeType= StringResources.getString(serviceChargeDetail.getType());
        }
        // A charge left without a key is filed under "FarePrice" when its type is
        // "ConnectionAdjustmentAmount", otherwise under "Other".
        if(chargeType==null && serviceChargeDetail.getType().equalsIgnoreCase("ConnectionAdjustmentAmount")){
            chargeType="FarePrice";
        } else if(chargeType==null)
        {
            chargeType="Other";
        }


            if (chargesFare.containsKey(chargeType)) {
            chargesFare.put(chargeType, totalPerson * getAmountBasedOnCurrency(serviceChargeDetail, currencyCode) + CollectionUtils.toDouble(chargesFare.get(chargeType)));
        } else {
            chargesFare.put(chargeType, totalPerson * getAmountBasedOnCurrency(serviceChargeDetail, currencyCode));
        }

        if (isAdult) {
            if (StringUtils.isEqual("SRCT", passengerType)) {
                seniorCtPriceTotal += getAmountBasedOnCurrency(serviceChargeDetail, currencyCode);
            } else {
                adultPriceTotal += getAmountBasedOnCurrency(serviceChargeDetail, currencyCode);
            }
        } else {
            childPriceTotal += getAmountBasedOnCurrency(serviceChargeDetail, currencyCode);
        }
    }

    /**
     * Fee-code names are loaded first and SSR names only fill codes not yet present, so a fee name
     * wins over an SSR name for the same code. The map is rebuilt whenever it is null or empty.
     */
    public Map<String, String> getCodesCombination() {
        if (codesCombination == null || codesCombination.isEmpty()) {
            codesCombination = new HashMap<>();
            codesCombination.putAll(BookingRequestManager.getInstance().getCodeFeeCombination());
            Map<String, String> additionalFareCodeName = BookingRequestManager.getInstance().getSsrCodeNamePair();
            for (String additionalFareCode : additionalFareCodeName.keySet()) {
                if (!codesCombination.containsKey(additionalFareCode)) {
                    codesCombination.put(additionalFareCode, additionalFareCodeName.get(additionalFareCode));
                }
            }
        }
        return codesCombination;
    }

    private String getFullName(Map<String, String> stationCodeName, String code) {
        return code;
    }

    /**
     * Returns the last row added to the list, or null for an empty list or when the lookup throws.
     */
    private AtGlanceAdaptersModel getLastInsertedSegment(List<AtGlanceAdaptersModel> chargeList) {
        try {
            if (!CollectionUtils.isEmpty(chargeList)) {
                return chargeList.get(chargeList.size() - 1);
            }
        } catch (Exception e) {
            // any lookup failure means there is no previous element
        }
        return null;
    }

    /**
     * Adds the journey row to the list before filling terminals and dates; later setters still
     * reach it because the list holds the same object. The first segment must have legs and fares,
     * and the last segment must have legs.
     */
    private void setHeaderDetails(Map<String, String> stationCodeName, Journey_ journey, List<AtGlanceAdaptersModel> chargeList) {
        AtGlanceAdaptersModel element = new AtGlanceAdaptersModel();
        element.setOrigin(getFullName(stationCodeName, journey.getDesignator().getOrigin()));
        element.setDestination(getFullName(stationCodeName, journey.getDesignator().getDestination()));
        chargeList.add(element);
        element.setDepartureTerminal(journey.getSegments().first().getLegs().first().getLegInfo().getDepartureTerminal());
        element.setArrivalTerminal(journey.getSegments().last().getLegs().last().getLegInfo().getArrivalTerminal());
        element.setProductClass(journey.getSegments().first().getFares().first().getProductClass());
        // Connecting journeys get view type 1 followed by one row per leg from setConnectingInfo.
        // Direct journeys get view type 5 with the equipment of the first leg.
        if (isConnecting(journey.getSegments())) {
            element.setInternational(journey.isInternational());
            element.setDepartureDate(journey.getSegments().first().getLegs().first().getDesignator().getDeparture());
            element.setArrivalDate(journey.getSegments().last().getLegs().last().getDesignator().getArrival());
            if (getBookingData().getInfo() != null) {
                element.setBookingDate(getBookingData().getInfo().getBookedDate());
            }
            setConnectingInfo(stationCodeName, journey, chargeList, element);
        } else {
            element.setViewType(5);
            if (!CollectionUtils.isEmpty(journey.getSegments())) {
                element.setOperatedByTk(CheckInUtils.isOperatedByTk(journey.getSegments().get(0)));
                element.setInternational(journey.isInternational());
                element.setArrivalDate(journey.getDesignator().getArrival());
                element.setDepartureDate(journey.getDesignator().getDeparture());
                element.setUiDate(DateUtils.formatFlightDate(journey.getDesignator().getArrival(),
                        journey.getDesignator().getDeparture()));
                if (getBookingData().getInfo() != null) {
                    element.setBookingDate(getBookingData().getInfo().getBookedDate());
                }
                if (journey.getSegments().get(0) != null && !CollectionUtils.isEmpty(journey.getSegments().get(0).getLegs())) {
                    addFlightEquipment(element, journey.getSegments().get(0).getLegs().get(0), journey.getSegments().get(0));
                }
            }
        }
    }


    /**
     * Equipment is set at most once per row. The flight details are set together with it, as
     * "carrier number".
     */
    private void addFlightEquipment(AtGlanceAdaptersModel element, Leg currentLeg, Segment segment) {
        if (StringUtils.isEmpty(element.getFlightEquipment())) {
            LegInfoBookingDetails legInfoBookingDetails = null;
            if (currentLeg != null && currentLeg.getLegInfo() != null) {
                legInfoBookingDetails = currentLeg.getLegInfo();
            }
            if (legInfoBookingDetails != null && legInfoBookingDetails.getEquipmentType() != null) {
                element.setFlightEquipment(CheckInUtils.getEquipmentName(legInfoBookingDetails.getEquipmentType(), element.isOperatedByTk()));
                element.setFlightDetails(getKey(segment.getIdentifier().getCarrierCode(), " ", segment.getIdentifier().getIdentifier()));
            }
        }
    }

    /**
     * The first leg row of the whole journey is flagged as the first element, not the first of
     * each segment. Each leg is stamped with its segment key before its row is built.
     */
    private void setConnectingInfo(Map<String, String> stationCodeName, Journey_ journey, List<AtGlanceAdaptersModel> chargeList, AtGlanceAdaptersModel element) {
        element.setViewType(1);

        boolean firstElementAdded = false;
        for (Segment segment : journey.getSegments()) {
            if (segment == null)
                continue;

            for (Leg leg : segment.getLegs()) {
                if (leg.getDesignator() != null) {
                    leg.setSegmentKey(segment.getSegmentKey());
                    AtGlanceAdaptersModel layOffElement = addLayOff(stationCodeName, chargeList, leg, segment, segment.getSegmentKey(), journey);
                    if (!firstElementAdded) {
                        layOffElement.setFirstElement(true);
                        firstElementAdded = true;
                    }
                    addFlightEquipment(layOffElement, leg, segment);
                }
            }
        }
    }


    /**
     * Builds one leg row and links it to the row before it. For the first leg that earlier row is
     * the journey row added by setHeaderDetails, so the journey row also receives the through flag
     * and a layover value.
     */
    private AtGlanceAdaptersModel addLayOff(Map<String, String> stationCodeName, List<AtGlanceAdaptersModel> list, Leg leg, Segment segment, String segmentKey, Journey_ journey) {
        AtGlanceAdaptersModel previousElement = getLastInsertedSegment(list);

        AtGlanceAdaptersModel element = new AtGlanceAdaptersModel();
        element.setViewType(2);
        element.setOrigin(getFullName(stationCodeName, leg.getDesignator().getOrigin()));
        element.setDestination(getFullName(stationCodeName, leg.getDesignator().getDestination()));
        element.setDepartureDate(leg.getDesignator().getDeparture());
        element.setArrivalDate(leg.getDesignator().getArrival());
        element.setArrivalDateUtc(leg.getLegInfo().getArrivalTimeUtc());
        element.setDepartureDate(journey.getDesignator().getDeparture());
        if (getBookingData().getInfo() != null) {
            element.setBookingDate(getBookingData().getInfo().getBookedDate());
        }
        element.setUiDate(DateUtils.formatFlightDate(leg.getDesignator().getArrival(),
                leg.getDesignator().getDeparture()));
        element.setOperatedByTk(CheckInUtils.isOperatedByTk(segment));
        element.setInternational(journey.isInternational());
        element.setFlightDetails(getKey(segment.getIdentifier().getCarrierCode(), " ", segment.getIdentifier().getIdentifier()));
        element.setSegmentKey(segmentKey);
        element.setArrivalTerminal(leg.getLegInfo().getArrivalTerminal());
        element.setDepartureTerminal(leg.getLegInfo().getDepartureTerminal());
        // The previous row is marked through when it shares this leg's segment key, meaning both
        // legs belong to the same segment. Its layover is the time from its UTC arrival to this
        // leg's UTC departure.
        if (previousElement != null) {
            previousElement.setIsThrough(StringUtils.isEqual(previousElement.getSegmentKey(), segmentKey));
            previousElement.setLayoverTime(DateUtils.getDuration(previousElement.getArrivalDateUtc(), leg.getLegInfo().getDepartureTimeUtc()));
        }
        list.add(element);
        return element;
    }

    /**
     * Tax rows are built from chargesFare first. The journey rows are appended next, then one view
     * type 4 row per passenger group, and the tax rows last. Nothing after the journey rows is
     * added when chargesFare produced no tax rows.
     */
    private void addElementsForUi(List<AtGlanceAdaptersModel> chargeList, List<AtGlanceAdaptersModel> journeyList, Map<String, String> codeName) {

        List<AtGlanceAdaptersModel> listWithTax = new ArrayList<>();

        calculateTax(listWithTax, codeName);

        chargeList.addAll(journeyList);

        if (!listWithTax.isEmpty()) {
            AtGlanceAdaptersModel element;
            double totalOfPassenger = 0.0;
            // Each group row shows the count and the per-person amount. The running total adds
            // count times per-person. Example: 2 adults at 4500 add 9000.
            if (getAdultCount() > 0) {
                element = new AtGlanceAdaptersModel();
                element.setViewType(4);
                element.setChargesTitle(StringResources.getString("adults"));
                element.setShowHeaderSpace(true);
                element.setPassenger(String.valueOf(getAdultCount()));
                element.setChargesAmount(String.valueOf(getAdultPriceTotal()));
                totalOfPassenger = totalOfPassenger + getAdultCount() * getAdultPriceTotal();
                chargeList.add(element);
            }

            if (getSeniorCtCount() > 0) {
                element = new AtGlanceAdaptersModel();
                element.setViewType(4);
                element.setChargesTitle(StringResources.getString("seniorCtWithAge"));
                element.setShowHeaderSpace(true);
                element.setPassenger(String.valueOf(getSeniorCtCount()));
                element.setChargesAmount(String.valueOf(getSeniorCtPriceTotal()));
                totalOfPassenger = totalOfPassenger + (getSeniorCtCount() * getSeniorCtPriceTotal());
                chargeList.add(element);
            }

            if (getChildCount() > 0) {
                element = new AtGlanceAdaptersModel();
                element.setViewType(4);
                element.setChargesTitle(StringResources.getString("childCapital"));
                element.setPassenger(String.valueOf(getChildCount()));
                element.setShowHeaderSpace(false);
                element.setChargesAmount(String.valueOf(getChildPriceTotal()));
                chargeList.add(element);
                totalOfPassenger = totalOfPassenger + getChildCount() * getChildPriceTotal();
            }

            if (getInfantCount() > 0) {
                element = new AtGlanceAdaptersModel();
                element.setViewType(4);
                element.setChargesTitle(StringResources.getString("infant"));
                element.setPassenger(String.valueOf(getInfantCount()));
                element.setShowHeaderSpace(false);
                element.setChargesAmount(String.valueOf(getInfantAmount()));
                chargeList.add(element);
                totalOfPassenger = totalOfPassenger + getInfantCount() * getInfantAmount();
            }

            // When double and triple seats are both present, the summed extra-seat charges cover
            // both passengers, so they are halved. Example: 2000 for one "EXT" and one "EXT2"
            // adult becomes 1000, and the total adds (1+1)×1000 = 2000.
            if ((getAdultExtraSeatCount() > 0 || getChildExtraSeatCount() > 0) && (getAdultTripleSeatCount() > 0 || getChildTripleSeatCount() > 0)) {
                // Only one side is halved: adults when both kinds are adult, otherwise children
                // when both kinds are children.
                if (getAdultExtraSeatCount() > 0 && getAdultTripleSeatCount() > 0) {
                    adultExtraSeatPriceTotal = getAdultExtraSeatPriceTotal() / 2;

                } else if (getChildTripleSeatCount() > 0 && getChildExtraSeatCount() > 0) {
                    childExtraSeatPriceTotal = getChildExtraSeatPriceTotal() / 2;
                }

                element = new AtGlanceAdaptersModel();
                element.setViewType(4);
                element.setChargesTitle(StringResources.getString("extraSeats"));
                element.setShowHeaderSpace(false);
                element.setPassenger(String.valueOf(getAdultExtraSeatCount() + getChildExtraSeatCount() + getAdultTripleSeatCount() + getChildTripleSeatCount()));
                // The row shows the adult per-person extra-seat amount whenever any adult extra or
                // triple seat exists, otherwise the child amount.
                element.setChargesAmount(String.valueOf((getAdultExtraSeatCount() > 0 || getAdultTripleSeatCount() > 0) ? getAdultExtraSeatPriceTotal() : getChildExtraSeatPriceTotal()));
                totalOfPassenger = totalOfPassenger + (getAdultExtraSeatCount() + getAdultTripleSeatCount()) * getAdultExtraSeatPriceTotal() + (getChildExtraSeatCount() + getChildTripleSeatCount()) * getChildExtraSeatPriceTotal();
                chargeList.add(element);
            } else if (getAdultExtraSeatCount() > 0 || getChildExtraSeatCount() > 0) {
                element = new AtGlanceAdaptersModel();
                element.setViewType(4);
                element.setChargesTitle(StringResources.getString("extraSeat"));
                element.setShowHeaderSpace(false);
                element.setPassenger(String.valueOf(getAdultExtraSeatCount() + getChildExtraSeatCount()));
                element.setChargesAmount(String.valueOf((getAdultExtraSeatCount() > 0) ? getAdultExtraSeatPriceTotal() : getChildExtraSeatPriceTotal()));
                totalOfPassenger = totalOfPassenger + getAdultExtraSeatCount() * getAdultExtraSeatPriceTotal() + getChildExtraSeatCount() * getChildExtraSeatPriceTotal();
                chargeList.add(element);
            } else if (getAdultTripleSeatCount() > 0 || getChildTripleSeatCount() > 0) {
                element = new AtGlanceAdaptersModel();
                element.setViewType(4);
                element.setChargesTitle(StringResources.getString("tripleSeat"));
                element.setShowHeaderSpace(false);
                element.setPassenger(String.valueOf(getAdultTripleSeatCount() + getChildTripleSeatCount()));
                element.setChargesAmount(String.valueOf((getAdultTripleSeatCount() > 0) ? getAdultExtraSeatPriceTotal() : getChildExtraSeatPriceTotal()));
                totalOfPassenger = totalOfPassenger + getAdultTripleSeatCount() * getAdultExtraSeatPriceTotal() + getChildTripleSeatCount() * getChildExtraSeatPriceTotal();
                chargeList.add(element);
            }

            // The special-service total is already summed over all passengers, so it is added once
            // and not multiplied.
            totalOfPassenger = totalOfPassenger + getSsrPriceTotal();


            // The journey total is stored on the first row of this journey's list, which is the
            // journey row from setHeaderDetails.
            if (!CollectionUtils.isEmpty(journeyList)) {
                journeyList.get(0).setTotalAmount(String.valueOf(totalOfPassenger));
            }
            totalBalancePrice = totalBalancePrice + totalOfPassenger;
            if (!CollectionUtils.isEmpty(chargeList)) {
                // The footer flag is set on the last passenger row and again on the last tax row
                // after the tax rows are appended.
                chargeList.get(chargeList.size() - 1).setShowFooterSpace(true);
            }

            chargeList.addAll(listWithTax);

            if (!CollectionUtils.isEmpty(chargeList)) {
                chargeList.get(chargeList.size() - 1).setShowFooterSpace(true);
            }

        }

    }

    /**
     * Per-person child fare after subtracting the per-person child promotion.
     */
    private double getChildPriceTotal() {
        return (childPriceTotal - totalChildPromotion);
    }

    private double getSeniorCtPriceTotal() {
        return (seniorCtPriceTotal - totalSeniorCtPromotion);
    }

    /**
     * Adds the special service charges of all passengers, without filtering by flight reference.
     */

    private void getSpecialServiceCharges(RealmList<Passenger> passengerFaresWithPassengerType, String currencyCode, int journeySize) {
        // A null or empty passenger list leaves the totals untouched.
        if (CollectionUtils.isEmpty(passengerFaresWithPassengerType))
            return;

        if (chargesFare == null) {
            chargesFare = new HashMap<>();
        }
        for (Passenger passenger : passengerFaresWithPassengerType) {
            if (passenger.getValue() == null)
                continue;

            // A journey count of 1 keeps the divided codes in addOtherSsrInfo at their full
            // amount. The empty reference list is not consulted because reference filtering is
            // off.
            addOtherSsrInfo(new ArrayList<>(), passenger, false, 1, false, currencyCode);
        }
    }

    private double getInfantAmount() {
        return infantAmount;
    }

    private double getAdultExtraSeatPriceTotal() {
        return adultExtraSeatPriceTotal;
    }

    private double getChildExtraSeatPriceTotal() {
        return childExtraSeatPriceTotal;
    }

    /**
     * Count times per-person promotion, used to take promotions out of the air fare row. Example:
     * 2 adults with 100 each give 200.
     */
    private double getTotalAdultPromotion() {
        return ((getAdultCount() * totalAdultPromotion));
    }

    private double getTotalSeniorCtPromotion() {
        return ((getSeniorCtCount() * totalSeniorCtPromotion));
    }

    private double getTotalChildPromotion() {
        return ((getChildCount() * totalChildPromotion));
    }

    public double getSsrPriceTotal() {
        return otherServicePriceTotal;
    }

    /**
     * Valid only after parseDataForUI has run for all journeys; covers passenger totals and
     * special services, not tax rows.
     */
    public double getTotalBalancePrice() {
        return totalBalancePrice;
    }

    private double getAdultPriceTotal() {
        return (adultPriceTotal - totalAdultPromotion);
    }

    public int getAdultCount() {
        return adultCount;
    }

    public int getChildCount() {
        return childCount;
    }

    public int getInfantCount() {
        return infantCount;
    }

    public Booking getBookingData() {
        return bookingData;
    }

    /**
     * Returns null when the booking is null. The booking is stored before the Single runs. The
     * Single's callable resets state, counts passengers and loads the meal codes, then appends
     * every journey's rows to one list in journey order.
     */
    public Single<List<AtGlanceAdaptersModel>> parseDataForUI(Booking preBookingDetails, boolean isFromAddPassenger) {
        if (preBookingDetails == null)
            return null;

        this.bookingData = preBookingDetails;
        return Single.<List<AtGlanceAdaptersModel>>fromCallable(() -> {

            clearAllValues();
            calculatePassengerInfo(preBookingDetails);

            ArrayList<AtGlanceAdaptersModel> uiData = new ArrayList<>();
            List<Journey_> journeyList = preBookingDetails.getJourneys();
            Map<String, String> stationCodeName = BookingRequestManager.getInstance().getStationCodeName();

            mealCodeList = SsrFilter.getMealCode();
            if(!Prime6ERules.getInstance(preBookingDetails).isAnySuper6EFare()){
                // Outside "Super 6E" fares, the code from CheckInUtils.getSsrCode(6) is also
                // treated as a meal for the free-meal rows.
                mealCodeList.add(CheckInUtils.getSsrCode(6));
            }
            int journeyCount = 0;
            for (Journey_ journey : journeyList) {
                // Fare totals and chargesFare are per journey, while counts persist, so each
                // journey starts from zero amounts.
                reinitilizeVariable();
                TransportationDesignator designator = journey.getDesignator();
                List<AtGlanceAdaptersModel> listForEachJourney = new ArrayList<>();
                if (designator != null) {
                    getPriceWithCode(getPriceOfSegmentWithPassengerType(journey.getSegments(), false), preBookingDetails.getCurrencyCode());
                    if (adultExtraSeatCount > 0 || childExtraSeatCount > 0 || adultTripleSeatCount > 0 || childTripleSeatCount > 0) {
                        getPriceWithCodeExtraSeat(getPriceOfSegmentWithPassengerType(journey.getSegments(), true), preBookingDetails.getCurrencyCode());
                    }

                    // The journey index is passed so the infant fallback can pick this journey's
                    // entry from the booking's infant fare list.
                    addOtherFaresJourneyWise(getFlightReferenceCode(journey, true), preBookingDetails, journeyCount, false, preBookingDetails.getCurrencyCode());

                    boolean anyFlaxiFare= Prime6ERules.getInstance(preBookingDetails).isAnyFlaxiFare();

                    // On LTC or Flexi bookings, meals found on the journey are added at zero, so
                    // they appear as rows without changing the totals.
                    if (Prime6ERules.getInstance(preBookingDetails).isLTCFareJourney() || anyFlaxiFare) {
                        List<String> freeMealList = getFreeMealCodes(journey);
                        if (!CollectionUtils.isEmpty(freeMealList)) {
                            for (String freeMeal : freeMealList) {
                                addSsrFare(0.0, 0.0, freeMeal);
                            }
                        }
                    }

                    prepareDataForUi(stationCodeName, uiData, journey, listForEachJourney, getCodesCombination());
                    setBaggageInfo(journey, listForEachJourney, isFromAddPassenger);
                }
                // The index advances even for journeys without a designator, so it stays aligned
                // with the journey list.
                journeyCount++;

            }
            return uiData;
        })
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Collects matching SSR codes for every passenger on every segment, duplicates included;
     * repeated zero entries only add 0 to the same key.
     */
    private List<String> getFreeMealCodes(Journey_ journey) {
        List<String> mealSsrList = new ArrayList<>();
        for (Segment segment: journey.getSegments()){
            for (PassengerSegmentBookingDetails passengerSegmentBookingDetails: segment.getPassengerSegment()){
                for(BookingPassengerSsr bookingPassengerSsr: passengerSegmentBookingDetails.getValue().getSsrs() ){
                    if(mealCodeList.contains(bookingPassengerSsr.getSsrCode())){
                        mealSsrList.add(bookingPassengerSsr.getSsrCode());
                    }
                }
            }
        }
        return mealSsrList;
    }

    /**
     * A journey without segments produces no rows at all.
     */
    private void prepareDataForUi(Map<String, String> stationCodeName, List<AtGlanceAdaptersModel> uiData, Journey_ journey,
                                  List<AtGlanceAdaptersModel> listForEachJourney, Map<String, String> codeFeeCombination) {
        if (!CollectionUtils.isEmpty(journey.getSegments())) {
            setHeaderDetails(stationCodeName, journey, listForEachJourney);
            addElementsForUi(uiData, listForEachJourney, codeFeeCombination);
        }
    }

    /**
     * Resets the counters that calculatePassengerInfo adds to, plus the per-journey totals.
     * totalGST is not reset here.
     */
    private void clearAllValues() {
        reinitilizeVariable();
        totalBalancePrice = 0.0;
        adultCount = 0;
        seniorCtCount = 0;
        childCount = 0;
        infantCount = 0;
        adultExtraSeatCount = 0;
        childExtraSeatCount = 0;
        adultTripleSeatCount = 0;
        childTripleSeatCount = 0;
        chargesFare.clear();
        passengerMappingList.clear();
    }

    /**
     * Clears only per-journey amounts and chargesFare. Passenger counts, totalBalancePrice and the
     * mapping list survive between journeys.
     */
    private void reinitilizeVariable() {
        adultPriceTotal = 0.0;
        seniorCtPriceTotal = 0.0;
        childPriceTotal = 0.0;
        infantAmount = 0.0;
        adultExtraSeatPriceTotal = 0.0;
        childExtraSeatPriceTotal = 0.0;
        otherServicePriceTotal = 0.0;
        totalAdultPromotion = 0.0;
        totalSeniorCtPromotion = 0.0;
        totalChildPromotion = 0.0;
        chargesFare.clear();
    }

    public void setInfantCount(int infantCount) {
        this.infantCount = infantCount;
    }

    /**
     * Each passenger contributes an infant fee and special-service fees matched against this
     * journey's reference codes. The booking's journey count is passed, so the divided codes are
     * split evenly across journeys.
     */
    private void addOtherFaresJourneyWise(List<String> flightReferenceCode, Booking preBookingDetails, int journeyCount, boolean skipSeatCode, String currencyCode) {
        if (CollectionUtils.isEmpty(preBookingDetails.getAllPassengers()))
            return;

        if (chargesFare == null) {
            chargesFare = new HashMap<>();
        }

        for (Passenger passenger : preBookingDetails.getAllPassengers()) {
            if (passenger.getValue() == null)
                continue;

            addInfantFare(flightReferenceCode, passenger, preBookingDetails.getCurrencyCode());

            addOtherSsrInfo(flightReferenceCode, passenger, true, preBookingDetails.getJourneySize(), skipSeatCode, currencyCode);
        }


        // If infants exist but no positive infant service charge matched this journey, the amount
        // is taken from the booking's infant fare list at this journey's index.
        if (getInfantCount() > 0 && getInfantAmount() <= 0) {
            infantAmount = CollectionUtils.toDouble(CollectionUtils.getOrNull(preBookingDetails.getInfantFare(), journeyCount));
        }

    }

    /**
     * The third parameter carries the currency code. Only fees whose flight reference is in the
     * journey's list are read, and each takes its first positive service charge. A later matching
     * fee overwrites the amount, so it stays a single per-infant value rather than a sum.
     */
    private void addInfantFare(List<String> flightReferenceCode, Passenger passenger, String preBookingDetails) {
        if (getInfantCount() == 0 || passenger.getValue().getInfant() == null
                || passenger.getValue().getInfant().getFees() == null) {
            return;
        }

        for (InfantFee infantFee : passenger.getValue().getInfant().getFees()) {
            if (!flightReferenceCode.contains(infantFee.getFlightReference()) || infantFee.getServiceCharges() == null) {
                continue;
            }

            for (ServiceChargeBookingDetails serviceCharge : infantFee.getServiceCharges()) {
                if (serviceCharge.getType() == null
                        || !StringUtils.isEqual(serviceCharge.getType(), SERVICE_CHARGE)
                        || CollectionUtils.toDouble(getAmountBasedOnCurrency(serviceCharge, preBookingDetails)) <= 0) {
                    continue;
                }

                infantAmount = getAmountBasedOnCurrency(serviceCharge, preBookingDetails);
                break;
            }
        }

    }

    /**
     * A fee with no flight reference is always kept. A fee with one is kept only when reference
     * filtering is off, or when its normalized reference is among the journey's codes.
     */
    private void addOtherSsrInfo(List<String> flightReferenceCodeList, Passenger passenger, boolean addFlightReference, int journeyCount, boolean skipSeatCode, String currencyCode) {
        if (CollectionUtils.isEmpty(passenger.getValue().getFees()))
            return;

        String xBAG = CheckInUtils.getSsrCode(2);


        for (PassengerFee passengerFee : passenger.getValue().getFees()) {
            if (passengerFee == null || passengerFee.getServiceCharges() == null || (passengerFee.getFlightReference() != null && addFlightReference && !flightReferenceCodeList.contains(StringUtils.normalize(passengerFee.getFlightReference())))) {
                continue;
            }

            double ssrAmount = 0.0;
            double discount = 0.0;
            String ssrCode = null;

            // All "Discount" charges of a fee are summed. ssrAmount is taken from the last charge
            // that passes skipDiscountedFare, so one fee adds a single net amount.
            for (ServiceChargeBookingDetails serviceChargeBookingDetails : passengerFee.getServiceCharges()) {
                if (StringUtils.isEqual(serviceChargeBookingDetails.getType(), "Discount")) {
                    discount = discount + getAmountBasedOnCurrency(serviceChargeBookingDetails, currencyCode);
                }
                if (skipDiscountedFare(skipSeatCode, serviceChargeBookingDetails, currencyCode)) {
                    continue;
                }
                ssrCode = passengerFee.getSsrCode();
                if (StringUtils.isEmpty(ssrCode)) {
                    ssrCode = serviceChargeBookingDetails.getCode();
                }
                ssrAmount = getAmountBasedOnCurrency(serviceChargeBookingDetails, currencyCode);
                // The code from CheckInUtils.getSsrCode(2) and "CCF" are spread across journeys.
                // Example: 300 on a two-journey booking gives 150 per journey.
                if (journeyCount > 0 && (StringUtils.isEqual(serviceChargeBookingDetails.getCode(), xBAG) || StringUtils.isEqual(serviceChargeBookingDetails.getCode(), "CCF"))) {
                    ssrAmount = ssrAmount / (double) journeyCount;
                }

            }
            // Runs once per kept fee. When no charge passed, the code stays null and addSsrFare
            // ignores the call.
            addSsrFare(ssrAmount, discount, ssrCode);
        }
    }


    /**
     * Keeps only charges of type "ServiceCharge" with a non-negative amount. When skipSeatCode is
     * set, it also drops the code "seat".
     */
    private boolean skipDiscountedFare(boolean skipSeatCode, ServiceChargeBookingDetails serviceChargeDetail, String currencyCode) {
        return serviceChargeDetail.getType() == null || (!StringUtils.isEqual(serviceChargeDetail.getType(), SERVICE_CHARGE))
                || StringUtils.isEqual(serviceChargeDetail.getType(), "PromotionDiscount") ||
                (CollectionUtils.toDouble(getAmountBasedOnCurrency(serviceChargeDetail, currencyCode))) < 0.0 ||
                (skipSeatCode && StringUtils.isEqual("seat", serviceChargeDetail.getCode()));
    }

    /**
     * Excluded tax codes, the student codes "STDN" and "STUD", and a null code are dropped.
     * Everything else adds its net amount onto the code's entry. Example: 500 with a 100 discount
     * adds 400.
     */
    private void addSsrFare(double ssrAmount, double discount, String ssrCode) {
        boolean skipAsTaxDeal = CheckInUtils.isExcludedFeeCode(ssrCode) || StringUtils.isEqual(ssrCode, "VCNP") || StringUtils.isEqual(ssrCode, "VCNF") || StringUtils.isEqual(ssrCode, "VSSF");
        boolean skipAsStudentFare = StringUtils.isEqual(ssrCode, "STDN") || StringUtils.isEqual(ssrCode, "STUD");
        if (ssrCode == null || skipAsTaxDeal || skipAsStudentFare) {
            return;
        }

        double amount = ssrAmount - discount;
        double total = (this.chargesFare.get(ssrCode) != null ? CollectionUtils.toDouble(this.chargesFare.get(ssrCode)) : 0.0) + amount;
        chargesFare.put(ssrCode, total);
        // "RWD" amounts stay in chargesFare but are kept out of the special-service total;
        // addPostPaymentFare adds them back separately.
        if (!ssrCode.equalsIgnoreCase("RWD")) {
            otherServicePriceTotal += amount;
        }
    }

    /**
     * Turns each chargesFare entry into a view type 3 row titled by its resource key. "CSRC" is
     * skipped as a row because it is folded into the air fare row.
     */
    private void calculateTax(List<AtGlanceAdaptersModel> listWithTax, Map<String, String> codeName) {

        for (Map.Entry<String, Double> entry : chargesFare.entrySet()) {
            if (StringUtils.isEqual(entry.getKey(), "CSRC")
                    || CheckInUtils.isExcludedFeeCode(entry.getKey())
                    || StringUtils.isEqual(entry.getKey(), "VCNP")
                    || StringUtils.isEqual(entry.getKey(), "VCNF")
                    || StringUtils.isEqual(entry.getKey(), "VSSF")
            ) {
                continue;
            }
            AtGlanceAdaptersModel element = new AtGlanceAdaptersModel();
            element.setViewType(3);

            String formattedName = codeName.get(entry.getKey());

            // Codes without a known name, including fare codes and "FarePrice" or "Other", are all
            // shown as "airFareCharges" rows, one row per key.
            if (formattedName == null) {
                formattedName = "airFareCharges";
            }


            // The check runs on the resource key before localization.
            if (formattedName.contains("Vaccinated")) {
                continue;
            }

            // The "UMNR" total is spread over adults, children and infants to get a per-person
            // amount. Example: 900 over 3 passengers gives 300 with passenger count 3.
            if (StringUtils.isEqual(entry.getKey(), "UMNR")) {
                int totalPassenger = getAdultCount() + getChildCount() + getInfantCount();
                double amount = CollectionUtils.toDouble(entry.getValue()) / totalPassenger;
                element.setPassengerCount(totalPassenger);
                element.setChargesAmount(String.valueOf(amount));

            } else if (StringUtils.isEqual(formattedName, "airFareCharges")) {
                double csrcPrice = 0.0;
                if (chargesFare.get("CSRC") != null) {
                    csrcPrice = chargesFare.get ("CSRC");
                }
                // Air fare rows have promotions removed and the "CSRC" amount added. Example: 3000
                // with 200 of promotions and 50 of "CSRC" gives 2850.
                element.setChargesAmount(String.valueOf(entry.getValue() - getTotalAdultPromotion() - getTotalChildPromotion() - getTotalSeniorCtPromotion() + csrcPrice));
            } else {
                element.setChargesAmount(String.valueOf(entry.getValue()));
            }


            if (!formattedName.isEmpty()) {
                formattedName = StringResources.getString(formattedName);
            }
            element.setChargesTitle(formattedName);
            listWithTax.add(element);

            // Keys containing "GST" add to totalGST on every call; this field is never cleared by
            // the reset methods.
            if (entry.getKey().contains("GST")) {
                totalGST += entry.getValue();
            }
        }

    }


    /**
     * Unlike parseDataForUI, this method does not call clearAllValues or reset between journeys.
     * Counts and all journeys' fares accumulate into the same fields, so a second call on one
     * instance adds to the first. No scheduler is set here; the subscriber decides where it runs.
     */
    public Single<PriceSummaryMapping> getPriceSummaryForPostPayment(Booking newBookingDetails) {
        return Single.fromCallable(() -> {
            calculatePassengerInfo(newBookingDetails);
            PriceSummaryMapping priceSummaryMapping = null;
            for (Journey_ journey : newBookingDetails.getJourneys()) {
                if (journey == null)
                    continue;

                getPriceWithCode(getPriceOfSegmentWithPassengerType(journey.getSegments(), false), newBookingDetails.getCurrencyCode());

                if (adultExtraSeatCount > 0 || childExtraSeatCount > 0 || adultTripleSeatCount > 0 || childTripleSeatCount > 0) {
                    getPriceWithCodeExtraSeat(getPriceOfSegmentWithPassengerType(journey.getSegments(), true), newBookingDetails.getCurrencyCode());
                }

            }

            // Special-service fees are taken for all passengers with no flight-reference filter,
            // once for the whole booking.
            getSpecialServiceCharges(newBookingDetails.getAllPassengers(), newBookingDetails.getCurrencyCode(), newBookingDetails.getJourneys().size());


            // The booking's infant total is added as one "INFT" entry rather than per journey.
            if (infantCount > 0) {
                addInfantFarePriceSummary(newBookingDetails);
            }

            priceSummaryMapping = addPostPaymentFare(newBookingDetails.getCurrencySymbol());
            return priceSummaryMapping;
        });
    }


    public void setAdultExtraSeatCount(int adultExtraSeatCount) {
        this.adultExtraSeatCount = adultExtraSeatCount;
    }

    public void setChildExtraSeatCount(int childExtraSeatCount) {
        this.childExtraSeatCount = childExtraSeatCount;
    }


    /**
     * Returns null when chargesFare is empty. Otherwise the total is count times per-person fare
     * after promotions for each passenger group, plus the special-service total and any "RWD"
     * amount.
     */
    private PriceSummaryMapping addPostPaymentFare(String currencySymbol) {
        double totalAmount = 0.0;
        PriceSummaryMapping mappings = null;
        if (!getChargesFare().isEmpty()) {
            List<PriceSummaryUiData> list = new ArrayList<>();
            totalAmount = getAdultCount() * getAdultPriceTotal();
            totalAmount = totalAmount + getSeniorCtCount() * getSeniorCtPriceTotal();
            totalAmount = totalAmount + getChildCount() * getChildPriceTotal();
            totalAmount = totalAmount + otherServicePriceTotal;
            if(getChargesFare().containsKey("RWD") && getChargesFare().get("RWD") != null){
                totalAmount=totalAmount+ getChargesFare().get("RWD");
            }
            for (Map.Entry<String, Double> entry : getChargesFare().entrySet()) {
                // Entries for "CSRC", the excluded fee codes and "VSSF" get no row.
                if (StringUtils.isEqual(entry.getKey(), "CSRC") || CheckInUtils.isExcludedFeeCode(entry.getKey()) || StringUtils.isEqual(entry.getKey(), "VSSF"))
                    continue;

                double fare = entry.getValue();
                String title = getCodesCombination().get(entry.getKey());
                if(title==null){
                    title="airFareCharges";
                }
                if (StringUtils.isEqual(title, "airFareCharges")) {
                    double csrcPrice = 0.0;
                    if (chargesFare.get("CSRC") != null) {
                        csrcPrice = chargesFare.get("CSRC");
                    }
                        fare = fare - getTotalAdultPromotion() - getTotalSeniorCtPromotion() - getTotalChildPromotion() + csrcPrice;
                    }
                PriceSummaryUiData priceSummaryUiData=new PriceSummaryUiData(StringResources.getString(title), currencySymbol, fare);
                // Vaccinated and Senior Citizen rows are dropped only when their amount is zero or
                // less, judged on the localized title text.
                if(priceSummaryUiData.getTitle().contains("Vaccinated") && priceSummaryUiData.getAmountDouble()<=0){
                    continue;
                }
                if(priceSummaryUiData.getTitle().contains("Senior Citizen") &&(priceSummaryUiData.getAmountDouble()<=0)){
                    continue;
                }
                list.add(priceSummaryUiData);
            }

            // Sorts rows by amount, largest first, since the comparator compares the second row
            // against the first.
            Collections.sort(list, (priceSummaryUiData, t1) -> Double.compare(t1.getAmountDouble(), priceSummaryUiData.getAmountDouble()));


            // Same halving as addElementsForUi. Here it runs after the rows are built, so it
            // affects only the separate extra-seat amount.
            if ((getAdultExtraSeatCount() > 0 || getChildExtraSeatCount() > 0) && (getAdultTripleSeatCount() > 0 || getChildTripleSeatCount() > 0)) {
                if (getAdultExtraSeatCount() > 0 && getAdultTripleSeatCount() > 0) {
                    adultExtraSeatPriceTotal = getAdultExtraSeatPriceTotal() / 2;

                } else if (getChildTripleSeatCount() > 0 && getChildExtraSeatCount() > 0) {
                    childExtraSeatPriceTotal = getChildExtraSeatPriceTotal() / 2;
                }
            }

            // Example: 1 "EXT" adult and 1 "EXT2" adult sharing 2000 in charges give (1+1)×1000 =
            // 2000.
            double extraSeatAmount = (getAdultExtraSeatCount() + getAdultTripleSeatCount()) * getAdultExtraSeatPriceTotal() + (getChildExtraSeatCount() + getChildTripleSeatCount()) * getChildExtraSeatPriceTotal();

            mappings = new PriceSummaryMapping(currencySymbol, totalAmount, extraSeatAmount, list);
            mappings.setDoubleSeatCount(getAdultExtraSeatCount() + getChildExtraSeatCount());
            mappings.setTripleSeatCount(getAdultTripleSeatCount() + getChildTripleSeatCount());
        }
        return mappings;
    }


    public Map<String, Double> getChargesFare() {
        return chargesFare;
    }

    /**
     * Uses put, so a second call replaces the "INFT" entry, while the special-service total grows
     * again.
     */
    private void addInfantFarePriceSummary(Booking preBookingDetails) {
        double amount = preBookingDetails.getInfantTotalAmount();
        if (amount > 0) {
            chargesFare.put("INFT", amount);
            otherServicePriceTotal = otherServicePriceTotal + amount;
        }

    }

    public List<PassengerMapping> getPassengerMappingList() {
        return passengerMappingList;
    }

    /**
     * Returns the LiveData at once; its value is set on the main thread after the io work
     * finishes. A null booking argument falls back to the manager's pre-booking details. If both
     * are null, the LiveData is never set.
     */
    public MutableLiveData<List<FairSummaryHeader>> getSeatFairPriceSummary(Booking preBookingDetails,
                                                                Map<String, List<PassengerSeatInfo>> passengersMapWithSegmentKeys,
                                                                List<SegmentInfo> segmentInfoList,
                                                                boolean getAmountFromApi,
                                                                IndigoWaiveOffPromoSsrsRoute pomoCodeMap) {
        MutableLiveData<List<FairSummaryHeader>> singleLiveData = new MutableLiveData<>();

        if (preBookingDetails == null) {
            preBookingDetails = BookingRequestManager.getInstance().getPreBookingDetails();
        }
        this.bookingData = preBookingDetails;

        if (preBookingDetails == null)
            return singleLiveData;

        // The reset, the passenger counts and the meal codes are done on the calling thread before
        // the Single is built.
        clearAllValues();
        calculatePassengerInfo(preBookingDetails);
        mealCodeList=SsrFilter.getMealCode();
        if(!Prime6ERules.getInstance(preBookingDetails).isAnySuper6EFare()){
            mealCodeList.add(CheckInUtils.getSsrCode(6));
        }
        Booking finalPreBookingDetails = preBookingDetails;
        compositeDisposable.add(Single.fromCallable(() -> {
            List<FairSummaryHeader> listWithTax = new ArrayList<>();
            SparseArray<String> titleWithGroup = BookingRequestManager.getInstance().getTitleWithGroup();
            Map<String, String> stationCodeName = BookingRequestManager.getInstance().getStationCodeName();

            int journeyCount = 0;
            for (Journey_ journey : finalPreBookingDetails.getJourneys()) {
                // Journeys without a designator are skipped without advancing journeyCount, unlike
                // in parseDataForUI.
                if (journey == null || journey.getDesignator() == null)
                    continue;

                reinitilizeVariable();
                TransportationDesignator designator = journey.getDesignator();
                FairSummaryHeader header = new FairSummaryHeader();
                header.setStudentFareTaken(bookingData.isStudentFareTaken());
                header.setLtcFareJourney(Prime6ERules.getInstance(bookingData).isLTCFareJourney());
                header.setLiteFareApplied(Prime6ERules.getInstance(bookingData).isLiteFareApplied(journey));
                header.setViewType(1);
                header.setOrigin(getFullName(stationCodeName, designator.getOrigin()));
                header.setDestination(getFullName(stationCodeName, designator.getDestination()));
                header.setDepartureDate(designator.getDeparture());
                if (bookingData.getInfo() != null) {
                    header.setBookingDate(bookingData.getInfo().getBookedDate());
                }
                header.setDepartureTerminal(journey.getSegments().first().getLegs().first().getLegInfo().getDepartureTerminal());
                header.setArrivalTerminal(journey.getSegments().last().getLegs().last().getLegInfo().getArrivalTerminal());
                header.setProductClass(journey.getSegments().first().getFares().first().getProductClass());
                setBaggageInfoInJourney(journey, header);


                // Passing true for skipSeatCode below keeps "seat" charges out of the
                // special-service totals. Seats are priced separately by getAmountForPaidSeats and
                // shown as paid-seat rows.
                getPriceWithCode(getPriceOfSegmentWithPassengerType(journey.getSegments(), false), finalPreBookingDetails.getCurrencyCode());
                if (adultExtraSeatCount > 0 || childExtraSeatCount > 0 || adultTripleSeatCount > 0 || childTripleSeatCount > 0) {
                    getPriceWithCodeExtraSeat(getPriceOfSegmentWithPassengerType(journey.getSegments(), true), finalPreBookingDetails.getCurrencyCode());
                }

                List<FairSummaryChild> childList = new ArrayList<>();
                header.setFairSummaryChild(childList);
                addOtherFaresJourneyWise(getFlightReferenceCode(journey, true), finalPreBookingDetails, journeyCount, true, finalPreBookingDetails.getCurrencyCode());


                boolean anyFlaxiFare= Prime6ERules.getInstance(finalPreBookingDetails).isAnyFlaxiFare();
                if (Prime6ERules.getInstance(finalPreBookingDetails).isLTCFareJourney() || anyFlaxiFare) {
                    List<String> freeMealList = getFreeMealCodes(journey);
                    if (!CollectionUtils.isEmpty(freeMealList)) {
                        for (String freeMeal : freeMealList) {
                            addSsrFare(0.0, 0.0, freeMeal);
                        }
                    }
                }
                journeyCount++;
                chargesFare.putAll(getChargesFare());

                // Charge rows are built from this journey's chargesFare only, since
                // reinitilizeVariable cleared it at the top of the loop.
                addChargesAndSsrFareForSeatAndTopUpScreen(getCodesCombination(), childList);


                // The journey total is built in two steps: here adults, children and halved extra
                // seats, then special services, infants, paid seats and seniors further down.
                double totalAmount = getAdultPriceTotal() * getAdultCount();
                totalAmount = totalAmount + (getChildPriceTotal() * getChildCount());

                if ((getAdultExtraSeatCount() > 0 || getChildExtraSeatCount() > 0) && (getAdultTripleSeatCount() > 0 || getChildTripleSeatCount() > 0)) {
                    if (getAdultExtraSeatCount() > 0 && getAdultTripleSeatCount() > 0) {
                        adultExtraSeatPriceTotal = getAdultExtraSeatPriceTotal() / 2;

                    } else if (getChildTripleSeatCount() > 0 && getChildExtraSeatCount() > 0) {
                        childExtraSeatPriceTotal = getChildExtraSeatPriceTotal() / 2;
                    }
                }

                totalAmount = totalAmount + (getAdultExtraSeatPriceTotal() * (getAdultExtraSeatCount() + getAdultTripleSeatCount())) + (getChildExtraSeatPriceTotal() * (getChildExtraSeatCount() + getChildTripleSeatCount()));


                // The header amount is the per-person adult fare after promotions, not the adults'
                // combined amount.
                header.setHeaderAmount(getAdultPriceTotal());
                header.setPassengerCount(getAdultCount());
                header.setSeniorCt(getSeniorCtCount());
                header.setSeniorCtAmount(getSeniorCtPriceTotal());
                header.setSeniorCtTittle(getSeniorCtCount()<=0?"":StringResources.getString("seniorCtWithAge"));
                header.setHeader(getAdultCount() > 0 ? StringResources.getString("adults") : "");
                header.setChildCount(getChildCount());
                header.setChildAmount(getChildPriceTotal());
                header.setInfantCount(getInfantCount());
                header.setInfantAmount(getInfantAmount());
                header.setExtraSeatCount(getAdultExtraSeatCount() + getChildExtraSeatCount());
                header.setTripleSeatCount(getAdultTripleSeatCount() + getChildTripleSeatCount());
                header.setExtraSeatAmount((getAdultExtraSeatCount() > 0 || getAdultTripleSeatCount() > 0) ? getAdultExtraSeatPriceTotal() : (getChildExtraSeatCount() > 0 || getChildTripleSeatCount() > 0) ? getChildExtraSeatPriceTotal() : 0);
                // Promo rows come after the charge rows in the header's children.
                header.getFairSummaryChild().addAll(addPromoToPriceSummery(pomoCodeMap, journey.getJourneyKey()));
                listWithTax.add(header);
                List<FairSummaryChild> fairSummaryChildList = new ArrayList<>();
                LinkedHashMap<String, FairSummaryChild> mapOfSeats = new LinkedHashMap<>();

                // A fresh seat map per journey means seat rows never merge across journeys.
                double seatAmount = getAmountForPaidSeats(passengersMapWithSegmentKeys, getSegmentKeyFromJourney(journey), titleWithGroup, mapOfSeats, segmentInfoList, finalPreBookingDetails, getAmountFromApi);


                addPaidSeatFareForSeatScreen(listWithTax, fairSummaryChildList, mapOfSeats, seatAmount);

                totalAmount = totalAmount + (getSsrPriceTotal() + getInfantAmount() * getInfantCount() + seatAmount);
                if (getSeniorCtCount() > 0) {
                    totalAmount = totalAmount + getSeniorCtPriceTotal() * getSeniorCtCount();
                }
                header.setTotalJourneyFare(totalAmount);
                header.setFlightDetails(journey.getDesignator(), getIdentifierOfSegment(journey.getSegments()), getEquipment(journey.getSegments()), finalPreBookingDetails);
            }

            return listWithTax;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((fareSummaryHeaders, throwable) -> {
                    // Only a successful result is published; an error leaves the LiveData without
                    // a value.
                    if (throwable == null) {
                        singleLiveData.setValue(fareSummaryHeaders);
                    }
                }));

        return singleLiveData;
    }

    /**
     * Returns one promo row per waived SSR on entries whose journey key matches. An empty journey
     * key or a missing route gives an empty list.
     */
    private List<FairSummaryChild> addPromoToPriceSummery(IndigoWaiveOffPromoSsrsRoute pomoCodeMap, String journeyKey) {
        if (StringUtils.isEmpty(journeyKey)) {
            return new ArrayList<>();
        }

        List<FairSummaryChild> list = new ArrayList<>();

        if (pomoCodeMap != null && !CollectionUtils.isEmpty(pomoCodeMap.getData())) {
            for (Datum datum : pomoCodeMap.getData()) {
                if (StringUtils.isEqual(journeyKey, datum.getJourneyKey())) {

                    for (WaiveOffSsr ssr : datum.getSsrList()) {
                        // The charged fee is cut to an int by intValue(). The count is adults plus
                        // children, and the label includes the booking's promotion code.
                        FairSummaryChild seatDetails = new FairSummaryChild(ssr.getSsrsName(), 0, ssr.getChargedFee().intValue(), getChildCount() + getAdultCount());
                        seatDetails.setPromoCodeText("Promo Code - " + bookingData.getTypeOfSale().getPromotionCode());
                        seatDetails.setPromoItem(true);
                        list.add(seatDetails);
                    }
                }
            }
        }
        return list;
    }


    /**
     * A paid-seat header (view type 0) is added only when the seat total is positive and at least
     * one seat row exists, with rows in insertion order.
     */
    private void addPaidSeatFareForSeatScreen(List<FairSummaryHeader> listWithTax, List<FairSummaryChild> fairSummaryChildList, Map<String, FairSummaryChild> mapOfSeats, double seatAmount) {
        if (seatAmount > 0) {
            if (!mapOfSeats.isEmpty()) {
                fairSummaryChildList.addAll(mapOfSeats.values());
            }
            if (!fairSummaryChildList.isEmpty()) {
                FairSummaryHeader seatFair = new FairSummaryHeader();
                seatFair.setViewType(0);
                seatFair.setHeader(StringResources.getString("paidSeats"));
                seatFair.setHeaderAmount(seatAmount);
                seatFair.setFairSummaryChild(fairSummaryChildList);
                listWithTax.add(seatFair);
            }
        }
    }

    /**
     * Adds one child row per chargesFare entry except "CSRC", entries named "seat" and "RWD". The
     * air fare row's unit price then gets the same promotion and "CSRC" adjustment as
     * calculateTax.
     */
    private void addChargesAndSsrFareForSeatAndTopUpScreen(Map<String, String> codesCombination, List<FairSummaryChild> childList) {
        for (Map.Entry<String, Double> entry : chargesFare.entrySet()) {
            if (StringUtils.isEqual(entry.getKey(), "CSRC")) {
                continue;
            }

            String formattedName = codesCombination.get(entry.getKey());

            if (formattedName == null) {
                formattedName = "airFareCharges";
            }

            if (StringUtils.isEqual(formattedName, "seat") || StringUtils.isEqual(entry.getKey(), "RWD")) {
                continue;
            }

            FairSummaryChild child = new FairSummaryChild(StringResources.getString(formattedName), 0, entry.getValue(), getChildCount() + getAdultCount());
            childList.add(child);

            if (StringUtils.isEqual(formattedName, "airFareCharges")) {
                double csrcDiscount = 0.0;
                if (chargesFare.get("CSRC") != null) {
                    csrcDiscount = chargesFare.get ("CSRC");
                }
                child.setUnitPrice(child.getUnitPrice() - getTotalAdultPromotion() - getTotalChildPromotion() - getTotalSeniorCtPromotion() + csrcDiscount);
            }
        }
    }

    /**
     * Returns the segment keys of the journey in segment order, used to select this journey's seat
     * selections.
     */
    private List<String> getSegmentKeyFromJourney(Journey_ journey) {
        List<String> segmentKeys = new ArrayList<>();
        if (CollectionUtils.isEmpty(journey.getSegments())) {
            return segmentKeys;
        }

        for (Segment segment : journey.getSegments()) {
            segmentKeys.add(segment.getSegmentKey());
        }
        return segmentKeys;
    }

    /**
     * Adds up seats only for segment keys that belong to this journey and have a matching
     * SegmentInfo; other entries are ignored.
     */
    private double getAmountForPaidSeats(Map<String,
            List<PassengerSeatInfo>> passengersMapWithSegmentKeys,
                                         List<String> flightKeyArrayFromJourney,
                                         SparseArray<String> titleWithGroup,
                                         Map<String, FairSummaryChild> mapOfSeats,
                                         List<SegmentInfo> segmentInfoList,
                                         Booking preBookingDetails,
                                         boolean getAmountFromApi) {
        double seatAmount = 0.0;
        SegmentInfo segmentInfo;
        for (Map.Entry<String, List<PassengerSeatInfo>> postSeatInfo : passengersMapWithSegmentKeys.entrySet()) {
            if (flightKeyArrayFromJourney.contains(postSeatInfo.getKey())) {
                segmentInfo = getSegmentInfo(segmentInfoList, postSeatInfo.getKey());
                if (segmentInfo != null) {
                    seatAmount = seatAmount + getTotalAmount(titleWithGroup, mapOfSeats, segmentInfo, postSeatInfo, preBookingDetails, getAmountFromApi);
                }
            }

        }
        return seatAmount;
    }

    /*
     * This method will return amount when using on payment UI.
     * */

    private double getSeatAmountForPaymentUi(PassengerSeatInfo postSeatInfo, String flightReference) {
        List<ServiceChargeBookingDetails> chargeBookingDetails = new ArrayList<>();
        // Collects SEAT and STWB service charges with a positive foreign amount. A following
        // discount with a positive foreign amount lowers the last collected charge's foreign
        // amount by the discount's base amount, changing that charge object itself. It relies on a
        // collected charge coming before any such discount. Example: 500 then a 100 discount gives
        // 400.
        for (PassengerFee fee : postSeatInfo.getPassenger().getValue().getFees()) {
            if (fee.getFlightReference() != null && fee.getFlightReference().equalsIgnoreCase(flightReference)) {

                for (ServiceChargeBookingDetails chargeBookingDetail : fee.getServiceCharges()) {
                    if (isCodeSeat(chargeBookingDetail) && chargeBookingDetail.getType().equalsIgnoreCase(SERVICE_CHARGE)) {
                        if (chargeBookingDetail.getForeignAmount() > 0.0) {
                            chargeBookingDetails.add(chargeBookingDetail);
                        }
                    }
                    if (isCodeSeat(chargeBookingDetail) && chargeBookingDetail.getType().equalsIgnoreCase("Discount")) {
                        if (chargeBookingDetail.getForeignAmount() > 0.0) {
                            double totalAmount = chargeBookingDetails.get(chargeBookingDetails.size() - 1).getForeignAmount() - chargeBookingDetail.getAmount();
                            chargeBookingDetails.get(chargeBookingDetails.size() - 1).setForeignAmount(totalAmount);
                        }
                    }
                }
            }
        }

        // Only the last collected charge's adjusted amount is returned, and only when positive;
        // otherwise 0.
        if (!CollectionUtils.isEmpty(chargeBookingDetails) && chargeBookingDetails.get(chargeBookingDetails.size() - 1).getForeignAmount() > 0) {
            return chargeBookingDetails.get(chargeBookingDetails.size() - 1).getForeignAmount();
        }

        return 0.0;
    }

    /**
     * Same collection and discount rules as getSeatAmountForPaymentUi, applied to the fees of the
     * attached extra-seat passenger.
     */
    private double getSeatAmountForPaymentUiExtraSeat(PassengerSeatInfo postSeatInfo, String flightReference) {
        List<ServiceChargeBookingDetails> chargeBookingDetails = new ArrayList<>();
        for (PassengerFee fee : postSeatInfo.getPassenger().getExtraSeatPassenger().getValue().getFees()) {
            if (fee.getFlightReference() != null && fee.getFlightReference().equalsIgnoreCase(flightReference)) {

                for (ServiceChargeBookingDetails chargeBookingDetail : fee.getServiceCharges()) {
                    if (isCodeSeat(chargeBookingDetail) && chargeBookingDetail.getType().equalsIgnoreCase(SERVICE_CHARGE)) {
                        if (chargeBookingDetail.getForeignAmount() > 0.0) {
                            chargeBookingDetails.add(chargeBookingDetail);
                        }
                    }
                    if (isCodeSeat(chargeBookingDetail) && chargeBookingDetail.getType().equalsIgnoreCase("Discount")) {
                        if (chargeBookingDetail.getForeignAmount() > 0.0) {
                            double totalAmount = chargeBookingDetails.get(chargeBookingDetails.size() - 1).getForeignAmount() - chargeBookingDetail.getAmount();
                            chargeBookingDetails.get(chargeBookingDetails.size() - 1).setForeignAmount(totalAmount);
                        }
                    }
                }
            }
        }

        if (!CollectionUtils.isEmpty(chargeBookingDetails) && chargeBookingDetails.get(chargeBookingDetails.size() - 1).getForeignAmount() > 0) {
            return chargeBookingDetails.get(chargeBookingDetails.size() - 1).getForeignAmount();
        }

        return 0.0;
    }

    /**
     * Applies the same rules across every triple-seat passenger and returns all collected charges,
     * so each triple unit can be priced separately.
     */
    private List<ServiceChargeBookingDetails> getSeatAmountForPaymentUiTripleSeat(PassengerSeatInfo postSeatInfo, String flightReference) {
        List<ServiceChargeBookingDetails> chargeBookingDetails = new ArrayList<>();
        for (Passenger passenger : postSeatInfo.getPassenger().getTripleSeatPassenger()) {
            for (PassengerFee fee : passenger.getValue().getFees()) {
                if (fee.getFlightReference() != null && fee.getFlightReference().equalsIgnoreCase(flightReference)) {
                    for (ServiceChargeBookingDetails chargeBookingDetail : fee.getServiceCharges()) {
                        if (isCodeSeat(chargeBookingDetail) && chargeBookingDetail.getType().equalsIgnoreCase(SERVICE_CHARGE)) {
                            if (chargeBookingDetail.getForeignAmount() > 0.0) {
                                chargeBookingDetails.add(chargeBookingDetail);
                            }
                        }
                        if (isCodeSeat(chargeBookingDetail) && chargeBookingDetail.getType().equalsIgnoreCase("Discount")) {
                            if (chargeBookingDetail.getForeignAmount() > 0.0) {
                                double totalAmount = chargeBookingDetails.get(chargeBookingDetails.size() - 1).getForeignAmount() - chargeBookingDetail.getAmount();
                                chargeBookingDetails.get(chargeBookingDetails.size() - 1).setForeignAmount(totalAmount);
                            }
                        }
                    }
                }
            }
        }

        if (!CollectionUtils.isEmpty(chargeBookingDetails)) {
            return chargeBookingDetails;
        }

        return new ArrayList<>();
    }

    /**
     * A null charge is not a seat charge; only the codes "SEAT" and "STWB" count.
     */
    private boolean isCodeSeat(ServiceChargeBookingDetails chargeBookingDetail) {
        return chargeBookingDetail != null && (StringUtils.isEqual("SEAT", chargeBookingDetail.getCode()) || StringUtils.isEqual("STWB", chargeBookingDetail.getCode()));
    }

    /**
     * Merges each passenger's seat, extra seat and triple seats into rows of mapOfSeats and
     * returns the summed price. Rows sharing a title, price and route are merged by raising the
     * quantity. Example: two "T" seats at "300.0" on AAA to BBB give one row with quantity 2 and
     * add 600.
     */
    private double getTotalAmount(SparseArray<String> titleWithGroup,
                                  Map<String, FairSummaryChild> mapOfSeats,
                                  SegmentInfo segmentInfo,
                                  Map.Entry<String, List<PassengerSeatInfo>> postSeatInfo,
                                  Booking preBookingDetails,
                                  boolean getAmountFromApi) {
        double seatAmount = 0.0;
        boolean addOrigin = true;
        for (PassengerSeatInfo applSeatList : postSeatInfo.getValue()) {
            List<ServiceChargeBookingDetails> tripleSeatChargeDetails = new ArrayList<>();
            // In API mode the seat and extra seat amounts are overwritten from the booking's fees
            // for this segment's flight reference before any row is built.
            if (getAmountFromApi) {
                String flightReference = getFlightReference(segmentInfo.getSegmentKey(), preBookingDetails);
                applSeatList.setSeatAmount(String.valueOf(getSeatAmountForPaymentUi(applSeatList, flightReference)));

                if (applSeatList.getPassenger().isExtraSeatAttached()) {
                    applSeatList.setExtraSeatAmount(String.valueOf(getSeatAmountForPaymentUiExtraSeat(applSeatList, flightReference)));
                } else if (applSeatList.getPassenger().isTripleSeatAttached()) {
                    tripleSeatChargeDetails = getSeatAmountForPaymentUiTripleSeat(applSeatList, flightReference);
                }
            }

            // Outside API mode, a passenger without a seat designator adds nothing, not even an
            // extra or triple seat.
            if (applSeatList.getSeatDesignator() == null && !getAmountFromApi)
                continue;

            String seatTittle = getTitleFromGroup(titleWithGroup, applSeatList.getSeatGroup());
            // Extra and triple seat rows are titled by the extra seat's group, not the main seat's
            // group.
            String seatCatigory = getTitleFromGroup(titleWithGroup, applSeatList.getExtraSeatGroup());

            // get seat price from the map of seats
            FairSummaryChild seatDetails = mapOfSeats.get(getKey(seatTittle, "",
                    applSeatList.getSeatAmount(), segmentInfo.getOrigin(), segmentInfo.getDestination()));

            // Extra seat rows use keys prefixed with the localized "extraSeat" text, so they never
            // collide with main seat rows.
            FairSummaryChild extraSeatDetails = mapOfSeats.get(StringResources.getString("extraSeat") + getKey(seatCatigory, "",
                    applSeatList.getExtraSeatAmount(), segmentInfo.getOrigin(), segmentInfo.getDestination()));

            // only the first new row of the segment carries the origin
            if (seatDetails == null) {
                seatDetails = new FairSummaryChild();
                if (addOrigin) {
                    // The route is stored with the destination in the departure field.
                    seatDetails.setOrigin(segmentInfo.getOrigin());
                    seatDetails.setDeparture(segmentInfo.getDestination());
                    addOrigin = false;
                }
                seatDetails.setTitle(seatTittle);
                seatDetails.setViewType(1);
                seatDetails.setUnitPrice(CollectionUtils.toDouble(applSeatList.getSeatAmount()));
                seatDetails.setQuantity(1);
                seatAmount = seatAmount + CollectionUtils.toDouble(applSeatList.getSeatAmount());
                mapOfSeats.put(getKey(seatTittle, "",
                        applSeatList.getSeatAmount(), segmentInfo.getOrigin(), segmentInfo.getDestination()), seatDetails);
            } else {
                seatDetails.setQuantity(seatDetails.getQuantity() + 1);
                seatAmount = seatAmount + CollectionUtils.toDouble(applSeatList.getSeatAmount());
            }

            // check if an extra seat is attached
            if (applSeatList.getPassenger().isExtraSeatAttached()) {
                if (extraSeatDetails == null) {
                    extraSeatDetails = new FairSummaryChild();
                    extraSeatDetails.setOrigin(null);
                    extraSeatDetails.setDeparture(null);
                    extraSeatDetails.setTitle(StringResources.getString("extraSeat") + " " + seatCatigory);
                    extraSeatDetails.setViewType(1);
                    extraSeatDetails.setUnitPrice(CollectionUtils.toDouble(applSeatList.getExtraSeatAmount()));
                    extraSeatDetails.setQuantity(1);
                    seatAmount = seatAmount + CollectionUtils.toDouble(applSeatList.getExtraSeatAmount());
                    mapOfSeats.put(StringResources.getString("extraSeat") + getKey(seatCatigory, "",
                            applSeatList.getExtraSeatAmount(), segmentInfo.getOrigin(), segmentInfo.getDestination()), extraSeatDetails);
                } else {
                    extraSeatDetails.setQuantity(extraSeatDetails.getQuantity() + 1);
                    seatAmount = seatAmount + CollectionUtils.toDouble(applSeatList.getExtraSeatAmount());
                }
            } else if (applSeatList.getPassenger().isTripleSeatAttached()) {
                // Triple seats are priced from each unit's stored amount unless API mode returned
                // charges, in which case each charge's foreign amount is used.
                if (!getAmountFromApi || CollectionUtils.isEmpty(tripleSeatChargeDetails)) {
                    for (SeatSelectionUnit unit : applSeatList.getTripleSeatUnits()) {
                        extraSeatDetails = mapOfSeats.get(StringResources.getString("tripleSeat") + getKey(seatCatigory,
                                "", unit.getTempAmount() + "", segmentInfo.getOrigin(), segmentInfo.getDestination()));
                        // otherwise add a new entry to the seat price map
                        if (extraSeatDetails == null) {
                            extraSeatDetails = new FairSummaryChild();
                            extraSeatDetails.setOrigin(null);
                            extraSeatDetails.setDeparture(null);
                            extraSeatDetails.setTitle(StringResources.getString("tripleSeat") + " " + seatCatigory);
                            extraSeatDetails.setViewType(1);
                            extraSeatDetails.setUnitPrice(unit.getTempAmount());
                            extraSeatDetails.setQuantity(1);
                            seatAmount = seatAmount + unit.getTempAmount();
                            mapOfSeats.put(StringResources.getString("tripleSeat") + getKey(seatCatigory,
                                    "", unit.getTempAmount() + "", segmentInfo.getOrigin(), segmentInfo.getDestination()), extraSeatDetails);
                        } else {
                            extraSeatDetails.setQuantity(extraSeatDetails.getQuantity() + 1);
                            seatAmount = seatAmount + unit.getTempAmount();
                        }
                    }
                } else {
                    for (ServiceChargeBookingDetails unit : tripleSeatChargeDetails) {
                        extraSeatDetails = mapOfSeats.get(StringResources.getString("tripleSeat") + getKey(seatCatigory,
                                "", unit.getForeignAmount() + "", segmentInfo.getOrigin(), segmentInfo.getDestination()));
                        // otherwise add a new entry to the seat price map
                        if (extraSeatDetails == null) {
                            extraSeatDetails = new FairSummaryChild();
                            extraSeatDetails.setOrigin(null);
                            extraSeatDetails.setDeparture(null);
                            extraSeatDetails.setTitle(StringResources.getString("tripleSeat") + " " + seatCatigory);
                            extraSeatDetails.setViewType(1);
                            extraSeatDetails.setUnitPrice(unit.getForeignAmount());
                            extraSeatDetails.setQuantity(1);
                            seatAmount = seatAmount + unit.getForeignAmount();
                            mapOfSeats.put(StringResources.getString("tripleSeat") + getKey(seatCatigory,
                                    "", unit.getForeignAmount() + "", segmentInfo.getOrigin(), segmentInfo.getDestination()), extraSeatDetails);
                        } else {
                            extraSeatDetails.setQuantity(extraSeatDetails.getQuantity() + 1);
                            seatAmount = seatAmount + unit.getForeignAmount();
                        }
                    }
                }
            }

        }

        return seatAmount;
    }

    /**
     * Returns the first SegmentInfo with the matching key, or null when the list is empty or
     * nothing matches.
     */
    private SegmentInfo getSegmentInfo(List<SegmentInfo> segmentInfoList, String segmentKey) {
        if (CollectionUtils.isEmpty(segmentInfoList))
            return null;

        for (SegmentInfo segmentInfo : segmentInfoList) {
            if (StringUtils.isEqual(segmentInfo.getSegmentKey(), segmentKey)) {
                return segmentInfo;
            }
        }
        return null;
    }

    /**
     * Stored for callers only; getSeatFairPriceSummary uses its own promo argument instead.
     */
    public IndigoWaiveOffPromoSsrsRoute getIndigoWaiveOffPromoSsrsRoute() {
        return indigoWaiveOffPromoSsrsRoute;
    }

    public void setIndigoWaiveOffPromoSsrsRoute(IndigoWaiveOffPromoSsrsRoute indigoWaiveOffPromoSsrsRoute) {
        this.indigoWaiveOffPromoSsrsRoute = indigoWaiveOffPromoSsrsRoute;
    }

    public int getAdultExtraSeatCount() {
        return adultExtraSeatCount;
    }

    public int getChildExtraSeatCount() {
        return childExtraSeatCount;
    }

    /**
     * Overrides the senior count; the next clearAllValues sets it back to zero.
     */
    public void setSeniorCtCount(int ntc) {
        this.seniorCtCount = ntc;
    }

    public int getAdultTripleSeatCount() {
        return adultTripleSeatCount;
    }

    public void setAdultTripleSeatCount(int adultTripleSeatCount) {
        this.adultTripleSeatCount = adultTripleSeatCount;
    }

    public int getChildTripleSeatCount() {
        return childTripleSeatCount;
    }

    public void setChildTripleSeatCount(int childTripleSeatCount) {
        this.childTripleSeatCount = childTripleSeatCount;
    }

    public int getSeniorCtCount() {
        return seniorCtCount;
    }

    public double getTotalGST() {
        return totalGST;
    }

    /**
     * Replaces the running GST sum that calculateTax adds to.
     */
    public void setTotalGST(double totalGST) {
        this.totalGST = totalGST;
    }

    /**
     * Disposing this container drops the pending summary work from getSeatFairPriceSummary, so its
     * LiveData stays unset.
     */
    public CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }
}
