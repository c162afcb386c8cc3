/*
 * Turns the SSR availability response and a booking into the per-journey, per-segment and per-leg
 * lists and status codes that the add-on screens show: prices, grouped baggage, meals sorted into
 * categories, and lounge, bar, kit and bundle entries. Static methods read their code lists from
 * one TopUp6eListingResponse loaded when the class is initialised, match SsrCode values against
 * those lists, and walk journeys, segments and passenger segment records to decide whether a
 * service is taken by every passenger, some or none. Instance methods build cloned, priced
 * passenger and meal data. getMealsList fills the segment category maps kept on the instance, and
 * applyFilterOnMeal later reads them by segment key, so a segment's meals must be built before
 * they are filtered. The meal filters also share the mealAvailableInCategory flag and the
 * passengerKey field set through setPassengerKey.
 */
package in.solsavia.android.data.local.ssr;

import utils.AssetFileReader;
import util.CheckInUtils;
import utils.CollectionUtils;
import util.DateUtils;
import utils.JsonUtils;
import util.StringResources;
import util.StringUtils;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import logging.Logger;

import com.google.gson.Gson;

import in.solsavia.android.App;
import in.solsavia.android.data.local.booking.model.ssrs.GetSSRAvailabilityData;
import in.solsavia.android.data.local.booking.model.ssrs.response.GetSSRAvailability;
import in.solsavia.android.data.local.booking.model.ssrs.response.GetSSRDetail;
import in.solsavia.android.data.local.booking.model.ssrs.response.GetSSRJourneySsrs;
import in.solsavia.android.data.local.booking.model.ssrs.response.GetSSRLegSsrs;
import in.solsavia.android.data.local.booking.model.ssrs.response.GetSSRPassengersAvailability;
import in.solsavia.android.data.local.booking.model.ssrs.response.GetSSRSegmentSsrs;
import in.solsavia.android.data.local.booking.model.ssrs.response.PrimePriceByJourney;
import in.solsavia.android.data.local.booking.model.ssrs.response.PrimePriceByJourneyAmount;
import in.solsavia.android.data.local.booking.model.ssrs.response.SsrPrimePriceBaseModel;
import in.solsavia.android.data.local.booking.model.ssrs.response.UpgradableSsr;
import in.solsavia.android.data.local.bookingDetail.model.response.Booking;
import in.solsavia.android.data.local.bookingDetail.model.response.BookingPassengerSsr;
import in.solsavia.android.data.local.bookingDetail.model.response.Journey_;
import in.solsavia.android.data.local.bookingDetail.model.response.Leg;
import in.solsavia.android.data.local.bookingDetail.model.response.Passenger;
import in.solsavia.android.data.local.bookingDetail.model.response.PassengerFee;
import in.solsavia.android.data.local.bookingDetail.model.response.PassengerSegmentBookingDetails;
import in.solsavia.android.data.local.bookingDetail.model.response.PassengerTravelDocument;
import in.solsavia.android.data.local.bookingDetail.model.response.Segment;
import in.solsavia.android.data.local.seatSelection.model.seat.SeatInformation;
import in.solsavia.android.data.local.topUps6e.TopUiDataPopulation;
import in.solsavia.android.data.local.topUps6e.model.BagKit;
import in.solsavia.android.data.local.topUps6e.model.baggage.BaggageAllowanceModel;
import in.solsavia.android.data.local.topUps6e.model.goodNightKit.Amenities;
import in.solsavia.android.data.local.topUps6e.model.meal.JourneyWiseNewMealsResponse;
import in.solsavia.android.data.local.topUps6e.model.meal.Sector;
import in.solsavia.android.data.local.topUps6e.model.prebook.Category;
import in.solsavia.android.data.local.topUps6e.model.prebook.Cusine;
import in.solsavia.android.data.local.topUps6e.model.prebook.Meal;
import in.solsavia.android.data.local.topUps6e.model.prebook.MealTime;
import in.solsavia.android.data.local.topUps6e.model.prebook.Restriction;
import in.solsavia.android.data.local.topUps6e.model.ssr.SsrDetails;
import in.solsavia.android.data.local.topUps6e.model.topUpListing.CustomJourneyDataHolder;
import in.solsavia.android.data.local.topUps6e.model.topUpListing.TopUp6eElement;
import in.solsavia.android.data.local.topUps6e.model.topUpListing.TopUp6eListingResponse;
import in.solsavia.android.data.local.topUps6e.model.topUpListing.TopUpJourneyInfo;
import in.solsavia.android.data.local.topUps6e.model.topUpListing.TopUpSegmentInfo;
import in.solsavia.android.data.local.topUps6e.model.travelAssistance.SsrKeyPriceModel;
import in.solsavia.android.data.local.topUps6e.model.travelAssistance.TravelAssistanceDetailModel;
import in.solsavia.android.data.remote.booking.model.topUps.Prime6ERules;
import in.solsavia.android.data.remote.booking.repo.BookingRequestManager;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import addons.FreeCancellationPassenger;

import addons.AddOnCallback;
import addons.JourneyPassengers;

import addons.TravelAssistancePassenger;

import addons.PassengerSource;

public class SsrFilter {
    private static final String TAG = "SsrFilter";
    /**
     * Listing of code lists, bag kits, amenities, meals and categories that every static lookup
     * reads; it is assigned once in the static block, so the code lists reflect whatever
     * CheckInUtils.getTopUpListing returned when the class was loaded.
     */
    public static final TopUp6eListingResponse topUp6eListingResponse;
    /**
     * Passenger whose availability rows filterByPreference and getCusineFilteredList use to pick a
     * price; these helpers read this field, not the passengerKey parameter of applyFilterOnMeal,
     * so it has to be set through setPassengerKey before filtering.
     */
    private String passengerKey;
    /**
     * Lists stored by setSsrDetailListForPassenger under a caller-chosen key and handed back whole
     * by getSsrDetailListMap; no other method of the class reads it.
     */
    private Map<String, List<SsrDetails>> ssrDetailListMap;
    /**
     * Category-to-meals map of the leg list most recently sorted; sortMealListAccordingToCategory
     * replaces it, and applyFilterOnMeal reassigns it from categoriesInMealMapSegmentWise for the
     * segment it filters.
     */
    private Map<Category, List<SsrDetails>> mealMap;
    /**
     * Categories shown for the latest sort or filter; sortMealListAccordingToCategory and
     * refreshCategory clear and refill it, and the getter returns this same list.
     */
    private List<Category> categoriesInMealList;
    /**
     * Per segment key, JSON copies of the categories taken while sorting that segment's meals.
     */
    private Map<String, List<Category>> categoriesInMealMapTemp;
    /**
     * Per segment key, the category-to-meals map that applyFilterOnMeal starts from; only
     * sortMealListAccordingToCategory writes it, which getMealsList drives.
     */
    private Map<String, Map<Category, List<SsrDetails>>> categoriesInMealMapSegmentWise;
    /**
     * Receives one entry per sorted leg list: the category whose meal time window holds the
     * segment departure, or an empty string; nothing clears it, so repeated getMealsList calls
     * keep appending.
     */
    private List<String> catNameAsPerFlightDepTime;
    /**
     * Raised by the preference and cuisine filters when a meal matched; applyFilterOnMeal resets
     * it before each category and reads it afterwards, so two filters must not run at once on the
     * same instance.
     */
    private boolean mealAvailableInCategory;
    private static final String SEPARATOR = ", ";

    /**
     * Lookup levels selecting the journey, segment or leg lists of the availability response; the
     * values 1 to 3 share numbers with the status constants, so an int argument means whatever the
     * called method expects.
     */
    public static final int JOURNEY = 1;
    public static final int SEGMENT = 2;
    public static final int LEG = 3;

    /**
     * INVALID_CHOICE and ALL are not statuses: INVALID_CHOICE is returned for an empty passenger
     * list, and ALL is a search level for isCodeAvailableInSsr.
     */
    private static final int INVALID_CHOICE = 3;
    private static final int ALL = 4;
    /**
     * Statuses returned by the taken checks; 1, 2 and 4 stay distinct from INVALID_CHOICE, which
     * is 3.
     */
    public static final int SERVICE_NOT_TAKEN = 1;
    public static final int SERVICE_TAKEN = 2;
    public static final int SERVICE_TAKEN_BY_SOME_PASSENGER = 4;

    static {
        // Runs once per class load; every static code lookup below dereferences this response.
        topUp6eListingResponse = CheckInUtils.getTopUpListing();
    }

    /**
     * All collections start empty so the meal methods can add to them without null checks;
     * passengerKey stays null until setPassengerKey is called.
     */
    public SsrFilter() {
        ssrDetailListMap = new HashMap<>();
        mealMap = new HashMap<>();
        categoriesInMealList = new ArrayList<>();
        categoriesInMealMapTemp = new HashMap<>();
        categoriesInMealMapSegmentWise = new HashMap<>();
        catNameAsPerFlightDepTime = new ArrayList<>();
    }

    public void setPassengerKey(String passengerKey) {
        this.passengerKey = passengerKey;
    }

    public String getPassengerKey() {
        return passengerKey;
    }

    /**
     * Smallest one-passenger amount for ssrCode across the booking's journeys, searched in the
     * journey, segment or leg SSR list chosen by type. Zero doubles as "no price yet", so a real
     * zero is replaced by any later positive amount: journey amounts 0, 500 and 300 give 300. An
     * unknown type, or no matching detail, returns 0.
     */
    public static double getPriceFromSsrCode(GetSSRAvailability ssrAvailability, String ssrCode, int type, AddOnCallback addOnCallback) {
        if (type == JOURNEY) {
            double minPrice = 0;
            Journey_ journey;
            GetSSRDetail getSSRDetail;
            for (int i = 0; i < addOnCallback.getBooking().getJourneys().size(); i++) {
                journey = addOnCallback.getBooking().getJourneys().get(i);
                getSSRDetail = SsrFilter.getJourneySsrDetail(journey.getJourneyKey(), ssrAvailability.getJourneySsrs(), ssrCode);
                if (getSSRDetail != null) {
                    // The minPrice == 0 test lets the first match seed the minimum before later
                    // matches compete.
                    if (minPrice == 0 || minPrice > getSSRDetail.getAmountForOnePassenger()) {
                        minPrice = getSSRDetail.getAmountForOnePassenger();
                    }
                }
            }
            return minPrice;
        } else if (type == SEGMENT) {
            Journey_ journey;
            GetSSRDetail getSSRDetail;
            double minPrice = 0;
            for (int i = 0; i < addOnCallback.getBooking().getJourneys().size(); i++) {
                journey = addOnCallback.getBooking().getJourneys().get(i);
                if (!CollectionUtils.isEmpty(journey.getSegments())) {
                    // Segment level only prices the first segment of each journey; connecting
                    // segments are not consulted.
                    getSSRDetail = SsrFilter.getSegmentGetSSRDetail(journey.getSegments().first().getSegmentKey(), ssrAvailability.getSegmentSsrs(), ssrCode);
                    if (getSSRDetail != null) {
                        if (minPrice == 0 || minPrice > getSSRDetail.getAmountForOnePassenger()) {
                            minPrice = getSSRDetail.getAmountForOnePassenger();
                        }
                    }
                }
            }
            return minPrice;
        } else if (type == LEG) {
            Journey_ journey;
            GetSSRDetail getSSRDetail;
            double minPrice = 0;
            for (int i = 0; i < addOnCallback.getBooking().getJourneys().size(); i++) {
                journey = addOnCallback.getBooking().getJourneys().get(i);
                if (!CollectionUtils.isEmpty(journey.getSegments())) {
                    for (Segment seg : journey.getSegments()) {
                        // Leg level visits every leg of every segment, so a code priced 200 on one
                        // leg and 150 on another yields 150.
                        for (Leg leg : seg.getLegs()) {
                            getSSRDetail = SsrFilter.getLegGetSSRDetail(leg.getLegKey(), ssrAvailability.getLegSsrs(), ssrCode);
                            if (getSSRDetail != null) {
                                if (minPrice == 0 || minPrice > getSSRDetail.getAmountForOnePassenger()) {
                                    minPrice = getSSRDetail.getAmountForOnePassenger();
                                }
                            }
                        }
                    }
                }
            }
            return minPrice;
        }
        return 0;
    }

    /**
     * Total price of the first price row of the bundle, for the first booking journey that has an
     * entry in that bundle's prices. The display names 6EPrimeBundle and IndiCombo are translated
     * to the bundle codes PRIM and MLST; any other value is matched as given. Prices come from the
     * SSR data held by BookingRequestManager. With no journey, no price base models or no journey
     * key match, the result is 0.
     */
    public static double getPriceFromForBundleSrr(GetSSRAvailability ssrAvailability, String code, int type, AddOnCallback addOnCallback) {

        GetSSRAvailabilityData ssrAvailabilityData = BookingRequestManager.getInstance().getSsrInfo();
        double amount = 0;
        String ssrCode = code;
        if ("6EPrimeBundle".equals(ssrCode)) {
            ssrCode = "PRIM";
        } else if ("IndiCombo".equals(ssrCode)) {
            ssrCode = "MLST";
        }
        if (addOnCallback.getBooking().getJourneys() != null && ssrAvailabilityData != null &&
                ssrAvailabilityData.getPrimePriceBaseModel() != null) {
            for (Journey_ journey : addOnCallback.getBooking().getJourneys()) {
                for (SsrPrimePriceBaseModel priceBaseModel : ssrAvailabilityData.getPrimePriceBaseModel()) {
                    if (StringUtils.isEqual(priceBaseModel.getBundleCode(), ssrCode)) {
                        for (PrimePriceByJourney primePriceByJourney : priceBaseModel.getPricesByJourney()) {
                            if (StringUtils.isEqual(journey.getJourneyKey(), primePriceByJourney.getKey())) {
                                // Only the first price row is read, and the method returns on the
                                // first journey match, so prices of several journeys are not
                                // summed.
                                PrimePriceByJourneyAmount primePriceByJourneyAmount = primePriceByJourney.getValue().getPrices().get(0);
                                return primePriceByJourneyAmount.getTotalPrice();
                            }
                        }
                    }
                }
            }
        }
        return amount;
    }

    /**
     * Builds a map from a service key to one representative SsrDetails: journey SSRs are filed by
     * addCodeBasedOnService, then segment SSRs feed the kit and lounge entries and leg SSRs the
     * meal and bar entries. A later match under the same key overwrites the earlier one, so the
     * last matching detail in response order is kept. Segment and leg scans only run when the
     * journey list is non-empty; a null availability gives an empty map.
     */
    public static Map<String, SsrDetails> filterDataBasedOnCode(GetSSRAvailability ssrAvailability) {
        List<String> specialServiceBaggageCode = getAllBaggageCode();
        List<String> specialServiceTravelAssistanceCode = getTravelAssistanceCode();
        Map<String, SsrDetails> specialServiceMap = new HashMap<>();
        if (ssrAvailability != null && !CollectionUtils.isEmpty(ssrAvailability.getJourneySsrs())) {
            for (GetSSRJourneySsrs getSSRJourneySsrs : ssrAvailability.getJourneySsrs()) {
                if (getSSRJourneySsrs != null && !CollectionUtils.isEmpty(getSSRJourneySsrs.getSsrs())) {
                    for (GetSSRDetail detail : getSSRJourneySsrs.getSsrs()) {
                        if ((detail != null) && (detail.getSsrCode() != null)) {
                            addCodeBasedOnService(specialServiceMap, detail, specialServiceBaggageCode, specialServiceTravelAssistanceCode);
                        }
                    }
                }
            }
            if (!CollectionUtils.isEmpty(ssrAvailability.getSegmentSsrs())) {
                isGudNiteKitComingFromApi(specialServiceMap, ssrAvailability.getSegmentSsrs());
                isLoungeComingFromApi(specialServiceMap, ssrAvailability.getSegmentSsrs());
            }
            if (!CollectionUtils.isEmpty(ssrAvailability.getLegSsrs())) {
                isMealComingFromApi(specialServiceMap, ssrAvailability.getLegSsrs());
                is6eBarComingFromApi(specialServiceMap, ssrAvailability.getLegSsrs());
            }
        }
        return specialServiceMap;
    }

    /**
     * Per journey key, an SsrDetails for the first detail whose code equals ssrCode. The
     * containsKey test keeps the first entry when the response repeats a journey key. Journey and
     * SSR lists are iterated directly, so they must be present.
     */
    private Map<String, SsrDetails> getComboList(GetSSRAvailability ssrAvailability, String ssrCode) {
        Map<String, SsrDetails> comboMap = new HashMap<>();
        if (ssrAvailability != null) {
            for (GetSSRJourneySsrs getSSRJourneySsrs : ssrAvailability.getJourneySsrs()) {
                for (GetSSRDetail detail : getSSRJourneySsrs.getSsrs()) {
                    if (StringUtils.isEqual(ssrCode, detail.getSsrCode()) && !comboMap.containsKey(getSSRJourneySsrs.getJourneyKey())) {
                        comboMap.put(getSSRJourneySsrs.getJourneyKey(), new SsrDetails(detail));
                        break;
                    }
                }
            }
        }
        return comboMap;
    }

    /**
     * Appends an SsrDetails, named after the detail, for every detail on the leg whose code is in
     * codeList; if the response holds several entries for that leg key, all of them contribute.
     */
    private void getBarListFromSsr(GetSSRAvailability GetSSRAvailability, List<String> codeList, String legKey,
                                  List<SsrDetails> barSsrDetails) {
        for (GetSSRLegSsrs gtSSRLegSsrs : GetSSRAvailability.getLegSsrs()) {
            if (isDataAvailableInLeg(legKey, gtSSRLegSsrs)) {
                for (GetSSRDetail detail : gtSSRLegSsrs.getSsrs()) {
                    if (detail == null) {
                        continue;
                    }
                    if (codeList.contains(detail.getSsrCode())) {
                        SsrDetails ssrDetail = new SsrDetails(detail);

                        ssrDetail.setDisplayNameForSportAnd6eBar(detail.getName());
                        barSsrDetails.add(ssrDetail);

                    }
                }
            }
        }
    }

    /**
     * Maps each segment key to the bar SSRs of its first leg that offers any. Segments without leg
     * keys or without matching legs get no entry, and an empty map comes back when there are no
     * leg SSRs.
     */
    public Map<String, List<SsrDetails>> get6eBarData(GetSSRAvailability GetSSRAvailability, List<TopUpSegmentInfo> journeyInfo) {
        Map<String, List<SsrDetails>> barDetailMap = new HashMap<>();
        List<SsrDetails> barSsrDetails;
        if (GetSSRAvailability == null || CollectionUtils.isEmpty(GetSSRAvailability.getLegSsrs())) {
            return barDetailMap;
        }
        List<String> barCodeList = get6eBarCodes();
        for (TopUpSegmentInfo topUpJourneyInfo : journeyInfo) {
            List<String> legs = topUpJourneyInfo.getLegKeys();
            if (CollectionUtils.isEmpty(legs)) {
                continue;
            }
            for (String legKey : legs) {
                barSsrDetails = new ArrayList<>();
                getBarListFromSsr(GetSSRAvailability, barCodeList, legKey, barSsrDetails);
                if (!CollectionUtils.isEmpty(barSsrDetails)) {
                    barDetailMap.put(topUpJourneyInfo.getSegmentKey(), barSsrDetails);
                    // Once a leg yields bar entries, the remaining legs of the segment are not
                    // searched.
                    break;
                }
            }
        }
        return barDetailMap;
    }

    /**
     * Builds the current passenger's bar list from the entries stored under key in the callback's
     * SSR map: one new SsrDetails per availability row belonging to that passenger, carrying that
     * row's price and the detail name. A detail offering two rows to the same passenger appears
     * twice. Missing entries give an empty list.
     */
    public List<SsrDetails> filter6eBarDataBasedOnPassengerSelection(AddOnCallback callback, String key) {
        String passengerKey = callback.getCurrentPassenger().getKey();
        List<SsrDetails> sportSsrsDetails = callback.getSsrDetailMap().get(key);
        if (CollectionUtils.isEmpty(sportSsrsDetails)) {
            return new ArrayList<>();
        }
        List<SsrDetails> sportList = new ArrayList<>();
        for (SsrDetails details : sportSsrsDetails) {
            if (details == null || details.getGetSSRDetail() == null) {
                continue;
            }
            if (!CollectionUtils.isEmpty(details.getGetSSRDetail().getPassengersAvailability())) {
                for (GetSSRPassengersAvailability passengersAvailability : details.getGetSSRDetail().getPassengersAvailability()) {
                    if (passengersAvailability != null && passengersAvailability.getValue() != null
                            && StringUtils.isEqual(passengerKey, passengersAvailability.getValue().getPassengerKey())) {
                        SsrDetails sportDetails = new SsrDetails(details.getGetSSRDetail());
                        sportDetails.setAmountBasedOnPassenger(passengersAvailability.getValue().getPrice());
                        sportDetails.setDisplayNameForSportAnd6eBar(details.getGetSSRDetail().getName());
                        sportList.add(sportDetails);
                    }
                }
            }
        }
        return sportList;
    }

    /**
     * Passenger keys from segment records that hold any SSR code in codeList. A key is added once
     * per matching SSR, so a passenger with two matching SSRs is listed twice and the list size
     * can exceed the number of passengers.
     */
    public static List<String> getPassengerWithCode(List<String> codeList, RealmList<PassengerSegmentBookingDetails> segPassengers) {
        List<String> passengerKeyList = new ArrayList<>();
        for (PassengerSegmentBookingDetails details : segPassengers) {
            if (details == null || details.getValue() == null) {
                continue;
            }
            if (!CollectionUtils.isEmpty(details.getValue().getSsrs())) {
                for (BookingPassengerSsr ssr : details.getValue().getSsrs()) {
                    if (ssr == null || ssr.getSsrCode() == null) {
                        continue;
                    }
                    if (codeList.contains(ssr.getSsrCode())) {
                        passengerKeyList.add(details.getValue().getPassengerKey());
                    }
                }
            }
        }
        return passengerKeyList;
    }

    /**
     * Folds per-journey statuses into one booking status. Inside a journey the segments are read
     * in order and the first one reporting taken or partial decides; otherwise the last checked
     * segment stands. Across journeys equal statuses are kept, and a mix of taken and not taken
     * becomes SERVICE_TAKEN_BY_SOME_PASSENGER. Example: outbound taken and return not taken gives
     * partial; both taken gives taken. Journeys without a key or segments are skipped, and with
     * none left the result is SERVICE_NOT_TAKEN.
     */
    public static int isServiceTakenInAllJourneys(Booking booking, String serviceName) {
        int takenStatus = SERVICE_NOT_TAKEN;
        if (booking != null && !CollectionUtils.isEmpty(booking.getJourneys()) && serviceName != null) {
            List<String> codeList = getDataBasedOnCode(serviceName);
            // -1 marks that no journey has been folded yet.
            int takenInAnySegment = -1;
            for (Journey_ journey : booking.getJourneys()) {
                if (journey == null || StringUtils.isBlank(journey.getJourneyKey())) {
                    continue;
                }
                if (!CollectionUtils.isEmpty(journey.getSegments())) {
                    // Reset per journey, so a journey whose segments carry no passenger records
                    // counts as not taken.
                    takenStatus = SERVICE_NOT_TAKEN;
                    for (Segment segment : journey.getSegments()) {
                        if (segment != null && !CollectionUtils.isEmpty(segment.getPassengerSegment())) {
                            takenStatus = SsrFilter.isServiceTakenStatusInBookingSegment(serviceName, codeList, segment);
                            if (takenStatus == SERVICE_TAKEN || takenStatus == SERVICE_TAKEN_BY_SOME_PASSENGER) {
                                break;
                            }
                        }
                    }
                    // When this journey differs from the running value, any pairing of taken with
                    // not taken or partial turns the running value partial.
                    if (takenInAnySegment != -1) {
                        if (takenStatus != takenInAnySegment) {
                            if (takenInAnySegment == SERVICE_TAKEN_BY_SOME_PASSENGER) {
                                continue;
                            } else if (takenInAnySegment == SERVICE_TAKEN && (takenStatus == SERVICE_NOT_TAKEN || takenStatus == SERVICE_TAKEN_BY_SOME_PASSENGER)) {
                                takenInAnySegment = SERVICE_TAKEN_BY_SOME_PASSENGER;
                            } else if (takenInAnySegment == SERVICE_NOT_TAKEN && (takenStatus == SERVICE_TAKEN || takenStatus == SERVICE_TAKEN_BY_SOME_PASSENGER)) {
                                takenInAnySegment = SERVICE_TAKEN_BY_SOME_PASSENGER;
                            } else {
                                takenInAnySegment = takenStatus;
                            }

                        }
                    } else {
                        takenInAnySegment = takenStatus;
                    }
                    // A partial journey settles the booking result, so the remaining journeys are
                    // not read.
                    if (takenStatus == SERVICE_TAKEN_BY_SOME_PASSENGER) {
                        return SERVICE_TAKEN_BY_SOME_PASSENGER;
                    }

                }

            }
            if (takenInAnySegment != -1) {
                takenStatus = takenInAnySegment;
            } else {
                takenStatus = SERVICE_NOT_TAKEN;
            }
        }
        return takenStatus;
    }

    /**
     * True as soon as any passenger on any segment of any keyed journey holds one of the service's
     * codes; it does not tell all passengers from some.
     */
    public static boolean isServiceTakenInBookingSegment(Booking booking, String serviceName) {

        if (booking != null && !CollectionUtils.isEmpty(booking.getJourneys()) && serviceName != null) {
            List<String> codeList;

            codeList = getDataBasedOnCode(serviceName);

            for (Journey_ journey : booking.getJourneys()) {
                if (journey == null) {
                    continue;
                }
                if (journey != null && !StringUtils.isBlank(journey.getJourneyKey())) {
                    if (!CollectionUtils.isEmpty(journey.getSegments())) {
                        if (isFareAdded(codeList, journey)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * True when a segment of the journey with passenger records has a passenger holding a code
     * from codeList; the scan stops at the first such segment.
     */
    private static boolean isFareAdded(List<String> codeList, Journey_ journey) {
        boolean isFareAdded = false;
        for (Segment segment : journey.getSegments()) {
            if (segment != null && !CollectionUtils.isEmpty(segment.getPassengerSegment())) {
                if (isServiceTakenInBookingSegment(codeList, segment)) {
                    isFareAdded = true;
                    break;
                }
            }
        }
        return isFareAdded;
    }

    /**
     * Same any-passenger test as isFareAdded, limited to the segments of the journeys whose key
     * equals key; an unknown key or a journey without segments gives false.
     */
    public static boolean isAnyServiceTakenInJourney(Booking booking, List<String> codeList, String key) {
        boolean anyServiceTaken = false;
        List<Segment> segmentList = getSegmentFromJourneyBooking(booking, key);
        if (CollectionUtils.isEmpty(segmentList)) {
            return anyServiceTaken;
        }
        for (Segment segment : segmentList) {
            if (segment == null) {
                continue;
            }
            if (!CollectionUtils.isEmpty(segment.getPassengerSegment())) {
                if (isServiceTakenInBookingSegment(codeList, segment)) {
                    anyServiceTaken = true;
                    break;
                }
            }
        }
        return anyServiceTaken;
    }


    /**
     * True when at least one passenger record of the segment carries an SSR code from codeList.
     * The inner break only leaves that passenger's SSR loop, so later passengers are still read,
     * though the result cannot change back.
     */
    public static boolean isServiceTakenInBookingSegment(List<String> codeList, Segment segment) {
        boolean isService = false;
        if (CollectionUtils.isEmpty(segment.getPassengerSegment())) {
            return isService;
        }
        for (PassengerSegmentBookingDetails details : segment.getPassengerSegment()) {
            if (details != null && details.getValue() != null) {
                if (!CollectionUtils.isEmpty(details.getValue().getSsrs())) {
                    for (BookingPassengerSsr ssr : details.getValue().getSsrs()) {
                        if (ssr != null && ssr.getSsrCode() != null) {
                            if (codeList.contains(ssr.getSsrCode())) {
                                isService = true;
                                break;
                            }
                        }
                    }
                }
            }
        }
        return isService;
    }

    /**
     * Classifies one segment as taken by every passenger, by some, or by none. A null record or a
     * passenger without SSRs keeps the segment from counting as taken by all. For Good Night Kit,
     * which can span several codes, only passengers with SSRs are counted and each of them must
     * hold every kit code: two such passengers and three kit codes need six matches for taken,
     * while four matches gives partial.
     */
    public static int isServiceTakenStatusInBookingSegment(String serviceName, List<String> codeList, Segment segment) {
        boolean isService = false;
        int takenStatus = SERVICE_NOT_TAKEN;
        boolean isThisSegmentHaveAllPassenger = true;
        boolean isThisSegmentHaveSO = false;
        int passengerCount = 0;
        int maxMeal = 0;
        if (CollectionUtils.isEmpty(segment.getPassengerSegment())) {
            return takenStatus;
        }

        // isService is reset per passenger, while passengerCount and maxMeal accumulate over the
        // whole segment.
        for (PassengerSegmentBookingDetails details : segment.getPassengerSegment()) {
            if (details != null && details.getValue() != null) {
                isService = false;
                if (!CollectionUtils.isEmpty(details.getValue().getSsrs())) {
                    passengerCount++;
                    for (BookingPassengerSsr ssr : details.getValue().getSsrs()) {
                        if (ssr != null && ssr.getSsrCode() != null) {
                            if (codeList.contains(ssr.getSsrCode())) {
                                isService = true;
                                maxMeal++;
                            }
                        }
                    }
                    if (isService) {
                        isThisSegmentHaveSO = true;
                    } else {
                        isThisSegmentHaveAllPassenger = false;
                    }

                } else {
                    isThisSegmentHaveAllPassenger = false;
                }
            } else {
                isThisSegmentHaveAllPassenger = false;
            }
        }

        // serviceName must not be null, since equalsIgnoreCase is called on it.
        if (serviceName.equalsIgnoreCase("Good Night Kit")) {

            if (passengerCount > 0) {
                if ((passengerCount * codeList.size()) == maxMeal) {
                    takenStatus = SERVICE_TAKEN;
                } else if (maxMeal > 0) {
                    takenStatus = SERVICE_TAKEN_BY_SOME_PASSENGER;
                } else {
                    takenStatus = SERVICE_NOT_TAKEN;

                }
            } else {
                if (isThisSegmentHaveAllPassenger) {
                    takenStatus = SERVICE_TAKEN;
                } else if (isThisSegmentHaveSO) {
                    takenStatus = SERVICE_TAKEN_BY_SOME_PASSENGER;
                } else {
                    takenStatus = SERVICE_NOT_TAKEN;
                }

            }
        } else {
            // Every record holding a code gives taken, at least one gives partial, none gives not
            // taken; three passengers with two holding a code yields
            // SERVICE_TAKEN_BY_SOME_PASSENGER.
            if (isThisSegmentHaveAllPassenger) {
                takenStatus = SERVICE_TAKEN;
            } else if (isThisSegmentHaveSO) {
                takenStatus = SERVICE_TAKEN_BY_SOME_PASSENGER;
            } else {
                takenStatus = SERVICE_NOT_TAKEN;
            }

        }
        return takenStatus;
    }

    /**
     * Segment status used by the combo check. A prime or combo bundle fee on the segment's journey
     * counts as taken for everyone. Otherwise the number of passenger keys getPassengerWithCode
     * finds in the segment is compared with the booking-wide passenger count: equal means taken,
     * fewer but non-zero means partial, zero means not taken. An empty passenger list returns
     * INVALID_CHOICE.
     */
    private static int passengerServiceStatus(List<String> codeList, Segment segment, List<Passenger> passengerList,
                                              Booking booking) {
        if (CollectionUtils.isEmpty(passengerList)) {
            return INVALID_CHOICE;
        }

        List<String> passengerOccupiedServices;
        if (isPrimeBundleTakenInJourney(booking, segment.getFlightReference()) || isComboBundleTakenInJourney(
                booking, segment.getFlightReference())) {
            return SERVICE_TAKEN;
        } else {
            passengerOccupiedServices = getPassengerWithCode(codeList, segment.getPassengerSegment());
            if (passengerOccupiedServices.size() == passengerList.size()) {
                return SERVICE_TAKEN;
            }

            if (!CollectionUtils.isEmpty(passengerOccupiedServices)) {
                return SERVICE_TAKEN_BY_SOME_PASSENGER;
            }

            return SERVICE_NOT_TAKEN;
        }

    }

    /**
     * Judges whole journeys instead of passengers: a journey counts when any passenger on any of
     * its segments holds a code. If every counted journey has it, the result is taken; some gives
     * partial; none gives not taken. Example: an outbound where one of three passengers took a
     * meal and a return with nothing gives partial.
     */
    private static int isServiceTakenInJourneysByPasngrs(Booking booking, String serviceName) {

        int takenStatus = SERVICE_NOT_TAKEN;
        if (booking != null && !CollectionUtils.isEmpty(booking.getJourneys()) && serviceName != null) {
            List<String> codeList = getDataBasedOnCode(serviceName);
            boolean isThisSegmentHaveAllPassenger = true;
            boolean isThisSegmentHaveSO = false;
            for (Journey_ journey : booking.getJourneys()) {
                if (journey == null) {
                    continue;
                }
                if (journey != null && !StringUtils.isBlank(journey.getJourneyKey())) {
                    if (!CollectionUtils.isEmpty(journey.getSegments())) {
                        boolean isFareAdded = false;
                        for (Segment segment : journey.getSegments()) {
                            if (segment != null && !CollectionUtils.isEmpty(segment.getPassengerSegment())) {
                                isFareAdded = isServiceTakenInBookingSegment(codeList, segment);
                                if (isFareAdded) {
                                    break;
                                }
                            }
                        }

                        // A journey with no passenger holding a code keeps the booking from
                        // counting as taken everywhere; one that has it proves at least partial.
                        if (!isFareAdded) {
                            isThisSegmentHaveAllPassenger = false;
                        } else {
                            isThisSegmentHaveSO = true;
                        }

                    }
                }
            }

            if (isThisSegmentHaveAllPassenger) {
                takenStatus = SERVICE_TAKEN;
            } else if (isThisSegmentHaveSO) {
                takenStatus = SERVICE_TAKEN_BY_SOME_PASSENGER;
            } else {
                takenStatus = SERVICE_NOT_TAKEN;
            }

        }
        return takenStatus;
    }

    /**
     * Folds per-segment statuses from passengerServiceStatus, searched with the service's codes
     * plus the CheckInUtils code at index 6. The fold matches isServiceTakenInAllJourneys but
     * works segment by segment, and a partial segment returns at once. The final mapping turns any
     * taken result, even taken on every segment, into SERVICE_TAKEN_BY_SOME_PASSENGER, so this
     * method never returns SERVICE_TAKEN; only not taken throughout, or no usable segment, gives
     * SERVICE_NOT_TAKEN.
     */
    private static int isComboTakenByAllPassenger(Booking booking, String serviceName) {

        int takenStatus = SERVICE_NOT_TAKEN;
        if (booking != null && !CollectionUtils.isEmpty(booking.getJourneys()) && serviceName != null) {
            if (!CollectionUtils.isEmpty(booking.getPassengers())) {
                List<String> codelist;
                // Copying keeps the extra code out of the list getDataBasedOnCode returned, which
                // for IndiCombo comes straight from the listing's getMealSsr.
                codelist = new ArrayList<>(SsrFilter.getDataBasedOnCode(serviceName));
                codelist.add(CheckInUtils.getSsrCode(6));

                RealmList<Passenger> passengerList = booking.getPassengers();
                int takenInAnySegment = -1;
                for (Journey_ journey : booking.getJourneys()) {
                    if (journey == null || StringUtils.isBlank(journey.getJourneyKey())) {
                        continue;
                    }
                    if (!CollectionUtils.isEmpty(journey.getSegments())) {
                        for (Segment segment : journey.getSegments()) {
                            if (segment != null && !CollectionUtils.isEmpty(segment.getPassengerSegment())) {
                                takenStatus = passengerServiceStatus(codelist, segment, passengerList, booking);
                                if (takenInAnySegment != -1) {
                                    if (takenStatus != takenInAnySegment) {
                                        if (takenInAnySegment == SERVICE_TAKEN_BY_SOME_PASSENGER) {
                                            // With a partial running value this segment cannot
                                            // change the outcome, so it is passed over.
                                            continue;
                                        } else if (takenInAnySegment == SERVICE_TAKEN && (takenStatus == SERVICE_NOT_TAKEN || takenStatus == SERVICE_TAKEN_BY_SOME_PASSENGER)) {
                                            takenInAnySegment = SERVICE_TAKEN_BY_SOME_PASSENGER;
                                        } else if (takenInAnySegment == SERVICE_NOT_TAKEN && (takenStatus == SERVICE_TAKEN || takenStatus == SERVICE_TAKEN_BY_SOME_PASSENGER)) {
                                            takenInAnySegment = SERVICE_TAKEN_BY_SOME_PASSENGER;
                                        } else {
                                            takenInAnySegment = takenStatus;
                                        }

                                    }
                                } else {
                                    takenInAnySegment = takenStatus;
                                }
                                if (takenStatus == SERVICE_TAKEN_BY_SOME_PASSENGER) {
                                    return SERVICE_TAKEN_BY_SOME_PASSENGER;
                                }
                            }
                        }
                    }
                }

                // Taken on any segment is reported as partial; only a fold that stayed not taken
                // reports not taken.
                if (takenInAnySegment != -1 && takenInAnySegment != SERVICE_NOT_TAKEN) {
                    takenStatus = SERVICE_TAKEN_BY_SOME_PASSENGER;
                } else {
                    takenStatus = SERVICE_NOT_TAKEN;
                }

            }
        }
        return takenStatus;
    }

    /**
     * First SSR of the passenger record whose code is in codeList, or null; details.getValue() and
     * its SSR list must be non-null.
     */
    private static BookingPassengerSsr getSsrCodeBelongToGivenCode(List<String> codeList, PassengerSegmentBookingDetails details) {
        for (BookingPassengerSsr ssr : details.getValue().getSsrs()) {
            if (ssr == null || ssr.getSsrCode() == null) {
                continue;
            }
            if (codeList.contains(ssr.getSsrCode())) {
                return ssr;
            }
        }
        return null;
    }

    /**
     * Kit counts that setQuantityForSportPrice turns into priced quantity rows.
     */
    private static List<BagKit> getBagKits() {
        return topUp6eListingResponse.getBagKits();
    }

    /**
     * Weight of the first allowance model whose code equals tempKey; an empty string when none
     * matches.
     */
    public static String getWeightFromCode(List<BaggageAllowanceModel> allowanceModelList, String tempKey) {
        for (BaggageAllowanceModel model : allowanceModelList) {
            if (StringUtils.isEqual(model.getCode(), tempKey)) {
                return model.getWeight();
            }
        }
        return "";
    }

    /**
     * Display name for an SSR code, read from the code-to-name pairs held by
     * BookingRequestManager.
     */
    public static String getSsrCodeInfo(String tempKey) {
        return BookingRequestManager.getInstance().getSsrCodeNamePair().get(tempKey);
    }

    /**
     * First allowance model for tempKey; when every segment is long haul the model's type must
     * also be International, so a model with the same code and another type is skipped. Null when
     * none qualifies.
     */
    public static BaggageAllowanceModel getBaggageAllowanceWithCode(List<BaggageAllowanceModel> allowanceModelList, String tempKey, boolean areAllSegmentsLongHaul) {
        for (BaggageAllowanceModel model : allowanceModelList) {
            if (areAllSegmentsLongHaul) {
                if (StringUtils.isEqual(model.getType(), "International") && StringUtils.isEqual(model.getCode(), tempKey)) {
                    return model;
                }
            } else {
                if (StringUtils.isEqual(model.getCode(), tempKey)) {
                    return model;
                }
            }
        }
        return null;
    }

    public static List<String> get6eBarCodes() {
        return topUp6eListingResponse.getBarMealSsr();
    }

    /**
     * Expands a service name into the SSR codes that stand for it: listing-driven lists for the
     * grouped services, fixed codes for FreeCancellation (IFNR), LBG and BRB, and the name itself
     * for anything else, so passing a raw SSR code yields a one-element list. ssrType must not be
     * null, because a switch on a null String throws.
     */
    public static List<String> getDataBasedOnCode(String ssrType) {
        List<String> codeList = new ArrayList<>();
        switch (ssrType) {
            case "IndiCombo":
                codeList = getMealCode();
                break;
            case "Excess Baggage":
                // getAllBaggageCode builds a new list, so adding ABHF here leaves the listing's
                // baggage lists untouched.
                codeList = getAllBaggageCode();
                codeList.add("ABHF");
                break;
            case "Travel Assistance":
                codeList = getTravelAssistanceCode();
                break;
            case "6E Bar":
                // Bar, meal, kit and travel assistance codes are returned as the listing hands
                // them out, so callers adding to these lists should copy them first, as
                // isComboTakenByAllPassenger does.
                codeList = get6eBarCodes();
                break;
            case "Good Night Kit":
                codeList = getGNTCodes();
                break;
            case "FreeCancellation":
                codeList.add("IFNR");
                break;
            case "LBG":
                codeList.add("LBG");
                break;
            case "BRB":
                codeList.add("BRB");
                break;
            default:
                codeList.add(ssrType);
                break;
        }

        return codeList;
    }

    /**
     * One-element list holding IFNR.
     */
    public static List<String> getFreeCancellationCode() {
        return getDataBasedOnCode("FreeCancellation");
    }

    /**
     * Finds the journey that contains a segment with flightRef and reports whether any passenger
     * has an MLST fee on any segment of that journey, so a fee on the first segment of a
     * connection also covers the second. The break only leaves the segment loop, so if several
     * journeys contain the reference the last one is used. Fee codes and fee flight references
     * must be non-null for the comparisons.
     */
    public static boolean isComboBundleTakenInJourney(Booking booking, String flightRef) {
        if (booking != null && !CollectionUtils.isEmpty(booking.getJourneys()) && !StringUtils.isBlank(flightRef)) {
            Journey_ journey = null;
            for (Journey_ tempJourney : booking.getJourneys()) {
                for (Segment segment : tempJourney.getSegments()) {
                    if (StringUtils.isEqual(segment.getFlightReference(), flightRef)) {
                        journey = tempJourney;
                        break;
                    }
                }

            }
            if (journey != null) {
                for (Passenger passenger : booking.getPassengers()) {
                    if (passenger == null) {
                        continue;
                    }
                    for (PassengerFee fee : passenger.getValue().getFees()) {
                        for (Segment segment : journey.getSegments()) {
                            if (fee.getCode().equalsIgnoreCase("MLST") && fee.getFlightReference().equalsIgnoreCase(segment.getFlightReference()))
                                return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Any passenger with an MLST fee anywhere yields SERVICE_TAKEN_BY_SOME_PASSENGER; this method
     * never reports SERVICE_TAKEN, unlike isPrimeBundleTakenInBooking.
     */
    public static int isComboBundleTakenInBooking(Booking booking) {
        int isBundleTaken = SERVICE_NOT_TAKEN;
        if (booking != null && !CollectionUtils.isEmpty(booking.getJourneys())) {
            for (Passenger passenger : booking.getPassengers()) {
                if (passenger == null) {
                    continue;
                }
                for (PassengerFee fee : passenger.getValue().getFees()) {
                    if (fee.getCode().equalsIgnoreCase("MLST")) {
                        return SERVICE_TAKEN_BY_SOME_PASSENGER;
                    }
                }
            }
        }
        return isBundleTaken;
    }

    /**
     * Unlike the journey check, the fee's flight reference must equal flightRef itself, ignoring
     * case, so other segments of the same journey do not count.
     */
    public static boolean isComboBundleTakenInSegment(Booking booking, String flightRef) {
        if (booking != null && !CollectionUtils.isEmpty(booking.getJourneys()) && !StringUtils.isBlank(flightRef)) {
            for (Passenger passenger : booking.getPassengers()) {
                if (passenger == null) {
                    continue;
                }
                for (PassengerFee fee : passenger.getValue().getFees()) {
                    if (fee.getCode().equalsIgnoreCase("MLST") && fee.getFlightReference().equalsIgnoreCase(flightRef))
                        return true;
                }
            }
        }
        return false;
    }

    /**
     * True when any passenger has an MLST fee on any flight of the booking.
     */
    public static boolean isComboBundleTakenInAnySegment(Booking booking) {
        if (booking != null && !CollectionUtils.isEmpty(booking.getJourneys())) {
            for (Passenger passenger : booking.getPassengers()) {
                if (passenger == null) {
                    continue;
                }
                for (PassengerFee fee : passenger.getValue().getFees()) {
                    if (fee.getCode().equalsIgnoreCase("MLST"))
                        return true;
                }
            }
        }
        return false;
    }


    /**
     * Same journey-wide search as isComboBundleTakenInJourney, looking for fee code IGM instead of
     * MLST.
     */
    public static boolean isPrimeBundleTakenInJourney(Booking booking, String flightRef) {
        if (booking != null && !CollectionUtils.isEmpty(booking.getJourneys()) && !StringUtils.isBlank(flightRef)) {
            Journey_ journey = null;
            for (Journey_ tempJourney : booking.getJourneys()) {
                for (Segment segment : tempJourney.getSegments()) {
                    if (StringUtils.isEqual(segment.getFlightReference(), flightRef)) {
                        journey = tempJourney;
                        break;
                    }
                }

            }
            if (journey != null) {
                for (Passenger passenger : booking.getPassengers()) {
                    if (passenger == null) {
                        continue;
                    }
                    for (PassengerFee fee : passenger.getValue().getFees()) {
                        for (Segment segment : journey.getSegments()) {
                            if (fee.getCode().equalsIgnoreCase("IGM") && fee.getFlightReference().equalsIgnoreCase(segment.getFlightReference()))
                                return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * IGM counterpart of isComboBundleTakenInSegment: the fee must sit on exactly this flight
     * reference.
     */
    public static boolean isPrimeBundleTakenInSegment(Booking booking, String flightRef) {
        if (booking != null && !CollectionUtils.isEmpty(booking.getJourneys()) && !StringUtils.isBlank(flightRef)) {
            for (Passenger passenger : booking.getPassengers()) {
                if (passenger == null) {
                    continue;
                }
                for (PassengerFee fee : passenger.getValue().getFees()) {
                    if (fee.getCode().equalsIgnoreCase("IGM") && fee.getFlightReference().equalsIgnoreCase(flightRef))
                        return true;
                }
            }
        }
        return false;
    }

    /**
     * True when any passenger has an IGM fee on any flight of the booking.
     */
    public static boolean isPrimeBundleTakenInAnySegment(Booking booking) {
        if (booking != null && !CollectionUtils.isEmpty(booking.getJourneys())) {
            for (Passenger passenger : booking.getPassengers()) {
                if (passenger == null) {
                    continue;
                }
                for (PassengerFee fee : passenger.getValue().getFees()) {
                    if (fee.getCode().equalsIgnoreCase("IGM"))
                        return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns SERVICE_TAKEN when any passenger has an IGM fee: the bundle covers the booking.
     */
    public static int isPrimeBundleTakenInBooking(Booking booking) {
        int isBundleTaken = SERVICE_NOT_TAKEN;
        if (booking != null && !CollectionUtils.isEmpty(booking.getJourneys())) {
            for (Passenger passenger : booking.getPassengers()) {
                if (passenger == null) {
                    continue;
                }
                for (PassengerFee fee : passenger.getValue().getFees()) {
                    if (fee.getCode().equalsIgnoreCase("IGM")) {
                        return SERVICE_TAKEN;
                    }
                }
            }
        }
        return isBundleTaken;
    }

    /**
     * True when any passenger record on the journey with this key has a seat, or an SSR whose code
     * is a listing meal code. The seat test runs first and returns before that passenger's SSRs
     * are read. An unknown key or a journey without segments gives false.
     */
    public static boolean isMealOrSeatTakenInJourney(Booking booking, String key) {
        boolean isTaken = false;
        List<String> mealCode = getMealCode();
        Journey_ journey = booking.getJourney(key);
        if (journey != null && !CollectionUtils.isEmpty(journey.getSegments())) {
            for (Segment segment : journey.getSegments()) {
                for (PassengerSegmentBookingDetails details : segment.getPassengerSegment()) {
                    if (!CollectionUtils.isEmpty(details.getValue().getSeats())) {
                        return true;
                    }
                    for (BookingPassengerSsr ssr : details.getValue().getSsrs()) {
                        if (!CollectionUtils.isEmpty(mealCode) && mealCode.contains(ssr.getSsrCode())) {
                            isTaken = true;
                            return true;
                        }

                    }
                }
            }
        }

        return isTaken;
    }

    /**
     * Same as isMealOrSeatTakenInJourney, except that an SSR whose fee code is FFWD, in any case,
     * also counts.
     */
    public static boolean isMealOrFFOrSeatTakenInJourney(Booking booking, String key) {
        boolean isTaken = false;
        List<String> mealCode = getMealCode();
        Journey_ journey = booking.getJourney(key);
        if (journey != null && !CollectionUtils.isEmpty(journey.getSegments())) {
            for (Segment segment : journey.getSegments()) {
                for (PassengerSegmentBookingDetails details : segment.getPassengerSegment()) {
                    if (!CollectionUtils.isEmpty(details.getValue().getSeats())) {
                        return true;
                    }
                    for (BookingPassengerSsr ssr : details.getValue().getSsrs()) {

                        if ((ssr.getFeeCode() != null && ssr.getFeeCode().equalsIgnoreCase("FFWD")) || (!CollectionUtils.isEmpty(mealCode) && mealCode.contains(ssr.getSsrCode()))) {
                            isTaken = true;
                            return true;
                        }

                    }
                }
            }
        }

        return isTaken;
    }

    /**
     * True when any journey SSR carries a code from the domestic, international or international
     * connecting baggage list and is offered to at least one passenger; an offered code without
     * availability rows does not count.
     */
    public static boolean isBaggageComingFromApi(GetSSRAvailability ssrAvailability) {
        if (ssrAvailability != null) {
            TopUp6eListingResponse topUp6eListingResponse = SsrFilter.getTopUp6eListingResponse();
            List<String> domesticCodeList = topUp6eListingResponse.getBaggageCodeDomestic();
            List<String> internationalCodeList = topUp6eListingResponse.getBaggageCodeInternational();
            List<String> internationalConnectingCodeList = topUp6eListingResponse.getBaggageCodeInternationalConnection();
            for (GetSSRJourneySsrs journeySsrs : ssrAvailability.getJourneySsrs()) {

                for (GetSSRDetail detail : journeySsrs.getSsrs()) {
                    if (isBaggageCodeAvailable(domesticCodeList, internationalCodeList, internationalConnectingCodeList, detail)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * True when any journey SSR with at least one availability row carries a listed travel
     * assistance code.
     */
    public static boolean isTravelAssistanceComingFromApi(GetSSRAvailability ssrAvailability) {
        if (ssrAvailability != null) {
            TopUp6eListingResponse topUp6eListingResponse = SsrFilter.getTopUp6eListingResponse();
            List<String> travelAssistanceCodeList = topUp6eListingResponse.getTraveAssistanceSsrs();
            for (GetSSRJourneySsrs journeySsrs : ssrAvailability.getJourneySsrs()) {
                for (GetSSRDetail detail : journeySsrs.getSsrs()) {
                    if (istravelAssistanceCodeAvailable(travelAssistanceCodeList, detail)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Checks every journey of the callback's top-up info against the stored SSR list under its
     * key. It returns false as soon as a journey has no stored entries or checkBaggageInSsr flags
     * one, and true when all journeys pass. Example: three passengers on an international journey
     * whose international baggage code lists two availability rows gives false.
     */
    public static boolean isBaggageComingForAllPassenger(AddOnCallback addOnCallback) {
        Map<String, List<SsrDetails>> specialServiceMap = addOnCallback.getSsrDetailMap();
        TopUp6eListingResponse topUp6eListingResponse = SsrFilter.getTopUp6eListingResponse();
        List<String> domesticCodeList = topUp6eListingResponse.getBaggageCodeDomestic();
        List<String> internationalCodeList = topUp6eListingResponse.getBaggageCodeInternational();
        List<String> internationalConnectingCodeList = topUp6eListingResponse.getBaggageCodeInternationalConnection();
        for (TopUpJourneyInfo tempInfo : addOnCallback.getTopUpInfo().getJourneyInfo()) {
            List<SsrDetails> specialServiceDetailsList = specialServiceMap.get(tempInfo.getJourneyKey());
            if (CollectionUtils.isEmpty(specialServiceDetailsList)) {
                return false;
            }

            boolean isBaggageCodeAvailable = checkBaggageInSsr(addOnCallback, domesticCodeList, internationalCodeList, internationalConnectingCodeList, tempInfo, specialServiceDetailsList);
            if (isBaggageCodeAvailable) {
                return false;
            }
        }
        return true;
    }

    /**
     * True at the first entry that has availability rows and that checkForInternationalAndDomestic
     * flags; entries without rows are skipped.
     */
    private static boolean checkBaggageInSsr(AddOnCallback addOnCallback, List<String> domesticCodeList, List<String> internationalCodeList, List<String> internationalConnectingCodeList, TopUpJourneyInfo tempInfo,
                                             List<SsrDetails> specialServiceDetailsList) {
        for (SsrDetails details : specialServiceDetailsList) {
            if (details.getGetSSRDetail() == null || CollectionUtils.isEmpty(details.getGetSSRDetail().getPassengersAvailability())) {
                continue;
            }
            boolean isBaggageCodeAvailable = checkForInternationalAndDomestic(addOnCallback, domesticCodeList, internationalCodeList, internationalConnectingCodeList, tempInfo, details);
            if (isBaggageCodeAvailable) {
                return true;
            }
        }
        return false;
    }

    /**
     * On an international journey, a code from the international list is flagged when it has rows
     * and their count differs from the passenger count: three passengers with three rows is not
     * flagged, with two rows it is. Domestic journeys are handed to checkBaggageForDomestic.
     */
    private static boolean checkForInternationalAndDomestic(AddOnCallback addOnCallback, List<String> domesticCodeList, List<String> internationalCodeList, List<String> internationalConnectingCodeList, TopUpJourneyInfo tempInfo, SsrDetails details) {
        boolean isBaggageCodeAvailable;
        if (tempInfo.isInternational()) {
            isBaggageCodeAvailable = internationalCodeList.contains(details.getSsrCode())
                    && !CollectionUtils.isEmpty(details.getSSRPassengersAvailabilities())
                    && addOnCallback.getPassengerCount() != details.getSSRPassengersAvailabilities().size();
        } else {
            isBaggageCodeAvailable = checkBaggageForDomestic(addOnCallback, domesticCodeList, internationalConnectingCodeList, tempInfo, details);
        }
        return isBaggageCodeAvailable;
    }

    private static boolean checkBaggageForDomestic(AddOnCallback addOnCallback, List<String> domesticCodeList, List<String> internationalConnectingCodeList, TopUpJourneyInfo tempInfo, SsrDetails details) {
        boolean isBaggageCodeAvailable;
        // A code from the domestic list is flagged by the same row-count mismatch as the
        // international case.
        if (domesticCodeList.contains(details.getSsrCode())) {
            isBaggageCodeAvailable = !CollectionUtils.isEmpty(details.getSSRPassengersAvailabilities())
                    && addOnCallback.getPassengerCount() != details.getSSRPassengersAvailabilities().size();
        } else {
            // Other codes are judged by the hours from now until the designator's arrival; with no
            // designator the count stays 0, below the 24-hour threshold.
            int connectingHours = 0;
            if (tempInfo.getTransportationDesignator() != null)
                connectingHours = DateUtils.hoursBetween(DateUtils.now(), tempInfo.getTransportationDesignator().getArrival());
            isBaggageCodeAvailable = !(connectingHours >= 24 && internationalConnectingCodeList.contains(details.getSsrCode())
                    && (!CollectionUtils.isEmpty(details.getSSRPassengersAvailabilities())
                    || addOnCallback.getPassengerCount() == details.getSSRPassengersAvailabilities().size()));
        }

        return isBaggageCodeAvailable;
    }

    /**
     * A detail counts as baggage when it is non-null, offered to at least one passenger, and its
     * code sits in any of the three baggage lists.
     */
    private static boolean isBaggageCodeAvailable(List<String> domesticCodeList,
                                                  List<String> internationalCodeList, List<String> internationalConnectingCodeList, GetSSRDetail detail) {
        return detail != null && !CollectionUtils.isEmpty(detail.getPassengersAvailability()) &&
                (domesticCodeList.contains(detail.getSsrCode()) || internationalCodeList.contains(detail.getSsrCode()) || internationalConnectingCodeList.contains(detail.getSsrCode()));
    }

    /**
     * Travel assistance counterpart of isBaggageCodeAvailable, using the single travel assistance
     * code list.
     */
    private static boolean istravelAssistanceCodeAvailable(List<String> travelAssistanceCodeList,
                                                           GetSSRDetail detail) {
        return detail != null && !CollectionUtils.isEmpty(detail.getPassengersAvailability()) &&
                travelAssistanceCodeList.contains(detail.getSsrCode());
    }

    /**
     * Files a journey SSR under its own code when it equals, ignoring case, one of eight codes
     * read from CheckInUtils by index; otherwise under Excess Baggage or Travel Assistance when it
     * appears in those lists. The chain stops at the first match, so a code present both in the
     * fixed set and in the baggage list is filed under the code. The map key is the CheckInUtils
     * value, not the detail's own casing, and a code matching nothing is dropped.
     */
    private static void addCodeBasedOnService(Map<String, SsrDetails> specialServiceMap, GetSSRDetail detail, List<String> specialServiceBaggageCode, List<String> specialServiceTravelAssistanceCode) {
        String seatCode = CheckInUtils.getSsrCode(7);
        String mealCode = CheckInUtils.getSsrCode(4);
        String promiseCode = CheckInUtils.getSsrCode(3);
        String codeAtIndexOne = CheckInUtils.getSsrCode(1);
        String prirityBoardingCode = CheckInUtils.getSsrCode(15);
        String lbgCode = CheckInUtils.getSsrCode(16);
        String brbCode = CheckInUtils.getSsrCode(17);
        String quickBoardCode = CheckInUtils.getSsrCode(18);

        if (StringUtils.equalsIgnoreCase(detail.getSsrCode(), seatCode)) {
            specialServiceMap.put(seatCode, new SsrDetails(detail));
        } else if (StringUtils.equalsIgnoreCase(detail.getSsrCode(), mealCode)) {
            specialServiceMap.put(mealCode, new SsrDetails(detail));
        } else if (StringUtils.equalsIgnoreCase(detail.getSsrCode(), promiseCode)) {
            specialServiceMap.put(promiseCode, new SsrDetails(detail));
        } else if (StringUtils.equalsIgnoreCase(detail.getSsrCode(), codeAtIndexOne)) {
            specialServiceMap.put(codeAtIndexOne, new SsrDetails(detail));
        } else if (StringUtils.equalsIgnoreCase(detail.getSsrCode(), prirityBoardingCode)) {
            specialServiceMap.put(prirityBoardingCode, new SsrDetails(detail));
        } else if (StringUtils.equalsIgnoreCase(detail.getSsrCode(), lbgCode)) {
            specialServiceMap.put(lbgCode, new SsrDetails(detail));
        } else if (StringUtils.equalsIgnoreCase(detail.getSsrCode(), brbCode)) {
            specialServiceMap.put(brbCode, new SsrDetails(detail));
        } else if (StringUtils.equalsIgnoreCase(detail.getSsrCode(), quickBoardCode)) {
            specialServiceMap.put(quickBoardCode, new SsrDetails(detail));
        } else if (!CollectionUtils.isEmpty(specialServiceBaggageCode) && specialServiceBaggageCode.contains(detail.getSsrCode())) {
            specialServiceMap.put("Excess Baggage", new SsrDetails(detail));
        } else if (!CollectionUtils.isEmpty(specialServiceTravelAssistanceCode) && specialServiceTravelAssistanceCode.contains(detail.getSsrCode())) {
            specialServiceMap.put("Travel Assistance", new SsrDetails(detail));
        }
    }

    /**
     * Stores under IndiCombo the first leg SSR whose code is a listing meal code, then stops;
     * nothing is added when the listing has no meal codes.
     */
    private static void isMealComingFromApi(Map<String, SsrDetails> specialServiceMap, RealmList<GetSSRLegSsrs> legSrrList) {
        List<String> mealList = getMealCode();
        if (CollectionUtils.isEmpty(mealList)) {
            return;
        }
        for (GetSSRLegSsrs ssrLegs : legSrrList) {
            if (CollectionUtils.isEmpty(ssrLegs.getSsrs())) {
                continue;
            }
            for (GetSSRDetail detail : ssrLegs.getSsrs()) {
                if (mealList.contains(detail.getSsrCode())) {
                    specialServiceMap.put("IndiCombo", new SsrDetails(detail));
                    return;
                }
            }

        }
    }

    /**
     * For each segment, gives every kit detail its description and title from the listing and
     * collects the kit details in the SsrDetails' temporary kit list, with the last match as its
     * main detail. The details belong to the response and are changed in place, so other readers
     * of those same details see the listing title as their name.
     */
    private static void isGudNiteKitComingFromApi(Map<String, SsrDetails> specialServiceMap, RealmList<GetSSRSegmentSsrs> segSrrlList) {
        List<String> gudNiteCodeList = getGNTCodes();
        if (CollectionUtils.isEmpty(gudNiteCodeList)) {
            return;
        }
        for (GetSSRSegmentSsrs segSsrs : segSrrlList) {
            SsrDetails details = new SsrDetails();
            if (!CollectionUtils.isEmpty(segSsrs.getSsrs())) {
                for (GetSSRDetail detail : segSsrs.getSsrs()) {
                    if (gudNiteCodeList.contains(detail.getSsrCode())) {
                        detail.setGntDescription(getTopUp6eListingResponse().getGntSsrDescription(detail.getSsrCode()));
                        detail.setName(getTopUp6eListingResponse().getGntSsrTitle(detail.getSsrCode()));
                        details.setGetSSRDetail(detail);
                        details.getTempGudNightSsrsKeyList().add(detail);
                    }
                }
            }
            specialServiceMap.put("Good Night Kit", details);
        }
    }

    /**
     * True when any segment SSR code, or failing that any leg SSR code, equals an amenity code of
     * the listing, ignoring case. Segment and leg lists are iterated directly, so both must be
     * present, and the amenity codes must be non-null.
     */
    public static boolean isGudNiteKitComingFromApi(GetSSRAvailability ssrAvailability) {
        List<Amenities> amenitiesList = topUp6eListingResponse.getmAmenities();
        boolean isGudNiteKitAvailable = false;
        for (GetSSRSegmentSsrs segmentSsrs : ssrAvailability.getSegmentSsrs()) {
            for (GetSSRDetail detail : segmentSsrs.getSsrs()) {
                for (Amenities amenities : amenitiesList) {
                    if (amenities.getSsrCode().equalsIgnoreCase(detail.getSsrCode())) {
                        isGudNiteKitAvailable = true;
                        break;
                    }
                }
            }
        }
        if (!isGudNiteKitAvailable) {
            for (GetSSRLegSsrs legSsrs : ssrAvailability.getLegSsrs()) {
                for (GetSSRDetail detail : legSsrs.getSsrs()) {
                    for (Amenities amenities : amenitiesList) {
                        if (amenities.getSsrCode().equalsIgnoreCase(detail.getSsrCode())) {
                            isGudNiteKitAvailable = true;
                        }
                    }
                }
            }
        }
        return isGudNiteKitAvailable;
    }

    /**
     * Stores the first segment SSR whose code equals the CheckInUtils code at index 5, under that
     * code, and stops.
     */
    private static void isLoungeComingFromApi(Map<String, SsrDetails> specialServiceMap, RealmList<GetSSRSegmentSsrs> segSrrlList) {
        String loungeCode = CheckInUtils.getSsrCode(5);
        for (GetSSRSegmentSsrs segSsrs : segSrrlList) {
            if (CollectionUtils.isEmpty(segSsrs.getSsrs())) {
                continue;
            }
            for (GetSSRDetail detail : segSsrs.getSsrs()) {
                if (StringUtils.isEqual(detail.getSsrCode(), loungeCode)) {
                    specialServiceMap.put(loungeCode, new SsrDetails(detail));
                    return;
                }
            }

        }
    }

    /**
     * Stores under 6E Bar the first leg SSR whose code is a listing bar code, then stops; nothing
     * is added when the listing has no bar codes.
     */
    private static void is6eBarComingFromApi(Map<String, SsrDetails> specialServiceMap, RealmList<GetSSRLegSsrs> legSrrList) {

        List<String> barList = get6eBarCodes();
        if (CollectionUtils.isEmpty(barList)) {
            return;
        }
        for (GetSSRLegSsrs ssrLegs : legSrrList) {
            if (CollectionUtils.isEmpty(ssrLegs.getSsrs())) {
                continue;
            }
            for (GetSSRDetail detail : ssrLegs.getSsrs()) {
                if (barList.contains(detail.getSsrCode())) {
                    specialServiceMap.put("6E Bar", new SsrDetails(detail));
                    return;
                }
            }

        }
    }

    public static TopUp6eListingResponse getTopUp6eListingResponse() {
        return topUp6eListingResponse;
    }

    public static List<String> getMealCode() {
        return topUp6eListingResponse.getMealSsr();
    }

    public static List<String> getVegMealCode() {
        return topUp6eListingResponse.getVegMeal();
    }

    public static List<String> getGNTCodes() {
        return topUp6eListingResponse.getGntSsr();
    }

    /**
     * Maps every meal code found in leg SSRs to its detail name; a code offered on several legs
     * keeps the name from the last one read.
     */
    public static Map<String, String> getMealsCodeName(GetSSRAvailability ssrAvailability) {
        Map<String, String> mealCodeNameMap = new HashMap<>();
        if (ssrAvailability != null && !CollectionUtils.isEmpty(ssrAvailability.getLegSsrs())) {
            List<String> mealCodeList = getMealCode();
            for (GetSSRLegSsrs legSsrs : ssrAvailability.getLegSsrs()) {
                if (!CollectionUtils.isEmpty(legSsrs.getSsrs())) {
                    for (GetSSRDetail detail : legSsrs.getSsrs()) {
                        if (detail != null && mealCodeList.contains(detail.getSsrCode())) {
                            mealCodeNameMap.put(detail.getSsrCode(), detail.getName());
                        }
                    }
                }
            }
        }
        return mealCodeNameMap;
    }

    /**
     * Concatenation of the codes of every grouped service, the fixed service codes and the
     * CheckInUtils codes at indexes 1 to 7 and 9. PRBG goes through the default branch of
     * getDataBasedOnCode, so it contributes itself. Duplicates are not removed.
     */
    public static List<String> getAllSsrCode() {
        List<String> codeList = new ArrayList<>();
        codeList.addAll(getDataBasedOnCode("Excess Baggage"));
        codeList.addAll(getDataBasedOnCode("IndiCombo"));
        codeList.addAll(getDataBasedOnCode("Travel Assistance"));
        codeList.addAll(getDataBasedOnCode("6E Bar"));
        codeList.addAll(getDataBasedOnCode("Good Night Kit"));
        codeList.addAll(getDataBasedOnCode("FreeCancellation"));
        codeList.addAll(getDataBasedOnCode("PRBG"));
        codeList.addAll(getDataBasedOnCode("LBG"));
        codeList.addAll(getDataBasedOnCode("BRB"));
        codeList.add(CheckInUtils.getSsrCode(1));
        codeList.add(CheckInUtils.getSsrCode(2));
        codeList.add(CheckInUtils.getSsrCode(3));
        codeList.add(CheckInUtils.getSsrCode(4));
        codeList.add(CheckInUtils.getSsrCode(5));
        codeList.add(CheckInUtils.getSsrCode(6));
        codeList.add(CheckInUtils.getSsrCode(9));
        codeList.add(CheckInUtils.getSsrCode(7));

        return codeList;
    }

    /**
     * Union of the three baggage code lists, de-duplicated through a HashSet and returned as a new
     * list in no fixed order; callers may add to it without touching the listing.
     */
    public static List<String> getAllBaggageCode() {
        TopUp6eListingResponse topUp6eListingResponse = SsrFilter.getTopUp6eListingResponse();
        Set<String> specialServiceBaggageCode = new HashSet<>();
        specialServiceBaggageCode.addAll(topUp6eListingResponse.getBaggageCodeDomestic());
        specialServiceBaggageCode.addAll(topUp6eListingResponse.getBaggageCodeInternational());
        specialServiceBaggageCode.addAll(topUp6eListingResponse.getBaggageCodeInternationalConnection());
        return new ArrayList<>(specialServiceBaggageCode);
    }

    public static List<String> getTravelAssistanceCode() {
        return topUp6eListingResponse.getTraveAssistanceSsrs();
    }

    public List<String> getBaggageCodeDomestic() {
        return topUp6eListingResponse.getBaggageCodeDomestic();
    }

    public List<String> getBaggageCodeInternational() {
        return topUp6eListingResponse.getBaggageCodeInternational();
    }

    public List<String> getBaggageCodeInternationalConnecting() {
        return topUp6eListingResponse.getBaggageCodeInternationalConnection();
    }

    /**
     * First detail in a journey entry with this key whose code equals ssrCode ignoring case, or
     * null. Entries with a matching key but no SSRs are skipped, and the search goes on through
     * later entries with the same key. ssrCode must be non-null.
     */
    private static GetSSRDetail getJourneySsrDetail(String key, RealmList<GetSSRJourneySsrs> journeySsrsList, String ssrCode) {
        if (CollectionUtils.isEmpty(journeySsrsList)) {
            return null;
        }
        for (GetSSRJourneySsrs getSSRJourneySsrs : journeySsrsList) {
            if (getSSRJourneySsrs == null) {
                continue;
            }
            if (!CollectionUtils.isEmpty(getSSRJourneySsrs.getSsrs()) && StringUtils.isEqual(getSSRJourneySsrs.getJourneyKey(), key)) {
                for (GetSSRDetail detail : getSSRJourneySsrs.getSsrs()) {
                    if (detail == null) {
                        continue;
                    }
                    if (detail.getSsrCode() != null && ssrCode.equalsIgnoreCase(detail.getSsrCode())) {
                        return detail;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Segment-level counterpart of getJourneySsrDetail, matching the segment key of each entry.
     */
    public static GetSSRDetail getSegmentGetSSRDetail(String key, RealmList<GetSSRSegmentSsrs> journeySsrsList, String ssrCode) {
        if (CollectionUtils.isEmpty(journeySsrsList)) {
            return null;
        }
        for (GetSSRSegmentSsrs segmentSsrs : journeySsrsList) {
            if (segmentSsrs == null) {
                continue;
            }
            if (!CollectionUtils.isEmpty(segmentSsrs.getSsrs()) && StringUtils.isEqual(segmentSsrs.getSegmentKey(), key)) {
                for (GetSSRDetail detail : segmentSsrs.getSsrs()) {
                    if (detail == null) {
                        continue;
                    }
                    if (detail.getSsrCode() != null && ssrCode.equalsIgnoreCase(detail.getSsrCode())) {
                        return detail;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Leg-level counterpart of getJourneySsrDetail, matching the leg key of each entry.
     */
    private static GetSSRDetail getLegGetSSRDetail(String key, RealmList<GetSSRLegSsrs> legSsrsList, String ssrCode) {
        if (CollectionUtils.isEmpty(legSsrsList)) {
            return null;
        }
        for (GetSSRLegSsrs segmentSsrs : legSsrsList) {
            if (segmentSsrs == null) {
                continue;
            }
            if (!CollectionUtils.isEmpty(segmentSsrs.getSsrs()) && StringUtils.isEqual(segmentSsrs.getLegKey(), key)) {
                for (GetSSRDetail detail : segmentSsrs.getSsrs()) {
                    if (detail == null) {
                        continue;
                    }
                    if (detail.getSsrCode() != null && ssrCode.equalsIgnoreCase(detail.getSsrCode())) {
                        return detail;
                    }
                }
            }
        }
        return null;
    }

    /**
     * One-element list with the first segment whose key equals segmentKey, or an empty list. Each
     * journey's segments are fetched again by journey key, so journeys sharing a key are searched
     * together.
     */
    public static List<Segment> getSegmentFromBooking(Booking booking, String segmentKey) {
        List<Segment> segmentList = new ArrayList<>();
        if (booking == null || segmentKey == null) {
            return segmentList;
        }
        for (Journey_ journey : booking.getJourneys()) {
            if (journey != null && !CollectionUtils.isEmpty(journey.getSegments())) {
                List<Segment> segmentsList = getSegmentFromJourneyBooking(booking, journey.getJourneyKey());
                for (Segment segment : segmentsList) {
                    if (segment != null && StringUtils.isEqual(segment.getSegmentKey(), segmentKey)) {
                        segmentList.add(segment);
                        return segmentList;
                    }
                }
            }
        }
        return segmentList;
    }

    /**
     * All segments of every journey with this key, in booking order; journeys without segments add
     * nothing.
     */
    public static List<Segment> getSegmentFromJourneyBooking(Booking booking, String journeyKey) {
        List<Segment> segmentList = new ArrayList<>();
        if (booking == null || journeyKey == null) {
            return segmentList;
        }
        for (Journey_ journey : booking.getJourneys()) {
            if (journey != null && !CollectionUtils.isEmpty(journey.getSegments()) && StringUtils.isEqual(journey.getJourneyKey(), journeyKey)) {
                segmentList.addAll(journey.getSegments());
            }
        }
        return segmentList;
    }

    /**
     * Legs of every segment of the journeys with this key, flattened in order; segments without
     * legs add nothing.
     */
    public static List<Leg> getLegFromBooking(Booking booking, String journeyKey) {
        List<Leg> legList = new ArrayList<>();
        if (booking == null || journeyKey == null) {
            return legList;
        }
        for (Journey_ journey : booking.getJourneys()) {
            if (journey != null && !CollectionUtils.isEmpty(journey.getSegments()) && StringUtils.isEqual(journey.getJourneyKey(), journeyKey)) {
                if (!CollectionUtils.isEmpty(journey.getSegments())) {
                    for (Segment segment : journey.getSegments()) {
                        if (segment != null && !CollectionUtils.isEmpty(segment.getLegs())) {
                            legList.addAll(segment.getLegs());
                        }
                    }

                }

            }
        }
        return legList;
    }

    /**
     * Builds one TopUpJourneyInfo copy per holder journey, each holding cloned passengers tagged
     * with their availability for the SSR code codeName. An empty list comes back when the holder
     * has no passengers.
     */
    public List<TopUpJourneyInfo> getDataForComboFastForward(TopUiDataPopulation controller, CustomJourneyDataHolder holder, GetSSRAvailability ssrAvailability, String codeName, boolean isFirstSelection) {
        Map<String, SsrDetails> comboRsSsrMAp = getComboList(ssrAvailability, codeName);
        List<TopUpJourneyInfo> comboList = new ArrayList<>();
        List<TopUpJourneyInfo> journeysList = holder.getJourneyInfo();
        List<Passenger> passengerList = holder.getPassengerInfo();
        if (CollectionUtils.isEmpty(passengerList)) {
            return comboList;
        }
        for (TopUpJourneyInfo topUpJourneyInfo : journeysList) {
            mapComboFastForwardData(controller, isFirstSelection, comboRsSsrMAp, comboList, passengerList, topUpJourneyInfo);
        }
        return comboList;
    }

    /**
     * Passengers are cloned per journey so tagging them leaves the holder's passengers untouched.
     * A clone gets the journey's SsrDetails and its own availability row, which is null when the
     * passenger has none. On the first selection the row price is overwritten with the
     * controller's combo price for the journey. The copy is marked available only when a passenger
     * has a row and that combo price is above zero; with a null controller it stays unavailable.
     */
    private void mapComboFastForwardData(TopUiDataPopulation controller, boolean isFirstSelection,
                                         Map<String, SsrDetails> comboRsSsrMAp, List<TopUpJourneyInfo> comboList, List<Passenger> passengerList, TopUpJourneyInfo topUpJourneyInfo) {
        List<Passenger> deepCopyPassenger = BookingRequestManager.getInstance().getPassengerClone(passengerList);
        boolean areWeNeedToShowCombo = false;
        for (Passenger passenger : deepCopyPassenger) {
            SsrDetails details = comboRsSsrMAp.get(topUpJourneyInfo.getJourneyKey());
            // Without an entry for this journey the clone keeps whatever selection it was cloned
            // with.
            if (details == null) {
                continue;
            }
            GetSSRPassengersAvailability passengerSpecificSsr = details.getSelectedSsrForPassenger(passenger.getKey());
            if (passengerSpecificSsr != null) {
                if (isFirstSelection) {
                    if (controller != null) {
                        passengerSpecificSsr.getValue().setPrice(controller.getComboPrice(topUpJourneyInfo.getJourneyKey()));
                    }

                }

                if (controller != null && controller.getComboPrice(topUpJourneyInfo.getJourneyKey()) > 0) {
                    areWeNeedToShowCombo = true;
                }
            }
            passenger.setSelectedPassengerAvailability(passengerSpecificSsr);
            passenger.setSsrDetail(details);
        }

        if (!CollectionUtils.isEmpty(deepCopyPassenger)) {

            TopUpJourneyInfo clonedTopUpJourneyInfo = topUpJourneyInfo.getNewCopyWithPassenger(topUpJourneyInfo, deepCopyPassenger);
            clonedTopUpJourneyInfo.setSsrAvailable(areWeNeedToShowCombo);
            comboList.add(clonedTopUpJourneyInfo);
        }

    }

    /**
     * Same shape as getDataForComboFastForward for code codeName, but it returns early only when
     * there are no journeys, and it adds the holder's own TopUpJourneyInfo objects rather than
     * copies.
     */
    public List<TopUpJourneyInfo> getDataForLostBAggage(TopUiDataPopulation controller, CustomJourneyDataHolder holder, GetSSRAvailability ssrAvailability, String codeName, boolean isFirstSelection, boolean isBrb) {
        Map<String, SsrDetails> lostBaggageSsrMap = getLostBaggageList(ssrAvailability, codeName);
        List<TopUpJourneyInfo> lostBaggageList = new ArrayList<>();
        List<TopUpJourneyInfo> journeysList = holder.getJourneyInfo();
        List<Passenger> passengerList = holder.getPassengerInfo();
        if (CollectionUtils.isEmpty(journeysList)) {
            return lostBaggageList;
        }
        for (TopUpJourneyInfo topUpJourneyInfo : journeysList) {
            mapLostBaggageData(controller, isFirstSelection, lostBaggageSsrMap, lostBaggageList, passengerList, topUpJourneyInfo, isBrb);
        }
        return lostBaggageList;
    }

    /**
     * Passengers are cloned per journey. With isBrb the availability and details go to the BRB
     * fields instead of the general selection fields, so one passenger can carry both. On the
     * first selection the row price is overwritten with the controller's prime price. The holder's
     * TopUpJourneyInfo itself is changed: its availability flag, true when any passenger has a
     * row, and its passenger list are replaced.
     */
    private void mapLostBaggageData(TopUiDataPopulation controller, boolean isFirstSelection, Map<String, SsrDetails> lostBaggageSsrMap,
                                    List<TopUpJourneyInfo> lostBaggageList, List<Passenger> passengerList, TopUpJourneyInfo topUpJourneyInfo, boolean isBrb) {
        List<Passenger> deepCopyPassenger = BookingRequestManager.getInstance().getPassengerClone(passengerList);
        boolean isSsrAvailable = false;
        for (Passenger passenger : deepCopyPassenger) {
            SsrDetails details = lostBaggageSsrMap.get(topUpJourneyInfo.getJourneyKey());
            if (details == null) {
                continue;
            }
            GetSSRPassengersAvailability specificSsr = details.getSelectedSsrForPassenger(passenger.getKey());
            if (specificSsr != null) {
                if (isFirstSelection && controller != null) {
                    specificSsr.getValue().setPrice(controller.getPrimePrice(topUpJourneyInfo.getJourneyKey()));
                }
                isSsrAvailable = true;
            }
            if (isBrb) {
                passenger.setBrbAvailability(specificSsr);
                passenger.setBrbSsrDetails(details);
                continue;
            }
            passenger.setSelectedPassengerAvailability(specificSsr);
            passenger.setSsrDetail(details);
        }

        if (!CollectionUtils.isEmpty(deepCopyPassenger)) {
            topUpJourneyInfo.setSsrAvailable(isSsrAvailable);
            topUpJourneyInfo.setPassengers(deepCopyPassenger);
            lostBaggageList.add(topUpJourneyInfo);
        }
    }

    /**
     * Builds the holder from the booking: its passengers, then one TopUpJourneyInfo per journey
     * that has a designator, is not completed and keeps at least one open segment. addPassenger
     * decides whether each segment also gets cloned passengers marked with their segment records.
     * A null booking yields a holder with an empty journey list and no passengers set.
     */
    public CustomJourneyDataHolder getTopUpJourneySegmentPassengerInfo(Booking booking, boolean addPassenger) {
        CustomJourneyDataHolder customJourneyDataHolder = initCustomJourneyLegSegment();
        if (booking == null) {
            return customJourneyDataHolder;
        }
        customJourneyDataHolder.setPassengerInfo(booking.getPassengers());

        for (Journey_ journey : booking.getJourneys()) {
            if (journey.getDesignator() != null && !journey.isJourneyCompleted()) {
                String key = journey.getJourneyKey();
                List<TopUpSegmentInfo> segmentInfoList = new ArrayList<>();
                boolean isInternationalFlight = false;

                if (!CollectionUtils.isEmpty(journey.getSegments())) {
                    // Whether the flight is international is decided once per journey from all its
                    // segments and copied onto each segment info and the journey info.
                    isInternationalFlight = CheckInUtils.isInternationalJourney(journey.getSegments());
                    addSegmentDetails(addPassenger, customJourneyDataHolder, journey, isInternationalFlight, segmentInfoList);
                }
                addCustomJourneyInfo(booking, customJourneyDataHolder, key, journey, isInternationalFlight, segmentInfoList);

            }


        }
        return customJourneyDataHolder;
    }

    private CustomJourneyDataHolder initCustomJourneyLegSegment() {
        CustomJourneyDataHolder customJourneyDataHolder = new CustomJourneyDataHolder();
        // The journey list starts empty so later steps can add to it.
        customJourneyDataHolder.setJourneyInfo(new ArrayList<>());
        return customJourneyDataHolder;
    }

    /**
     * Adds journey info only when at least one segment qualified. Check-in weight is NA when the
     * lite-fare rule applies, otherwise the rule object's check-in weight as text; hand baggage
     * weight is taken either way. International journeys pass the booking's code-share flag to the
     * rule lookup, while domestic ones pass false for both flags.
     */
    private void addCustomJourneyInfo(Booking booking, CustomJourneyDataHolder customJourneyDataHolder, String key,
                                      Journey_ journey, boolean isInternationalFlight, List<TopUpSegmentInfo> segmentInfoList) {
        if (!CollectionUtils.isEmpty(segmentInfoList)) {
            TopUpJourneyInfo journeyInfo = new TopUpJourneyInfo(key, journey.getDesignator(), segmentInfoList);
            journeyInfo.setInternational(isInternationalFlight);
            journeyInfo.setPassengers(BookingRequestManager.getInstance().getPassengerClone(booking.getPassengers()));
            boolean shouldWeApplyRuleForLiteFare = Prime6ERules.getInstance(null).isLiteFareApplied(journey);
            if (isInternationalFlight) {
                if (shouldWeApplyRuleForLiteFare) {
                    journeyInfo.setCheckInBaggageWeight("NA");
                } else {
                    journeyInfo.setCheckInBaggageWeight(Prime6ERules.getInstance(null).getBaggageInfoObject(true, booking.isCodeShare(), journey).getCheckIn().getWeight() + "");
                }
                journeyInfo.setHandBaggaeWeight(Prime6ERules.getInstance(null).getBaggageInfoObject(true, booking.isCodeShare(), journey).getHandBaggage().getWeight());
            } else {
                if (shouldWeApplyRuleForLiteFare) {
                    journeyInfo.setCheckInBaggageWeight("NA");
                } else {
                    journeyInfo.setCheckInBaggageWeight(Prime6ERules.getInstance(null).getBaggageInfoObject(false, false, journey).getCheckIn().getWeight() + "");
                }
                journeyInfo.setHandBaggaeWeight(Prime6ERules.getInstance(null).getBaggageInfoObject(false, false, journey).getHandBaggage().getWeight());
            }

            customJourneyDataHolder.getJourneyInfo().add(journeyInfo);
        }
    }

    /**
     * Wraps each cloned passenger of journeyInfo for the free cancellation list, tagged with the
     * journey key, editable and selected by default. A clone whose key matches a booking
     * passenger, ignoring case, takes that passenger's date of birth; one without a match keeps
     * its own. A null journeyInfo gives an empty list.
     */
    public List<FreeCancellationPassenger> getPassengerForFreeCancellation(AddOnCallback addCallback, TopUpJourneyInfo journeyInfo) {
        List<FreeCancellationPassenger> passengerList = new ArrayList<>();
        if (journeyInfo != null) {
            List<Passenger> passengers = addCallback.getBooking().getPassengers();
            for (Passenger passenger : BookingRequestManager.getInstance().getPassengerClone(journeyInfo.getPassengers())) {
                for (Passenger bookingPassenger : passengers) {
                    if (StringUtils.equalsIgnoreCase(passenger.getKey(), bookingPassenger.getKey())) {
                        passenger.getValue().getInfo().setDateOfBirth(bookingPassenger.getValue().getInfo().getDateOfBirth());
                        break;
                    }
                }


                passenger.setJourneyKey(journeyInfo.getJourneyKey());
                FreeCancellationPassenger freeCancellationPassenger = new FreeCancellationPassenger();
                freeCancellationPassenger.setJourneyInfo(journeyInfo);
                freeCancellationPassenger.setPassenger(passenger);
                freeCancellationPassenger.setEditable(true);
                passengerList.add(freeCancellationPassenger);
                // selected by default
                freeCancellationPassenger.setSelected(true);

            }
        }
        return passengerList;
    }

    /**
     * Wraps each cloned holder passenger for travel assistance, selected by default; it becomes
     * editable only when the wrapper reports no date of birth, so a missing date can be filled in.
     * Passport number and expiry come from setTravelDocument.
     */
    public List<TravelAssistancePassenger> getPassengerForTravelAssistant(CustomJourneyDataHolder holder) {
        List<TravelAssistancePassenger> passengerList = new ArrayList<>();
        if (holder != null && !CollectionUtils.isEmpty(holder.getPassengerInfo())) {
            for (Passenger passenger : BookingRequestManager.getInstance().getPassengerClone(holder.getPassengerInfo())) {
                TravelAssistancePassenger travelAssistancePassenger = new TravelAssistancePassenger();
                travelAssistancePassenger.setPassenger(passenger);
                if (StringUtils.isBlank(travelAssistancePassenger.getDob())) {
                    travelAssistancePassenger.setEditable(true);
                }
                setTravelDocument(passenger, travelAssistancePassenger);
                passengerList.add(travelAssistancePassenger);
                travelAssistancePassenger.setSelected(true);
            }
        }
        return passengerList;
    }

    /**
     * Takes passport data from documents whose type code is P and which have a number; when
     * several qualify, the last one wins. Expiry availability reflects whether that document has
     * an expiration date. Document type codes must be non-null.
     */
    private void setTravelDocument(Passenger passenger, TravelAssistancePassenger travelAssistancePassenger) {
        if (passenger.getValue() != null && !CollectionUtils.isEmpty(passenger.getValue().getTravelDocuments())) {
            for (PassengerTravelDocument document : passenger.getValue().getTravelDocuments()) {
                if (document.getDocumentTypeCode().equalsIgnoreCase("P") && !StringUtils.isBlank(document.getNumber())) {
                    travelAssistancePassenger.setPassportExpiryAvailable(!StringUtils.isBlank(document.getExpirationDate()));
                    travelAssistancePassenger.setPassportNumber(document.getNumber());
                    travelAssistancePassenger.setPassportExpiryDate(DateUtils.formatDate(document.getExpirationDate()));
                }
            }
        }
    }

    private void setFreeCancellationDocument(Passenger passenger, FreeCancellationPassenger freeCancellationPassenger) {
        if (passenger.getValue() != null && !CollectionUtils.isEmpty(passenger.getValue().getTravelDocuments())) {
            for (PassengerTravelDocument document : passenger.getValue().getTravelDocuments()) {
                if (document.getDocumentTypeCode().equalsIgnoreCase("P") && !StringUtils.isBlank(document.getNumber())) {
                    freeCancellationPassenger.setPassportExpiryAvailable(!StringUtils.isBlank(document.getExpirationDate()));
                    freeCancellationPassenger.setPassportNumber(document.getNumber());
                    freeCancellationPassenger.setPassportExpiryDate(DateUtils.formatDate(document.getExpirationDate()));
                }
            }
        }
    }

    /**
     * Groups the chosen free cancellation passengers by the journey key set in
     * getPassengerForFreeCancellation, ignoring case, and builds one journey copy per holder
     * journey through mapPrimeFastForwardData, using availability for codeName. A journey with no
     * chosen passengers gets no copy, because an empty clone list is not added. An empty journey
     * list returns an empty result.
     */
    public List<TopUpJourneyInfo> getDataForFreeCancellation(TopUiDataPopulation controller, CustomJourneyDataHolder holder, List<FreeCancellationPassenger> freeCancellationPassengers, GetSSRAvailability ssrAvailability, String codeName, boolean isFirstSelection) {
        Map<String, SsrDetails> comboRsSsrMAp = getPrimeFastForwardList(ssrAvailability, codeName);
        List<TopUpJourneyInfo> comboList = new ArrayList<>();
        List<TopUpJourneyInfo> journeysList = holder.getJourneyInfo();
        List<Passenger> passengerList = new ArrayList<>();
        for (FreeCancellationPassenger passenger : freeCancellationPassengers)
            passengerList.add(passenger.getPassenger());

        if (CollectionUtils.isEmpty(journeysList)) {
            return comboList;
        }
        for (TopUpJourneyInfo topUpJourneyInfo : journeysList) {

            List<Passenger> deepCopyPassenger = new ArrayList<>();

            for (Passenger p : passengerList) {
                if (StringUtils.equalsIgnoreCase(p.getJourneyKey(), topUpJourneyInfo.getJourneyKey())) {
                    Passenger passenger = p;
                    deepCopyPassenger.add(passenger);
                }
            }
            mapPrimeFastForwardData(controller, isFirstSelection, comboRsSsrMAp, comboList, deepCopyPassenger, topUpJourneyInfo, codeName);

        }
        return comboList;
    }

    /**
     * Prime counterpart of getDataForComboFastForward: every holder passenger on every journey,
     * with row prices set to the controller's prime price on the first selection. No passengers
     * gives an empty list.
     */
    public List<TopUpJourneyInfo> getDataForPrimeFastForward(TopUiDataPopulation controller, CustomJourneyDataHolder holder, GetSSRAvailability ssrAvailability, String codeName, boolean isFirstSelection, AddOnCallback addCallback) {
        Map<String, SsrDetails> primeFFRsSsrMap = new HashMap<>();
        primeFFRsSsrMap = getPrimeFastForwardList(ssrAvailability, codeName);
        List<TopUpJourneyInfo> comboList = new ArrayList<>();
        List<TopUpJourneyInfo> journeysList = holder.getJourneyInfo();
        List<Passenger> passengerList = holder.getPassengerInfo();
        if (CollectionUtils.isEmpty(passengerList)) {
            return comboList;
        }
        for (TopUpJourneyInfo topUpJourneyInfo : journeysList) {
            mapPrimeFastForwardData(controller, isFirstSelection, primeFFRsSsrMap,
                    comboList, passengerList, topUpJourneyInfo, codeName);
        }
        return comboList;
    }

    /**
     * Passengers are cloned before tagging. Unlike the combo path, a journey copy is marked
     * available as soon as any passenger has a row, whatever the price or controller.
     */
    private void mapPrimeFastForwardData(TopUiDataPopulation controller, boolean isFirstSelection, Map<String, SsrDetails> primeFFRsSsrMap, List<TopUpJourneyInfo> comboList, List<Passenger> passengerList, TopUpJourneyInfo topUpJourneyInfo, String ssrCode) {
        List<Passenger> deepCopyPassenger = BookingRequestManager.getInstance().getPassengerClone(passengerList);
        boolean areWeNeedToShowFFwd = false;
        for (Passenger passenger : deepCopyPassenger) {
            SsrDetails details = primeFFRsSsrMap.get(topUpJourneyInfo.getJourneyKey());
            if (details == null) {
                continue;
            }
            GetSSRPassengersAvailability specifiSsr = details.getSelectedSsrForPassenger(passenger.getKey());
            if (specifiSsr != null) {
                if (isFirstSelection) {
                    if (controller != null) {
                        specifiSsr.getValue().setPrice(controller.getPrimePrice(topUpJourneyInfo.getJourneyKey()));
                    }
                }

                if (!areWeNeedToShowFFwd) {
                    areWeNeedToShowFFwd = true;
                }
            }
            passenger.setSelectedPassengerAvailability(specifiSsr);
            passenger.setSsrDetail(details);
        }

        if (!CollectionUtils.isEmpty(deepCopyPassenger)) {

            TopUpJourneyInfo clonedTopUpJourneyInfo = topUpJourneyInfo.getNewCopyWithPassenger(topUpJourneyInfo, deepCopyPassenger);
            clonedTopUpJourneyInfo.setSsrAvailable(areWeNeedToShowFFwd);
            comboList.add(clonedTopUpJourneyInfo);
        }

    }

    /**
     * Per journey key, the first detail whose code equals ssrCode; if the response repeats a
     * journey key, the later entry replaces the earlier one, unlike getComboList, which keeps the
     * first.
     */
    private Map<String, SsrDetails> getPrimeFastForwardList(GetSSRAvailability ssrAvailability, String ssrCode) {
        Map<String, SsrDetails> comboRsSsrMAp = new HashMap<>();
        if (ssrAvailability != null) {
            for (GetSSRJourneySsrs getSSRJourneySsrs : ssrAvailability.getJourneySsrs()) {
                for (GetSSRDetail detail : getSSRJourneySsrs.getSsrs()) {
                    if (StringUtils.isEqual(ssrCode, detail.getSsrCode())) {
                        comboRsSsrMAp.put(getSSRJourneySsrs.getJourneyKey(), new SsrDetails(detail));
                        break;
                    }
                }
            }
        }
        return comboRsSsrMAp;
    }

    /**
     * Keeps segments that have a designator and are not completed; each becomes a TopUpSegmentInfo
     * with its international flag and the keys of its legs that have a designator.
     */
    private void addSegmentDetails(boolean addPassenger, CustomJourneyDataHolder customJourneyDataHolder, Journey_ journey, boolean isInternationalFlight, List<TopUpSegmentInfo> segmentInfoList) {
        for (Segment segment : journey.getSegments()) {

            if (segment != null && segment.getDesignator() != null && !segment.isSegmentJourneyCompleted()) {
                TopUpSegmentInfo topUpSegmentInfo = new TopUpSegmentInfo(journey.getJourneyKey(), segment.getSegmentKey(), segment.getDesignator(), segment.getIdentifier(), segment.getFlightReference());
                if (addPassenger) {
                    topUpSegmentInfo.setPassengers(filterPassengerWithServiceTaken(customJourneyDataHolder.getPassengerInfo(), segment.getPassengerSegment(), journey));
                }

                topUpSegmentInfo.setInternational(isInternationalFlight);
                topUpSegmentInfo.setLegKeys(getLegInfo(segment));
                segmentInfoList.add(topUpSegmentInfo);
            }

        }
    }

    /**
     * Status of each add-on across the booking, keyed by service name or code. The evaluators
     * differ. The prime bundle gives taken or not taken. The combo bundle and IndiCombo give partial
     * or not taken. Travel assistance gives taken or not taken. The codes at index 4, 3 and 18 are
     * judged per journey by any passenger. The rest fold per-segment statuses through
     * isServiceTakenInAllJourneys.
     */
    public static Map<String, Integer> serviceTakenWithCode(Booking booking) {
        String seatCodeName = CheckInUtils.getSsrCode(7);
        String mealCodeName = CheckInUtils.getSsrCode(4);
        String promisCodeName = CheckInUtils.getSsrCode(3);
        String quickBoardCodeName = CheckInUtils.getSsrCode(18);
        String loungeCodeName = CheckInUtils.getSsrCode(5);
        String prirityBoardingCodeName = CheckInUtils.getSsrCode(15);
        String lbgCodeName = CheckInUtils.getSsrCode(16);
        String brbCodeName = CheckInUtils.getSsrCode(17);

        // Keys are service names for grouped services and the CheckInUtils codes for the rest, so
        // callers look up a status by the same name or code.
        Map<String, Integer> serviceStatusMap = new HashMap<>();
        serviceStatusMap.put("6EPrimeBundle", isPrimeBundleTakenInBooking(booking));
        serviceStatusMap.put("6EComboBundle", isComboBundleTakenInBooking(booking));
        serviceStatusMap.put("IndiCombo", isComboTakenByAllPassenger(booking, "IndiCombo"));
        serviceStatusMap.put("Travel Assistance",
                isServiceTakenInBookingSegment(booking, "Travel Assistance") ? SsrFilter.SERVICE_TAKEN : SsrFilter.SERVICE_NOT_TAKEN);
        serviceStatusMap.put("Excess Baggage", isServiceTakenInAllJourneys(booking, "Excess Baggage"));
        serviceStatusMap.put(seatCodeName, isServiceTakenInAllJourneys(booking, seatCodeName));

        serviceStatusMap.put("6E Bar", isServiceTakenInAllJourneys(booking, "6E Bar"));
        serviceStatusMap.put("Good Night Kit", isServiceTakenInAllJourneys(booking, "Good Night Kit"));
        serviceStatusMap.put(loungeCodeName, isServiceTakenInAllJourneys(booking, loungeCodeName));
        serviceStatusMap.put(mealCodeName, SsrFilter.isServiceTakenInJourneysByPasngrs(booking, mealCodeName));
        serviceStatusMap.put(promisCodeName, SsrFilter.isServiceTakenInJourneysByPasngrs(booking, promisCodeName));
        serviceStatusMap.put(quickBoardCodeName, SsrFilter.isServiceTakenInJourneysByPasngrs(booking, quickBoardCodeName));
        serviceStatusMap.put(prirityBoardingCodeName, SsrFilter.isServiceTakenInAllJourneys(booking, prirityBoardingCodeName));
        serviceStatusMap.put(lbgCodeName, SsrFilter.isServiceTakenInAllJourneys(booking, lbgCodeName));
        serviceStatusMap.put(brbCodeName, SsrFilter.isServiceTakenInAllJourneys(booking, brbCodeName));
        return serviceStatusMap;
    }

    /**
     * Reads the listing afresh instead of using the static copy: the topups_v6 remote config value
     * when it is not empty, otherwise the bundled topUps.json asset.
     */
    public List<TravelAssistanceDetailModel> getTravelAssistanceCostList(Application app) {
        // The remote value is fetched twice, once for the emptiness test and once to parse.
        TopUp6eListingResponse topUp6eListingResponse = null;
        if (TextUtils.isEmpty(App.getInstance().getRemoteConfig().getString("topups_v6")))
            topUp6eListingResponse = JsonUtils.fromJson(AssetFileReader.read(App.getInstance(), "topUps.json"), TopUp6eListingResponse.class);
        else
            topUp6eListingResponse = JsonUtils.fromJson(App.getInstance().getRemoteConfig().getString("topups_v6"), TopUp6eListingResponse.class);

        return topUp6eListingResponse.getTravelAssistance();
    }

    /**
     * For each journey with SSRs, one SsrKeyPriceModel holding the availability rows of the first
     * detail whose code equals key and that keeps at least one row. When keyList is given and
     * isAll is false, rows are narrowed to those passengers. isAll is unboxed whenever keyList is
     * non-null, so it must not be null then.
     */
    public List<SsrKeyPriceModel> getTravelAssistanceSsr(String key, GetSSRAvailability ssrAvailability, List<String> keyList, Boolean isAll) {
        List<SsrKeyPriceModel> keyPriceModelList = new ArrayList<>();

        if (ssrAvailability == null) {
            return keyPriceModelList;
        }
        RealmList<GetSSRJourneySsrs> journeySsrsList = ssrAvailability.getJourneySsrs();
        if (CollectionUtils.isEmpty(journeySsrsList)) {
            return keyPriceModelList;
        }
        for (GetSSRJourneySsrs getSSRJourneySsrs : journeySsrsList) {
            if (getSSRJourneySsrs == null) {
                continue;
            }
            if (!CollectionUtils.isEmpty(getSSRJourneySsrs.getSsrs())) {
                setTravelAssistanceValue(key, keyPriceModelList, getSSRJourneySsrs.getSsrs(), getSSRJourneySsrs.getJourneyKey(), keyList, isAll);
            }
        }


        return keyPriceModelList;
    }

    /**
     * A detail with code key whose rows all fall away after narrowing is passed over and the next
     * detail with the same code is tried; the first that keeps rows ends the search for this
     * journey.
     */
    private void setTravelAssistanceValue(String key, List<SsrKeyPriceModel> keyPriceModelList, List<GetSSRDetail> ssrList,
                                          String journeyKey, List<String> keyList, Boolean isAll) {
        for (GetSSRDetail detail : ssrList) {
            if (detail == null) {
                continue;
            }
            if (!StringUtils.isEqual(detail.getSsrCode(), key)) {
                continue;
            }

            List<GetSSRPassengersAvailability> availabilities;
            if (keyList != null && !isAll)
                availabilities = getAvailablePassengersList(keyList, detail.getPassengersAvailability());
            else
                availabilities = detail.getPassengersAvailability();

            if (CollectionUtils.isEmpty(availabilities)) {
                continue;
            }
            SsrKeyPriceModel keyPriceModel = new SsrKeyPriceModel();
            keyPriceModel.setJourneyKey(journeyKey);
            keyPriceModel.setSsrInfo(availabilities);
            keyPriceModelList.add(keyPriceModel);
            break;
        }


    }

    /**
     * Rows whose passenger key appears in keyList, in row order; a key listed twice adds its row
     * twice.
     */
    private List<GetSSRPassengersAvailability> getAvailablePassengersList(List<String> keyList, List<GetSSRPassengersAvailability> passengersAvailability) {
        List<GetSSRPassengersAvailability> availabilityList = new ArrayList<>();
        for (GetSSRPassengersAvailability availability : passengersAvailability) {
            for (String p : keyList) {
                if (StringUtils.isEqual(availability.getPassengerKey(), p)) {
                    availabilityList.add(availability);
                }
            }
        }

        return availabilityList;
    }

    /**
     * Keys of the segment's legs that have a designator, in leg order.
     */
    private List<String> getLegInfo(Segment segment) {
        List<String> legKey = new ArrayList<>();
        if (!CollectionUtils.isEmpty(segment.getLegs())) {
            for (Leg leg : segment.getLegs()) {
                if (leg != null) {
                    if (leg.getDesignator() != null)
                        legKey.add(leg.getLegKey());
                }
            }

        }
        return legKey;
    }

    /**
     * Clones the passengers and, for each with a record in this segment, attaches that record and
     * disables clicking on it. Passengers without a record stay clickable and unmarked. If a
     * passenger has several records, the last one is attached.
     */
    private List<Passenger> filterPassengerWithServiceTaken(List<Passenger> passengers, RealmList<PassengerSegmentBookingDetails> passengerSegment, Journey_ journey) {
        List<Passenger> deepCopyPassenger = BookingRequestManager.getInstance().getPassengerClone(passengers);
        for (Passenger passenger : deepCopyPassenger) {
            if (passenger == null) {
                continue;
            }
            for (PassengerSegmentBookingDetails details : passengerSegment) {
                if (details != null && details.getValue() != null && StringUtils.isEqual(passenger.getKey(),
                        details.getValue().getPassengerKey())) {
                    passenger.setPassengerSegmentBookingDetails(details);
                    passenger.setDisableClick(true);
                }
            }
        }

        return deepCopyPassenger;
    }

    /**
     * One SeatInformation per segment, keyed by segment key in booking order through the
     * LinkedHashMap: the segment's passengers from the booking marked with their segment records,
     * and whether a prime or combo bundle fee applies on that segment's journey. Journeys without
     * a designator or segments are skipped; a null booking gives an empty map.
     */
    public Map<String, SeatInformation> getPrimeTakenInSegment(Booking booking, int type) {
        Map<String, SeatInformation> seatInformationMap = new LinkedHashMap<>();
        if (booking == null) {
            return seatInformationMap;
        }
        for (Journey_ journey : booking.getJourneys()) {
            if (journey.getDesignator() != null && !CollectionUtils.isEmpty(journey.getSegments())) {
                for (Segment segment : journey.getSegments()) {
                    List<Passenger> segmentWisePassenger = booking.getSegmentWisePassenger(segment.getSegmentKey(), journey.getJourneyKey());
                    SeatInformation seatInformation = new SeatInformation();
                    seatInformation.setPassengers(filterPassengerWithServiceTaken(segmentWisePassenger, segment.getPassengerSegment(), journey));
                    seatInformation.setPrimeTaken(isPrimeBundleTakenInJourney(booking, segment.getFlightReference()));
                    seatInformation.setComboTaken(isComboBundleTakenInJourney(booking, segment.getFlightReference()));
                    seatInformationMap.put(segment.getSegmentKey(), seatInformation);
                }
            }
        }
        return seatInformationMap;
    }

    /**
     * Adds the special meals offered on this segment. A sector qualifies when it applies on
     * departure, its departure is the segment origin or blank, and both windows pass: the day
     * counts from the booking date to the sale start and to the sale end, and from the segment
     * departure to the travel start and end, must be zero or more towards the start and zero or
     * less towards the end. Only meals whose code is in mealCodeList are added.
     */
    private void addSpecialMealsToList(Booking booking, String segmentKey, JourneyWiseNewMealsResponse specialMeals
            , List<String> mealCodeList, List<Meal> mealList) {
        Segment segment = booking.getSegmentDetails(segmentKey);
        for (Sector sector : specialMeals.getSectors()) {
            int daysBetweenBookedAndSaleStartDate = DateUtils.daysBetween(booking.getInfo().getBookedDate(), sector.getSaleStart());
            int daysBetweenBookedAndSaleEndDate = DateUtils.daysBetween(booking.getInfo().getBookedDate(), sector.getSaleEnd());
            if (StringUtils.isEqual("departure", sector.getApplicableOn())) {
                String journeyStartDate = segment.getDesignator().getDeparture();
                int daysBetweenJourneyAndTravelStartDate = DateUtils.daysBetween(journeyStartDate, sector.getTravelStart());
                int daysBetweenJourneyAndTravelEndDate = DateUtils.daysBetween(journeyStartDate, sector.getTravelEnd());
                if ((StringUtils.isEqual(segment.getDesignator().getOrigin(), sector.getDeparture())
                        || StringUtils.isBlank(sector.getDeparture())) && daysBetweenBookedAndSaleStartDate >= 0
                        && daysBetweenBookedAndSaleEndDate <= 0 && daysBetweenJourneyAndTravelStartDate >= 0
                        && daysBetweenJourneyAndTravelEndDate <= 0) {
                    for (Meal meal : sector.getSsrDetails()) {
                        if (mealCodeList.contains(meal.getSsrcode())) {
                            mealList.add(meal);
                        }
                    }
                }
            }
        }
    }

    /**
     * Baggage list for one passenger on one journey. The stored entries under the journey key are
     * grouped as 1 domestic, 2 international or 3 international connecting, each copy priced for
     * this passenger, and prepareHeaderForBaggage flattens the groups with header rows. An
     * international journey uses only the international list; otherwise domestic codes and ABHF go
     * to group 1, and connecting codes to group 3 only when journeyType, passed on as the hour
     * count, is at least 24.
     */
    public List<SsrDetails> filterBaggageList(int journeyType, Passenger passenger, AddOnCallback addOnCallback, TopUpJourneyInfo topUpJourneyInfo) {
        boolean areAllSegmentsLongHaul = topUpJourneyInfo.isInternational();
        if (passenger != null)
            Log.e(TAG, passenger.getKey());
        String key = passenger.getKey();
        Map<String, List<SsrDetails>> specialServiceMap = addOnCallback.getSsrDetailMap();
        String journeyKey = topUpJourneyInfo.getJourneyKey();
        List<SsrDetails> specialServiceDetailList = new ArrayList<>();
        // SparseArray keeps its keys in ascending order, so headers come out domestic, then
        // international, then connecting.
        SparseArray<List<SsrDetails>> catList = new SparseArray<>();
        TopUp6eListingResponse topUp6eListingResponse = SsrFilter.getTopUp6eListingResponse();
        List<String> domesticCodeList = topUp6eListingResponse.getBaggageCodeDomestic();
        List<String> internationalCodeList = topUp6eListingResponse.getBaggageCodeInternational();
        List<String> internationalConnectingCodeList = topUp6eListingResponse.getBaggageCodeInternationalConnection();
        List<BaggageAllowanceModel> allowanceModelList = topUp6eListingResponse.getBaggageAllowance();

        List<SsrDetails> specialServiceDetailsList = specialServiceMap.get(journeyKey);
        if (CollectionUtils.isEmpty(specialServiceDetailsList)) {
            return specialServiceDetailList;
        }

        for (SsrDetails details : specialServiceDetailsList) {
            if (details == null || details.getGetSSRDetail() == null || CollectionUtils.isEmpty(details.getGetSSRDetail().getPassengersAvailability())) {
                continue;
            }

            if (areAllSegmentsLongHaul) {
                addBaggage(catList, internationalCodeList, allowanceModelList, key, details.getGetSSRDetail());
            } else {
                addDomesticFlightDetails(key, journeyType, catList, domesticCodeList, internationalConnectingCodeList, allowanceModelList, details);
            }

        }

        prepareHeaderForBaggage(specialServiceDetailList, catList);
        return specialServiceDetailList;
    }

    /**
     * Per journey key, every detail offered to at least one passenger whose code is a baggage code
     * or ABHF; journeys without such details get no entry. Journey SSR lists are iterated
     * directly.
     */
    public Map<String, List<SsrDetails>> getBaggesList(GetSSRAvailability ssrAvailability) {
        Map<String, List<SsrDetails>> baggageMap = new HashMap<>();
        if (ssrAvailability != null) {
            TopUp6eListingResponse topUp6eListingResponse = SsrFilter.getTopUp6eListingResponse();
            List<String> domesticCodeList = topUp6eListingResponse.getBaggageCodeDomestic();
            List<String> internationalCodeList = topUp6eListingResponse.getBaggageCodeInternational();
            List<String> internationalConnectingCodeList = topUp6eListingResponse.getBaggageCodeInternationalConnection();
            for (GetSSRJourneySsrs journeySsrs : ssrAvailability.getJourneySsrs()) {
                List<SsrDetails> baggageList = new ArrayList<>();
                for (GetSSRDetail detail : journeySsrs.getSsrs()) {
                    if (isBaggageCodeAvailable(domesticCodeList, internationalCodeList, internationalConnectingCodeList, detail)
                            || (detail != null && !CollectionUtils.isEmpty(detail.getPassengersAvailability())
                            && StringUtils.isEqual(detail.getSsrCode(), "ABHF"))) {
                        baggageList.add(new SsrDetails(detail));
                    }
                }
                if (!CollectionUtils.isEmpty(baggageList)) {
                    baggageMap.put(journeySsrs.getJourneyKey(), baggageList);
                }
            }
        }
        return baggageMap;
    }

    /**
     * For each group, adds a header row of view type 1 typed by the group key, then the group's
     * items sorted by weight, and for the domestic group a trailing row typed perPieceBaggage when
     * an ABHF item is present, or left untyped otherwise. Domestic items of 15kg and 5kg come out
     * as header, 5kg, 15kg, trailing row. Any exception is logged and the list keeps whatever was
     * added before it.
     */
    private void prepareHeaderForBaggage(List<SsrDetails> specialServiceDetailList, SparseArray<List<SsrDetails>> catList) {
        try {
            for (int i = 0; i < catList.size(); i++) {
                SsrDetails details = new SsrDetails(null);
                details.setViewType(1);
                String type = "";
                String lastBaggagePCType = "";
                int j = catList.keyAt(i);
                switch (j) {
                    case 1:
                        type = "domesticFlights";
                        lastBaggagePCType = "perPieceBaggage";
                        break;
                    case 2:
                        type = "internationalFlights";
                        break;
                    case 3:
                        type = "internationalConnectingFlights";
                        break;
                }
                details.setType(type);
                specialServiceDetailList.add(details);
                sortBaggageAccordingToWeight(catList.valueAt(i));
                specialServiceDetailList.addAll(catList.valueAt(i));
                if (StringUtils.isEqual(type, "domesticFlights")) {
                    SsrDetails lastBaggage = new SsrDetails(null);
                    lastBaggage.setViewType(1);
                    for (SsrDetails currentDetail : catList.valueAt(i)) {
                        if (StringUtils.isEqual(currentDetail.getSsrCode(), "ABHF")) {
                            lastBaggage.setType(lastBaggagePCType);
                            break;
                        }
                    }
                    specialServiceDetailList.add(lastBaggage);
                }
            }
        } catch (Exception e) {
            Logger.error(TAG, "prepareHeaderForBaggage: " + e);
        }
    }

    /**
     * Sorts ascending by the digits taken from the weight text, compared as numbers, so 5kg comes
     * before 15kg although text order would put 15kg first; pairs where either weight is null
     * compare as equal.
     */
    private void sortBaggageAccordingToWeight(List<SsrDetails> list) {
        Collections.sort(list, (o1, o2) -> {
            if (o1 == null || o2 == null || o1.getWeight() == null || o2.getWeight() == null) {
                return 0;
            } else {
                Integer o2Weight = CollectionUtils.toInt(StringUtils.extractDigits(o2.getWeight()));
                Integer o1Weight = CollectionUtils.toInt(StringUtils.extractDigits(o1.getWeight()));
                return o1Weight.compareTo(o2Weight);
            }
        });
    }

    /**
     * For each availability row of this passenger, adds a priced copy of the detail to its group;
     * two rows for the same passenger add two items.
     */
    private void addDomesticFlightDetails(String key, int type, SparseArray<List<SsrDetails>> catList, List<String> domesticCodeList, List<String> internationalConnectingCodeList, List<BaggageAllowanceModel> allowanceModelList, SsrDetails details) {
        if (details.getGetSSRDetail() != null && !CollectionUtils.isEmpty(details.getGetSSRDetail().getPassengersAvailability())) {
            for (GetSSRPassengersAvailability passengersAvailability : details.getGetSSRDetail().getPassengersAvailability()) {
                if (passengersAvailability == null || passengersAvailability.getValue() == null || !StringUtils.isEqual(passengersAvailability.getValue().getPassengerKey(), key)) {
                    continue;
                }
                addBaggageOnTheBasisOfFlightType(catList, domesticCodeList, internationalConnectingCodeList, details.getGetSSRDetail(), allowanceModelList, type, passengersAvailability.getValue().getPrice());
            }
        }
    }

    /**
     * Domestic codes and ABHF go to group 1 whatever minHours is; connecting codes go to group 3
     * only when minHours is 24 or more; anything else is dropped.
     */
    private void addBaggageOnTheBasisOfFlightType(SparseArray<List<SsrDetails>> catList, List<String> domesticCodeList, List<String> internationalConnectingCodeList, GetSSRDetail detail, List<BaggageAllowanceModel> allowanceModelList, int minHours, Double price) {
        if (domesticCodeList.contains(detail.getSsrCode()) || StringUtils.isEqual(detail.getSsrCode(), "ABHF")) {
            setDomasticOrInternationalBaggageInfo(catList, detail, allowanceModelList, 1, price);
        } else if (minHours >= 24 && internationalConnectingCodeList.contains(detail.getSsrCode())) {
            setDomasticOrInternationalBaggageInfo(catList, detail, allowanceModelList, 3, price);
        }
    }

    private void setDomasticOrInternationalBaggageInfo(SparseArray<List<SsrDetails>> catList, GetSSRDetail detail, List<BaggageAllowanceModel> allowanceModelList, int baggageType, Double price) {
        if (catList.get(baggageType) != null) {
            SsrDetails ssrDetails = new SsrDetails(detail);
            ssrDetails.setAmountBasedOnPassenger(CollectionUtils.toDouble(price));
            ssrDetails.setWeight(SsrFilter.getWeightFromCode(allowanceModelList, detail.getSsrCode()));
            catList.get(baggageType).add(ssrDetails);
        } else {
            List<SsrDetails> ssrDetails = new ArrayList<>();
            SsrDetails ssrDetail = new SsrDetails(detail);
            ssrDetail.setAmountBasedOnPassenger(CollectionUtils.toDouble(price));
            ssrDetail.setWeight(SsrFilter.getWeightFromCode(allowanceModelList, detail.getSsrCode()));
            ssrDetails.add(ssrDetail);
            catList.put(baggageType, ssrDetails);
        }
    }

    /**
     * International group 2: one priced copy with its listing weight per row of this passenger.
     * catList.get(2, new list) gives the existing group or a fresh list, and putting it back
     * stores the fresh one.
     */
    private void addBaggage(SparseArray<List<SsrDetails>> catList, List<String> codeList, List<BaggageAllowanceModel> allowanceModelList, String key, GetSSRDetail detail) {
        if (codeList.contains(detail.getSsrCode())) {
            if (CollectionUtils.isEmpty(detail.getPassengersAvailability())) {
                return;
            }
            List<SsrDetails> internationalBaggageDetailList = catList.get(2, new ArrayList<>());
            for (GetSSRPassengersAvailability passengersAvailability : detail.getPassengersAvailability()) {
                if (passengersAvailability == null || passengersAvailability.getValue() == null || !StringUtils.isEqual(key, passengersAvailability.getValue().getPassengerKey())) {
                    continue;
                }
                SsrDetails ssrDetails = new SsrDetails(detail);
                ssrDetails.setAmountBasedOnPassenger(passengersAvailability.getValue().getPrice());
                ssrDetails.setWeight(SsrFilter.getWeightFromCode(allowanceModelList, detail.getSsrCode()));
                internationalBaggageDetailList.add(ssrDetails);
            }
            catList.put(2, internationalBaggageDetailList);
        }
    }

    /**
     * Finds the current passenger's priced entry under key and expands it into one row per bag
     * kit.
     */
    public List<SsrDetails> filterSportAndMusicEquipmentBasedOnPassenger(AddOnCallback callback, String key) {
        SsrDetails sportConditionSportsDetails = getSportAndMusicEquipmentSsr(callback, key);
        return setQuantityForSportPrice(sportConditionSportsDetails);
    }

    /**
     * Each kit gets its own copy of the passenger's entry through a JSON round trip, so the rows
     * can hold different quantities. Amount is the kit count times the entry's temporary amount:
     * count 2 and amount 750 gives 1500. Kit counts arrive as text and are converted with
     * CollectionUtils.toInt. No kits in the listing gives an empty list.
     */
    private List<SsrDetails> setQuantityForSportPrice(SsrDetails sportConditionSportsDetails) {
        List<BagKit> bagKitList = getBagKits();
        List<SsrDetails> specialServiceList = new ArrayList<>();
        if (CollectionUtils.isEmpty(bagKitList))
            return specialServiceList;
        for (BagKit bagKit : bagKitList) {
            SsrDetails details = JsonUtils.fromJson(JsonUtils.toJson(sportConditionSportsDetails), SsrDetails.class);
            int quantity = CollectionUtils.toInt(bagKit.getKitCount());
            details.setDisplayNameForSportAnd6eBar(bagKit.getKitCount());
            details.setQuantity(quantity);
            details.setAmountBasedOnPassenger(quantity * details.getTempAmountOfPassenger());
            specialServiceList.add(details);
        }
        return specialServiceList;
    }

    /**
     * First entry under key that has an availability row for the current passenger, copied with
     * that row's price; null when the key has no entries or no row matches.
     */
    private SsrDetails getSportAndMusicEquipmentSsr(AddOnCallback callback, String key) {
        String passengerKey = callback.getCurrentPassenger().getKey();
        List<SsrDetails> sportSsrsDetails = callback.getSsrDetailMap().get(key);
        if (CollectionUtils.isEmpty(sportSsrsDetails)) {
            return null;
        }
        for (SsrDetails details : sportSsrsDetails) {
            if (details == null || details.getGetSSRDetail() == null) {
                continue;
            }
            if (!CollectionUtils.isEmpty(details.getGetSSRDetail().getPassengersAvailability())) {
                for (GetSSRPassengersAvailability passengersAvailability : details.getGetSSRDetail().getPassengersAvailability()) {
                    if (passengersAvailability != null && passengersAvailability.getValue() != null
                            && StringUtils.isEqual(passengerKey, passengersAvailability.getValue().getPassengerKey())) {
                        SsrDetails sportDetails = new SsrDetails(details.getGetSSRDetail());
                        sportDetails.setAmountBasedOnPassenger(passengersAvailability.getValue().getPrice());
                        return sportDetails;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Per journey key, every detail whose code equals the CheckInUtils code at index 7; journeys
     * without one get no entry.
     */
    public Map<String, List<SsrDetails>> getMusicSportEquipment(GetSSRAvailability ssrAvailability) {
        Map<String, List<SsrDetails>> privilegeSeatSsrMap = new HashMap<>();
        if (ssrAvailability != null) {
            String seatCodeName = CheckInUtils.getSsrCode(7);
            for (GetSSRJourneySsrs getSSRJourneySsrs : ssrAvailability.getJourneySsrs()) {
                List<SsrDetails> detailsList = new ArrayList<>();
                for (GetSSRDetail detail : getSSRJourneySsrs.getSsrs()) {
                    if (detail != null && StringUtils.isEqual(detail.getSsrCode(), seatCodeName)) {
                        detailsList.add(new SsrDetails(detail));
                    }
                }
                if (!CollectionUtils.isEmpty(detailsList)) {
                    privilegeSeatSsrMap.put(getSSRJourneySsrs.getJourneyKey(), detailsList);
                }
            }

        }
        return privilegeSeatSsrMap;
    }

    /**
     * Per journey key, the first detail with the CheckInUtils code at index 3; a repeated journey
     * key keeps the later entry.
     */
    public Map<String, SsrDetails> getPromisList(GetSSRAvailability ssrAvailability) {
        Map<String, SsrDetails> ssrDetailsMap = new HashMap<>();
        String ssrCode = CheckInUtils.getSsrCode(3);
        if (ssrAvailability != null) {
            for (GetSSRJourneySsrs getSSRJourneySsrs : ssrAvailability.getJourneySsrs()) {
                for (GetSSRDetail detail : getSSRJourneySsrs.getSsrs()) {
                    if (StringUtils.isEqual(ssrCode, detail.getSsrCode())) {
                        ssrDetailsMap.put(getSSRJourneySsrs.getJourneyKey(), new SsrDetails(detail));
                        break;
                    }
                }
            }
        }
        return ssrDetailsMap;
    }

    /**
     * Per journey key, the first detail with the CheckInUtils code at index 18; a repeated journey
     * key keeps the later entry.
     */
    public Map<String, SsrDetails> getQuickBoardList(GetSSRAvailability ssrAvailability) {
        Map<String, SsrDetails> ssrDetailsMap = new HashMap<>();
        String ssrCode = CheckInUtils.getSsrCode(18);
        if (ssrAvailability != null) {
            for (GetSSRJourneySsrs getSSRJourneySsrs : ssrAvailability.getJourneySsrs()) {
                for (GetSSRDetail detail : getSSRJourneySsrs.getSsrs()) {
                    if (StringUtils.isEqual(ssrCode, detail.getSsrCode())) {
                        ssrDetailsMap.put(getSSRJourneySsrs.getJourneyKey(), new SsrDetails(detail));
                        break;
                    }
                }
            }
        }
        return ssrDetailsMap;
    }

    /**
     * Per journey key, the first detail with the CheckInUtils code at index 16; a repeated journey
     * key keeps the later entry.
     */
    public Map<String, SsrDetails> getLostBaggageList(GetSSRAvailability ssrAvailability) {
        Map<String, SsrDetails> ssrDetailsMap = new HashMap<>();
        String ssrCode = CheckInUtils.getSsrCode(16);
        if (ssrAvailability != null) {
            for (GetSSRJourneySsrs getSSRJourneySsrs : ssrAvailability.getJourneySsrs()) {
                for (GetSSRDetail detail : getSSRJourneySsrs.getSsrs()) {
                    if (StringUtils.isEqual(ssrCode, detail.getSsrCode())) {
                        ssrDetailsMap.put(getSSRJourneySsrs.getJourneyKey(), new SsrDetails(detail));
                        break;
                    }
                }
            }
        }
        return ssrDetailsMap;
    }

    /**
     * Same as the one-argument version, but with the code supplied by the caller.
     */
    public Map<String, SsrDetails> getLostBaggageList(GetSSRAvailability ssrAvailability, String ssrCode) {
        Map<String, SsrDetails> ssrDetailsMap = new HashMap<>();
        if (ssrAvailability != null) {
            for (GetSSRJourneySsrs getSSRJourneySsrs : ssrAvailability.getJourneySsrs()) {
                for (GetSSRDetail detail : getSSRJourneySsrs.getSsrs()) {
                    if (StringUtils.isEqual(ssrCode, detail.getSsrCode())) {
                        ssrDetailsMap.put(getSSRJourneySsrs.getJourneyKey(), new SsrDetails(detail));
                        break;
                    }
                }
            }
        }
        return ssrDetailsMap;
    }

    /**
     * Per segment key, the lounge details with the CheckInUtils code at index 5 that are offered
     * to at least one passenger; several response entries for the same segment key are merged into
     * one list.
     */
    public Map<String, List<SsrDetails>> getLoungeList(GetSSRAvailability ssrAvailability) {
        Map<String, List<SsrDetails>> loungeMap = new HashMap<>();
        if (ssrAvailability == null) {
            return loungeMap;
        }
        for (GetSSRSegmentSsrs segmentSsrs : ssrAvailability.getSegmentSsrs()) {
            if (segmentSsrs != null && !CollectionUtils.isEmpty(segmentSsrs.getSsrs())) {
                List<SsrDetails> loungeList = new ArrayList<>();
                filterLoungeFromSsr(segmentSsrs, loungeList);
                if (!CollectionUtils.isEmpty(loungeList)) {
                    List<SsrDetails> existingLoungeList = loungeMap.get(segmentSsrs.getSegmentKey());
                    if (!CollectionUtils.isEmpty(existingLoungeList)) {
                        // The list taken from the map is the stored one, so appending to it
                        // updates the entry without another put.
                        existingLoungeList.addAll(loungeList);
                        continue;
                    }
                    loungeMap.put(segmentSsrs.getSegmentKey(), loungeList);
                }
            }
        }
        return loungeMap;
    }

    /**
     * Adds lounge details that carry at least one availability row.
     */
    private void filterLoungeFromSsr(GetSSRSegmentSsrs segmentSsrs, List<SsrDetails> loungeList) {
        String loungeCode = CheckInUtils.getSsrCode(5);
        for (GetSSRDetail detail : segmentSsrs.getSsrs()) {
            if (detail != null && StringUtils.isEqual(detail.getSsrCode(), loungeCode) && !CollectionUtils.isEmpty(detail.getPassengersAvailability())) {
                loungeList.add(new SsrDetails(detail));
            }
        }
    }

    /**
     * First lounge detail under key with an availability row for passengerKey; null for a missing
     * map, key or match.
     */
    public SsrDetails filterLoungeList(Map<String, List<SsrDetails>> loungeMap, String key, String passengerKey) {
        if (loungeMap != null && !loungeMap.isEmpty()) {
            List<SsrDetails> loungeList = loungeMap.get(key);
            if (CollectionUtils.isEmpty(loungeList)) {
                return null;
            }
            for (SsrDetails details : loungeList) {
                if (details != null && details.getGetSSRDetail() != null
                        && !CollectionUtils.isEmpty(details.getGetSSRDetail().getPassengersAvailability())) {
                    for (GetSSRPassengersAvailability passengersAvailability : details.getGetSSRDetail().getPassengersAvailability()) {
                        if (passengersAvailability != null && passengersAvailability.getValue() != null
                                && StringUtils.isEqual(passengerKey, passengersAvailability.getValue().getPassengerKey())) {
                            return details;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Top-up elements whose upsell block exists and is active, in listing order; the listing is
     * fetched again from CheckInUtils rather than read from the static copy.
     */
    public List<TopUp6eElement> getActiveAdditionalServices() {
        List<TopUp6eElement> tempTopUp6eElementList = CheckInUtils.getTopUpListing().getTopUps();
        List<TopUp6eElement> topUps = new ArrayList<>();
        for (TopUp6eElement element : tempTopUp6eElementList) {
            if (element.getUpSell() != null && element.getUpSell().getIsActive()) {
                topUps.add(element);
            }
        }
        return topUps;
    }

    /**
     * Whether the codes for codeName appear in the SSR entry at key on the given level; with ALL
     * the same key is tried as a journey, segment and leg key. Any other level gives false.
     * ssrAvailability must be non-null.
     */
    public boolean isCodeAvailableInSsr(GetSSRAvailability ssrAvailability, String key, String codeName, int ssrType) {
        boolean dataAvailable = false;
        if (ssrType == JOURNEY) {
            return filterValueInJourney(key, ssrAvailability.getJourneySsrs(), codeName);
        } else if (ssrType == SEGMENT) {
            return filterValueInSegment(key, ssrAvailability.getSegmentSsrs(), codeName);
        } else if (ssrType == LEG) {
            return filterValueInLeg(key, ssrAvailability.getLegSsrs(), codeName);
        } else if (ssrType == ALL) {
            boolean isSsrAvailableInJourney = filterValueInJourney(key, ssrAvailability.getJourneySsrs(), codeName);
            boolean isSsrAvailableInSegment = filterValueInSegment(key, ssrAvailability.getSegmentSsrs(), codeName);
            boolean isSsrAvailableInLeg = filterValueInLeg(key, ssrAvailability.getLegSsrs(), codeName);

            if (isSsrAvailableInJourney || isSsrAvailableInSegment || isSsrAvailableInLeg) {
                dataAvailable = true;
            }
        }
        return dataAvailable;
    }

    /**
     * Expands codeName through getDataBasedOnCode and returns true at the first detail of the
     * keyed journey entry whose code is in that list.
     */
    private boolean filterValueInJourney(String key, RealmList<GetSSRJourneySsrs> journeySsrsList, String codeName) {
        if (CollectionUtils.isEmpty(journeySsrsList)) {
            return false;
        }

        List<String> codeList = getDataBasedOnCode(codeName);
        for (GetSSRJourneySsrs getSSRJourneySsrs : journeySsrsList) {
            if (getSSRJourneySsrs == null) {
                continue;
            }
            if (!CollectionUtils.isEmpty(getSSRJourneySsrs.getSsrs()) && StringUtils.isEqual(getSSRJourneySsrs.getJourneyKey(), key)) {
                for (GetSSRDetail detail : getSSRJourneySsrs.getSsrs()) {
                    if (detail != null && (detail.getSsrCode() == null || !codeList.contains(detail.getSsrCode()))) {
                        continue;
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Segment-level counterpart of filterValueInJourney.
     */
    private boolean filterValueInSegment(String key, RealmList<GetSSRSegmentSsrs> journeySsrsList, String codeName) {
        if (CollectionUtils.isEmpty(journeySsrsList)) {
            return false;
        }

        List<String> codeList = getDataBasedOnCode(codeName);
        for (GetSSRSegmentSsrs getSSRSegmentSsrs : journeySsrsList) {
            if (getSSRSegmentSsrs == null) {
                continue;
            }
            if (!CollectionUtils.isEmpty(getSSRSegmentSsrs.getSsrs()) && StringUtils.isEqual(getSSRSegmentSsrs.getSegmentKey(), key)) {
                for (GetSSRDetail detail : getSSRSegmentSsrs.getSsrs()) {
                    if (detail != null && (detail.getSsrCode() == null || !codeList.contains(detail.getSsrCode()))) {
                        continue;
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Leg-level counterpart of filterValueInJourney.
     */
    private boolean filterValueInLeg(String key, RealmList<GetSSRLegSsrs> journeySsrsList, String codeName) {
        if (CollectionUtils.isEmpty(journeySsrsList)) {
            return false;
        }

        List<String> codeList = getDataBasedOnCode(codeName);
        for (GetSSRLegSsrs getSSRSegmentSsrs : journeySsrsList) {
            if (getSSRSegmentSsrs == null) {
                continue;
            }
            if (!CollectionUtils.isEmpty(getSSRSegmentSsrs.getSsrs()) && StringUtils.isEqual(getSSRSegmentSsrs.getLegKey(), key)) {
                for (GetSSRDetail detail : getSSRSegmentSsrs.getSsrs()) {
                    if (detail != null && (detail.getSsrCode() == null || !codeList.contains(detail.getSsrCode()))) {
                        continue;
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Filters the meals of segmentKey by preference and then cuisine, and returns deep copies with
     * the passenger's current choice marked. It starts from the category map stored for that
     * segment by getMealsList, so that must have run first. A veg or non-veg request keeps, per
     * category, the meals with a matching preference priced for the passengerKey field; otherwise
     * every category passes. Cuisine keys then narrow each category, empty categories are dropped,
     * the shown category list is rebuilt, and header rows are put back in.
     */
    public List<SsrDetails> applyFilterOnMeal(PassengerSource passengerSource, String passengerKey, boolean isVeg, boolean isNonVeg, List<SsrDetails> filterList, List<Category> mCategory, List<Integer> filterCusine, String segmentKey) {
        // Copies of the incoming list supply the selected flags that removeDuplicacy carries over.
        List<SsrDetails> itemsToKeep = changeRefOfList(filterList);
        List<SsrDetails> originalList = new ArrayList<>();
        Map<Category, List<SsrDetails>> filteredMap = new HashMap<>();
        mealMap = categoriesInMealMapSegmentWise.get(segmentKey);
        boolean applyFilterOnCusine = false;
        if (isVeg || isNonVeg) {

            for (Map.Entry<Category, List<SsrDetails>> entry : mealMap.entrySet()) {
                mealAvailableInCategory = false;
                List<SsrDetails> list = new ArrayList<>();
                // categories can hold the same meal more than once, so duplicates are removed first
                List<SsrDetails> entryList = removeDuplicacy(entry.getValue(), itemsToKeep);
                for (SsrDetails itemToBeRemoved : entryList) {
                    filterByPreference(list, itemToBeRemoved, isVeg, isNonVeg, false);
                }
                // A category survives only if some meal matched. Setting applyFilterOnCusine tells
                // the cuisine pass that prices are already set, so it adds meals without checking
                // passenger rows again; with no preference filter the cuisine pass does that check
                // itself.
                if (mealAvailableInCategory && !CollectionUtils.isEmpty(list)) {
                    filteredMap.put(entry.getKey(), list);
                    mealAvailableInCategory = false;
                    applyFilterOnCusine = true;
                }
            }
        } else {
            // With no preference filter the stored lists are used as they are.
            filteredMap.putAll(mealMap);
        }

        if (!CollectionUtils.isEmpty(filterCusine)) {
            // Entries are copied out first because filteredMap is cleared and refilled inside the
            // loop.
            Set<Map.Entry<Category, List<SsrDetails>>> set = new HashSet<>(filteredMap.entrySet());
            filteredMap.clear();
            for (Map.Entry<Category, List<SsrDetails>> entry : set) {
                mealAvailableInCategory = false;
                List<SsrDetails> list = new ArrayList<>();
                for (SsrDetails details : entry.getValue()) {
                    getCusineFilteredList(filterCusine, list, details, applyFilterOnCusine);
                }
                if (mealAvailableInCategory && !CollectionUtils.isEmpty(list)) {
                    filteredMap.put(entry.getKey(), list);
                    mealAvailableInCategory = false;
                }
            }
        }

        refreshCategory(filteredMap);
        convertMealMapToList(filteredMap, originalList);
        SsrDetails selectedMeal = getSelSsrForPassenger(passengerSource, passengerKey);
        // indexOf finds the passenger's temporary choice by equality; when it is absent every item
        // is unselected.
        int index = CollectionUtils.isEmpty(originalList) || selectedMeal == null ? -1 : originalList.indexOf(selectedMeal);
        if (index != -1) {
            originalList.get(originalList.indexOf(selectedMeal)).setSelected(true);
        } else {
            for (SsrDetails item : originalList) {
                item.setSelected(false);
            }
        }
        return changeRefOfList(originalList);
    }


    /**
     * Filters filterList by a case-insensitive substring of the meal name; with veg or non-veg
     * set, only meals with a matching preference are searched, without checking passenger rows.
     * Duplicates by meal code are then removed, which also drops header rows and leaves the order
     * of the HashMap, not the input. The passenger's current choice is marked.
     */
    public List<SsrDetails> filterMealOnTextChange(PassengerSource passengerSource, String passengerKey,
                                                   List<SsrDetails> filterList, CharSequence charSequence, boolean isVeg,
                                                   boolean isNonVeg) {
        List<SsrDetails> vegNonVegFiltered = new ArrayList<>();
        List<SsrDetails> filteredList = new ArrayList<>();
        for (SsrDetails details : filterList) {
            if (details != null) {
                if (isVeg || isNonVeg) {
                    filterByPreference(vegNonVegFiltered, details, isVeg, isNonVeg, true);
                } else {
                    filterMealOnChar(details, charSequence, filteredList);
                }

            }
        }

        if (!CollectionUtils.isEmpty(vegNonVegFiltered)) {
            for (SsrDetails details : vegNonVegFiltered) {
                filterMealOnChar(details, charSequence
                        , filteredList);
            }
        }

        // removeDuplicacy rewrites filteredList in place, so its return value is not needed here.
        removeDuplicacy(filteredList, filterList);

        SsrDetails selectedMeal = getSelSsrForPassenger(passengerSource, passengerKey);

        int index = CollectionUtils.isEmpty(filteredList) || selectedMeal == null ? -1 : filteredList.indexOf(selectedMeal);
        if (index != -1)
            filteredList.get(filteredList.indexOf(selectedMeal)).setSelected(true);
        else {
            for (SsrDetails item : filteredList)
                item.setSelected(false);
        }

        return changeRefOfList(filteredList);
    }

    /**
     * Temporary choice of the first passenger in the source whose key equals passengerKey; null
     * when there is none.
     */
    private SsrDetails getSelSsrForPassenger(PassengerSource passengerSource, String passengerKey) {
        SsrDetails toBeSelectedSsr = null;
        for (Passenger passenger : passengerSource.getPassengers()) {
            if (StringUtils.isEqual(passenger.getKey(), passengerKey)) {
                toBeSelectedSsr = passenger.getTempSelectedSsr();
                break;
            }
        }

        return toBeSelectedSsr;
    }

    private void getCategoryFilteredList(List<Category> mCategory, SsrDetails details, List<SsrDetails>
            vegNonVegFiltered, boolean needToSearchInList) {
        for (Category category : mCategory) {
            if (details != null && !CollectionUtils.isEmpty(details.getCategoryList()) && category != null) {
                for (Category detailsCategory : details.getCategoryList()) {
                    if (detailsCategory.getKey() == category.getKey()) {
                        if (!needToSearchInList) {
                            if (details.getGetSSRDetail() == null) {
                                continue;
                            }
                            for (GetSSRPassengersAvailability passengersAvailability : details.getGetSSRDetail().getPassengersAvailability()) {
                                if (passengersAvailability != null && passengersAvailability.getValue() != null && !isMealNotMatchWithPassenger(passengerKey, passengersAvailability)) {
                                    details.setAmountBasedOnPassenger(passengersAvailability.getValue().getPrice());
                                    vegNonVegFiltered.add(details);
                                    break;
                                }
                            }
                        } else {
                            vegNonVegFiltered.add(details);
                        }
                        mealAvailableInCategory = true;
                    }
                }

            }
        }
    }

    /**
     * Adds the meal once for each cuisine key in filterCusine that it carries, so matching two
     * requested keys adds it twice. With needToSearchInList false the meal also needs a row for
     * the passengerKey field, whose price it takes.
     */
    private void getCusineFilteredList(List<Integer> filterCusine, List<SsrDetails> filteredList, SsrDetails details, boolean needToSearchInList) {
        if (details == null || CollectionUtils.isEmpty(filterCusine)) {
            return;
        }
        for (int cusineKey : filterCusine) {
            if (details.getMeal() == null || CollectionUtils.isEmpty(details.getMeal().getCusine())) {
                continue;
            }
            for (Integer mealCusine : details.getMeal().getCusine()) {
                if (mealCusine.intValue() == cusineKey) {
                    if (!needToSearchInList) {
                        if (details.getGetSSRDetail() == null) {
                            continue;
                        }
                        for (GetSSRPassengersAvailability passengersAvailability : details.getGetSSRDetail().getPassengersAvailability()) {
                            if (passengersAvailability != null && passengersAvailability.getValue() != null && !isMealNotMatchWithPassenger(passengerKey, passengersAvailability)) {
                                details.setAmountBasedOnPassenger(passengersAvailability.getValue().getPrice());
                                filteredList.add(details);
                                break;
                            }
                        }
                    } else {
                        filteredList.add(details);
                    }
                }
                mealAvailableInCategory = true;
            }
        }
    }

    /**
     * Adds the meal once per preference value matching the requested type, so VGML listed twice
     * adds it twice. With needToSearchInList false the meal needs a row for the passengerKey field
     * and takes that row's price. The flag is raised on any preference match, which is why callers
     * also check that the list is non-empty.
     */
    private void filterByPreference(List<SsrDetails> vegNonVegFiltered,
                                    SsrDetails details, boolean isVeg, boolean isNonVeg, boolean needToSearchInList) {
        if (details.getMeal() != null && !CollectionUtils.isEmpty(details.getMeal().getPreference())) {
            for (String pre : details.getMeal().getPreference()) {
                if ((isVeg && pre.equalsIgnoreCase("VGML")) || (isNonVeg && pre.equalsIgnoreCase("NVML"))) {
                    if (!needToSearchInList) {
                        for (GetSSRPassengersAvailability passengersAvailability : details.getGetSSRDetail().getPassengersAvailability()) {
                            if (passengersAvailability == null || passengersAvailability.getValue() == null
                                    || isMealNotMatchWithPassenger(passengerKey, passengersAvailability)) {
                                continue;
                            }
                            details.setAmountBasedOnPassenger(passengersAvailability.getValue().getPrice());
                            vegNonVegFiltered.add(details);
                            break;
                        }
                    } else {
                        vegNonVegFiltered.add(details);
                    }
                    mealAvailableInCategory = true;
                }
            }
        }
    }

    /**
     * Case-insensitive contains test on the name; an empty search text matches every meal that has
     * a name.
     */
    private void filterMealOnChar(SsrDetails details, CharSequence charSequence, List<SsrDetails> filteredList) {
        if (!StringUtils.isBlank(details.getName()) && details.getName().toLowerCase().contains(charSequence.toString().toLowerCase())) {
            filteredList.add(details);
        }
    }

    /**
     * True when the row is missing, has no passenger key, or belongs to another passenger.
     */
    public boolean isMealNotMatchWithPassenger(String passengerKey, GetSSRPassengersAvailability passengersAvailability) {
        return passengersAvailability == null || passengersAvailability.getValue() == null
                || StringUtils.isBlank(passengersAvailability.getValue().getPassengerKey())
                || !StringUtils.isEqual(passengerKey, passengersAvailability.getValue().getPassengerKey());
    }

    /**
     * Groups the master cuisine under its key when it equals the meal's cuisine key; one entry is
     * added per matching meal, so the group size counts the meals with that cuisine.
     */
    private void addCusineIntoMap(int keyVal, Cusine cusine, Map<Integer, List<Cusine>> cusineCountMap) {
        if (keyVal == cusine.getKey()) {
            if (cusineCountMap.containsKey(keyVal)) {
                List<Cusine> list = cusineCountMap.get(keyVal);
                if (list != null) {
                    list.add(cusine);
                }
                cusineCountMap.put(keyVal, list);
            } else {
                List<Cusine> list = new ArrayList<>();
                list.add(cusine);
                cusineCountMap.put(keyVal, list);
            }

        }
    }

    /**
     * Same grouping, but only for meals whose preferences contain VGML when mealPreference is 1,
     * or NVML when it is 2.
     */
    private void filterCusineAccordingToPreference(int keyVal, Cusine cusine, Map<Integer, List<Cusine>> cusineCountMap, int mealPreference, Meal meal) {
        if (((mealPreference == 1 && meal.getPreference().contains("VGML")) || (mealPreference == 2 && meal.getPreference().contains("NVML")))
                && keyVal == cusine.getKey()) {
            if (cusineCountMap.containsKey(keyVal)) {
                List<Cusine> list = cusineCountMap.get(keyVal);
                if (list != null) {
                    list.add(cusine);
                }
                cusineCountMap.put(keyVal, list);
            } else {
                List<Cusine> list = new ArrayList<>();
                list.add(cusine);
                cusineCountMap.put(keyVal, list);
            }
        }
    }

    /**
     * Walks each meal's cuisine keys against every master cuisine and hands each pair to the
     * grouping chosen by mealPreference.
     */
    private void filterCusineCountsFromMeal(List<SsrDetails> mealList, List<Cusine> cusineList, Map<Integer, List<Cusine>> cusineCountMap, int mealPreference) {
        for (SsrDetails details : mealList) {
            if (details != null && details.getMeal() != null && !CollectionUtils.isEmpty(details.getMeal().getCusine())) {
                for (int keyVal : details.getMeal().getCusine()) {
                    for (Cusine cusine : cusineList) {
                        // 1 = veg and 2 = non veg, anything else counts every cuisine
                        if (mealPreference != 1 && mealPreference != 2) {
                            addCusineIntoMap(keyVal, cusine, cusineCountMap);
                            continue;
                        }
                        filterCusineAccordingToPreference(keyVal, cusine, cusineCountMap, mealPreference, details.getMeal());
                    }
                }
            }
        }
    }

    /**
     * Uses the first cuisine of each group as its representative and sets its count to the group
     * size: three veg meals tagged with cuisine 4 give one cuisine 4 entry with count 3. Output
     * order follows the HashMap.
     */
    private void setCusineCount(Map<Integer, List<Cusine>> cusineCountMap, List<Cusine> cusineList) {
        for (Map.Entry<Integer, List<Cusine>> entry : cusineCountMap.entrySet()) {
            List<Cusine> value = entry.getValue();
            if (!CollectionUtils.isEmpty(value)) {
                Cusine cusine = value.get(0);
                cusine.setMealTypeCount(value.size());
                cusineList.add(cusine);
            }
        }
    }

    /**
     * Cuisine filter entries with meal counts for the given preference; without a pre-book block
     * the master list is empty and so is the result.
     */
    public List<Cusine> getMealFilterList(int mealPreference, List<SsrDetails> mealList) {
        TopUp6eListingResponse topUp6eListingResponse = SsrFilter.topUp6eListingResponse;
        List<Cusine> masterCusineList = topUp6eListingResponse.getPreBook() != null ? topUp6eListingResponse.getPreBook().getCusine()
                : new ArrayList<>();
        List<Cusine> cusineList = new ArrayList<>();
        Map<Integer, List<Cusine>> cusineCountMap = new HashMap<>();
        filterCusineCountsFromMeal(mealList, masterCusineList, cusineCountMap, mealPreference);
        setCusineCount(cusineCountMap, cusineList);
        return cusineList;
    }

    /**
     * Flattens every journey's baggage details that are offered to at least one passenger into one
     * list; ABHF is not added here unless it is in a baggage list.
     */
    private void getBaggesListForAllSector(GetSSRAvailability ssrAvailability, List<SsrDetails> filterList) {
        if (ssrAvailability != null) {
            TopUp6eListingResponse topUp6eListingResponse = SsrFilter.getTopUp6eListingResponse();
            List<String> domesticCodeList = topUp6eListingResponse.getBaggageCodeDomestic();
            List<String> internationalCodeList = topUp6eListingResponse.getBaggageCodeInternational();
            List<String> internationalConnectingCodeList = topUp6eListingResponse.getBaggageCodeInternationalConnection();
            for (GetSSRJourneySsrs journeySsrs : ssrAvailability.getJourneySsrs()) {

                for (GetSSRDetail detail : journeySsrs.getSsrs()) {
                    if (isBaggageCodeAvailable(domesticCodeList, internationalCodeList, internationalConnectingCodeList, detail)) {
                        SsrDetails ssrDetails = new SsrDetails(detail);
                        filterList.add(ssrDetails);
                    }
                }
            }
        }
    }

    /**
     * Keeps one detail per meal code, the last one seen, and drops header rows of view type 1; the
     * list's contents are replaced in HashMap order. A kept detail takes its selected flag from
     * the equal element in toKeep. Non-header rows must have a meal.
     */
    private List<SsrDetails> removeDuplicacy(List<SsrDetails> filteredList, List<SsrDetails> toKeep) {

        Map<String, SsrDetails> removeDup = new HashMap<>();
        for (SsrDetails details : filteredList) {
            if (details.getViewType() != 1)
                removeDup.put(details.getMeal().getSsrcode(), details);
        }
        filteredList.clear();
        for (Map.Entry<String, SsrDetails> data : removeDup.entrySet()) {
            SsrDetails details = data.getValue();
            if (!CollectionUtils.isEmpty(toKeep) && toKeep.contains(details)) {
                int index = toKeep.indexOf(details);
                SsrDetails tempDetails = CollectionUtils.getOrNull(toKeep, index);
                if (tempDetails != null) {
                    details.setSelected(tempDetails.isSelected());
                }

            }
            filteredList.add(details);
        }
        return filteredList;
    }

    /**
     * Deep copies through a Gson JSON round trip, so callers can change the returned items without
     * touching the stored ones; fields Gson leaves out, such as transient ones, are lost in the
     * copies.
     */
    private List<SsrDetails> changeRefOfList(List<SsrDetails> list) {
        List<SsrDetails> tempList = new ArrayList<>();
        Gson gson = new Gson();
        for (SsrDetails details : list) {
            String msg = gson.toJson(details);
            SsrDetails copy = gson.fromJson(msg, SsrDetails.class);
            tempList.add(copy);
        }
        return tempList;
    }

    /**
     * We are fetching all the meals based on Legs
     **/
    public Map<String, List<SsrDetails>> getMealsList(Booking booking, List<TopUpSegmentInfo> journeyInfoList, GetSSRAvailability ssrAvailability, List<SsrPrimePriceBaseModel> ssrPrimePriceBaseModels, List<TopUpSegmentInfo> selectedJourneysToTravel, boolean isPrimeTaken, boolean isCombo) {
        // Builds, per segment key, the meal list of its first leg that yields meals: leg SSRs
        // whose code is an allowed meal code, joined with listing meals, filtered by departure
        // restrictions, tagged with categories and reordered under category headers. As a side
        // effect each sorting pass fills the segment's category maps and the departure category
        // names used by the meal filters.
        Map<String, List<SsrDetails>> mealDetailMap = new HashMap<>();
        List<SsrDetails> mealSsrDetails;
        if (ssrAvailability == null || CollectionUtils.isEmpty(ssrAvailability.getLegSsrs())) {
            return mealDetailMap;
        }
        TopUp6eListingResponse topUp6eListingResponse = SsrFilter.getTopUp6eListingResponse();
        List<String> mealCodeList = null;
        // Allowed codes come from the upgradable SSRs of a bundle: LTCP for an LTC fare journey,
        // else PRIM when a prime fee exists or isPrimeTaken, else MLST when a combo fee exists or
        // isCombo.
        boolean isLTCTrip = Prime6ERules.getInstance(booking).isLTCFareJourney();
        if (isLTCTrip) {
            mealCodeList = getLTCComboPrimeMealsList(ssrPrimePriceBaseModels, "LTCP");
        } else if (SsrFilter.isPrimeBundleTakenInAnySegment(booking) || isPrimeTaken) {
            mealCodeList = getLTCComboPrimeMealsList(ssrPrimePriceBaseModels, "PRIM");
        } else if (SsrFilter.isComboBundleTakenInAnySegment(booking) || isCombo) {
            mealCodeList = getLTCComboPrimeMealsList(ssrPrimePriceBaseModels, "MLST");
        }
        List<MealTime> mMealTime = new ArrayList<>();
        if (topUp6eListingResponse.getPreBook() != null) {
            mMealTime = topUp6eListingResponse.getPreBook().getmMealTime();
        }

        // Special meals come from the special_meals remote config JSON, parsed once per call; a
        // blank value means none.
        String specialMealDetailString = App.getInstance().getRemoteConfig().getString("special_meals");
        JourneyWiseNewMealsResponse specialMeals = null;
        if (!StringUtils.isBlank(specialMealDetailString)) {
            specialMeals = JsonUtils.fromJson(specialMealDetailString, JourneyWiseNewMealsResponse.class);
        }

        for (TopUpSegmentInfo topUpJourneyInfo : journeyInfoList) {
            List<String> legs = topUpJourneyInfo.getLegKeys();
            if (CollectionUtils.isEmpty(legs)) {
                continue;
            }
            // Without a booking-wide choice, a segment selected with prime or combo takes that
            // bundle's meal codes; mealCodeList lives outside the loop, so once set it stays for
            // the following segments.
            if (CollectionUtils.isEmpty(mealCodeList)) {
                for (TopUpSegmentInfo selectedJourney : selectedJourneysToTravel) {
                    if (topUpJourneyInfo.getSegmentKey().equalsIgnoreCase(selectedJourney.getSegmentKey())) {
                        if (selectedJourney.is6EPrimeTaken()) {
                            mealCodeList = getLTCComboPrimeMealsList(ssrPrimePriceBaseModels, "PRIM");
                            break;
                        } else if (selectedJourney.is6EComboTaken()) {
                            mealCodeList = getLTCComboPrimeMealsList(ssrPrimePriceBaseModels, "MLST");
                            break;
                        }
                    }
                }
            }
            if (CollectionUtils.isEmpty(mealCodeList)) {
                // Falls back to the listing's standard meal codes when no bundle supplied any.
                mealCodeList = topUp6eListingResponse.getMealSsr();
            }
            List<Meal> mealList = new ArrayList<>();
            if (topUp6eListingResponse.getPreBook() != null && !CollectionUtils.isEmpty(topUp6eListingResponse.getPreBook().getMeals())) {
                for (Meal meal : topUp6eListingResponse.getPreBook().getMeals()) {
                    // Special meals of the pre-book list are left out; special meals enter only
                    // through the remote config sectors.
                    if (!meal.isSpecialMeal()) {
                        mealList.add(meal);
                    }
                }

            }

            if (specialMeals != null)
                addSpecialMealsToList(booking, topUpJourneyInfo.getSegmentKey(), specialMeals, mealCodeList, mealList);


            // Each leg attempt runs the category sort, which appends to catNameAsPerFlightDepTime
            // and stores the segment's maps even when that leg yields nothing; the first leg with
            // meals ends the search for the segment.
            for (String legKey : legs) {
                mealSsrDetails = new ArrayList<>();
                getMealListFromSsr(ssrAvailability, mealCodeList, legKey, mealSsrDetails, mealList, topUp6eListingResponse);
                applyRestrictions(mealSsrDetails, topUpJourneyInfo);
                categorizeList(mealSsrDetails, topUp6eListingResponse);
                sortMealListAccordingToCategory(mealSsrDetails, topUpJourneyInfo, mMealTime);
                if (!CollectionUtils.isEmpty(mealSsrDetails)) {
                    mealDetailMap.put(topUpJourneyInfo.getSegmentKey(), mealSsrDetails);
                    break;
                }
            }
        }


        return mealDetailMap;
    }

    /**
     * Appends one SsrDetails per leg detail whose code is in codeList, joined with the listing
     * meal of the same code; a detail without such a meal keeps a null meal.
     */
    private void getMealListFromSsr(GetSSRAvailability GetSSRAvailability, List<String> codeList, String legKey,
                                    List<SsrDetails> mealSsrDetails, List<Meal> mealList, TopUp6eListingResponse tempResponse) {
        for (GetSSRLegSsrs gtSSRLegSsrs : GetSSRAvailability.getLegSsrs()) {
            if (isDataAvailableInLeg(legKey, gtSSRLegSsrs)) {
                for (GetSSRDetail detail : gtSSRLegSsrs.getSsrs()) {
                    if (detail == null) {
                        continue;
                    }
                    if (codeList.contains(detail.getSsrCode())) {
                        SsrDetails ssrDetail = new SsrDetails(detail);
                        getMealObject(ssrDetail, mealList, tempResponse);
                        mealSsrDetails.add(ssrDetail);
                    }
                }
            }
        }
    }

    /**
     * The entry must be non-null, belong to legKey and have SSRs.
     */
    private boolean isDataAvailableInLeg(String legKey, GetSSRLegSsrs gtSSRLegSsrs) {
        return gtSSRLegSsrs != null && StringUtils.isEqual(legKey, gtSSRLegSsrs.getLegKey())
                && !CollectionUtils.isEmpty(gtSSRLegSsrs.getSsrs());
    }

    /**
     * Segment counterpart of isDataAvailableInLeg, comparing the given key with the segment key.
     */
    private boolean isDataAvailableInSegment(String legKey, GetSSRSegmentSsrs getSSRSegmentSsrs) {
        return getSSRSegmentSsrs != null && StringUtils.isEqual(legKey, getSSRSegmentSsrs.getSegmentKey())
                && !CollectionUtils.isEmpty(getSSRSegmentSsrs.getSsrs());
    }

    /**
     * The first listing meal with the detail's code supplies the meal, its cuisine names and the
     * veg flag.
     */
    private void getMealObject(SsrDetails details, List<Meal> masterMealList, TopUp6eListingResponse tempResponse) {
        for (Meal categories : masterMealList) {
            if (StringUtils.isEqual(details.getSsrCode(), categories.getSsrcode())) {
                details.setMeal(categories);
                details.setMealType(getMealType(categories, tempResponse));
                details.setVeg(getVegTypeMeal(categories));
                break;
            }
        }
    }

    /**
     * Cuisine names of the meal joined by the separator in the meal's cuisine order; keys missing
     * from the master list are skipped, so keys 2 and 5 naming Snacks and Desserts give "Snacks,
     * Desserts". The listing must have a pre-book block.
     */
    private String getMealType(Meal meal, TopUp6eListingResponse tempResponse) {
        List<Integer> mealCusineList = meal.getCusine();
        List<Cusine> masterCusineList = tempResponse.getPreBook().getCusine();
        List<String> mealTypeList = new ArrayList<>();
        String mealType = "";

        if (CollectionUtils.isEmpty(mealCusineList) || CollectionUtils.isEmpty(masterCusineList))
            return "";

        for (int i = 0; i < mealCusineList.size(); i++) {
            for (int j = 0; j < masterCusineList.size(); j++) {
                if (mealCusineList.get(i).equals(masterCusineList.get(j).getKey())) {
                    mealTypeList.add(masterCusineList.get(j).getName());
                    break;
                }
            }

        }

        mealType = addSeparator(mealTypeList);
        return mealType;
    }


    /**
     * Appends the separator after every name and cuts the last one off, so ["A", "B"] becomes "A,
     * B".
     */
    private String addSeparator(List<String> mealTypeList) {
        if (CollectionUtils.isEmpty(mealTypeList))
            return "";

        StringBuilder mealType = new StringBuilder();
        for (String typeName : mealTypeList) {
            mealType.append(typeName).append(SEPARATOR);
        }

        String mealTypeStr = mealType.toString();
        mealTypeStr = mealTypeStr.substring(0, mealTypeStr.length() - SEPARATOR.length());

        return mealTypeStr;
    }


    /**
     * True when any preference equals VGML, ignoring case.
     */
    private boolean getVegTypeMeal(Meal categories) {
        if (categories != null && !CollectionUtils.isEmpty(categories.getPreference())) {
            for (String pref : categories.getPreference()) {
                if (pref.equalsIgnoreCase("VGML"))
                    return true;
            }
        }
        return false;
    }

    /**
     * Drops meals whose restriction is applied and whose departure is too close. The hours from
     * the current date to departure, as DateUtils.hoursBetween returns them, must be
     * strictly greater than the domestic or international limit. With a 24-hour limit, a meal at
     * exactly 24 hours is dropped and one at 25 is kept. Nothing is filtered when the segment has
     * no departure time.
     */
    private void applyRestrictions(List<SsrDetails> mealSsrDetails, TopUpSegmentInfo topUpJourneyInfo) {
        if (topUpJourneyInfo != null && topUpJourneyInfo.getTransportationDesignator() != null
                && !StringUtils.isBlank(topUpJourneyInfo.getTransportationDesignator().getDeparture())) {
            boolean isInternational = topUpJourneyInfo.isInternational();
            String departureDate = topUpJourneyInfo.getTransportationDesignator().getDeparture();
            String currentDate = DateUtils.now();
            List<SsrDetails> filteredList = new ArrayList<>();
            for (SsrDetails details : mealSsrDetails) {
                if (details.getMeal() != null && details.getMeal().getRestriction() != null && details.getMeal().getRestriction().isApplied()) {
                    long diff = DateUtils.hoursBetween(currentDate, departureDate);
                    int applicableDiff = getMealHour(isInternational, details.getMeal().getRestriction());
                    if (diff > applicableDiff) {
                        filteredList.add(details);
                    }
                } else {
                    filteredList.add(details);
                }
            }

            // Replacing the contents keeps the caller's list object, which getMealsList goes on
            // using.
            mealSsrDetails.clear();
            mealSsrDetails.addAll(filteredList);
        }
    }

    /**
     * Hour limit from the restriction: intl for international segments, dom otherwise.
     */
    private int getMealHour(boolean isInternational, Restriction restriction) {
        if (isInternational) {
            return restriction.getIntl();
        } else {
            return restriction.getDom();
        }
    }

    /**
     * Per segment key, every kit detail in segment SSR entries with that key; segments without any
     * get no entry, and no segment SSRs gives an empty map.
     */
    public Map<String, List<SsrDetails>> getGoodNightKitData(GetSSRAvailability aGetSSRAvailability, List<TopUpSegmentInfo> journeyInfo) {
        Map<String, List<SsrDetails>> gudNiteKitDetailMap = new HashMap<>();
        if (aGetSSRAvailability == null || CollectionUtils.isEmpty(aGetSSRAvailability.getSegmentSsrs())) {
            return gudNiteKitDetailMap;
        }
        List<SsrDetails> gtnSsrDetails;
        List<String> gtnCodeList = getGNTCodes();

        for (TopUpSegmentInfo topUpJourneyInfo : journeyInfo) {
            String segKey = topUpJourneyInfo.getSegmentKey();
            gtnSsrDetails = new ArrayList<>();
            getGudNightKitListFromSsr(aGetSSRAvailability, gtnCodeList, segKey, gtnSsrDetails);
            if (!CollectionUtils.isEmpty(gtnSsrDetails)) {
                gudNiteKitDetailMap.put(topUpJourneyInfo.getSegmentKey(), gtnSsrDetails);
            }
        }

        return gudNiteKitDetailMap;
    }

    /**
     * Returned by reference, so later sorts and filters change the list callers hold.
     */
    public List<Category> getCategoriesInMealList() {
        return categoriesInMealList;
    }

    public Map<String, List<Category>> getCategoriesInMealMapTemp() {
        return categoriesInMealMapTemp;
    }

    /**
     * Rebuilds the shown categories from the filtered meals in map order, de-duplicated by
     * Category equality, resetting each one's selected flag.
     */
    private void refreshCategory(Map<Category, List<SsrDetails>> filteredMap) {
        categoriesInMealList.clear();
        for (Map.Entry<Category, List<SsrDetails>> map : filteredMap.entrySet()) {
            for (SsrDetails details : map.getValue()) {
                for (Category category : details.getCategoryList()) {
                    if (!categoriesInMealList.contains(category)) {
                        category.setSelected(false);
                        categoriesInMealList.add(category);
                    }
                }

            }
        }


    }

    /**
     * Compares the given key with segment keys and appends a copy of every detail whose code is in
     * codeList.
     */
    private void getGudNightKitListFromSsr(GetSSRAvailability GetSSRAvailability, List<String> codeList, String legKey, List<SsrDetails> gtnSsrDetails) {
        for (GetSSRSegmentSsrs segmentSsrs : GetSSRAvailability.getSegmentSsrs()) {
            if (isDataAvailableInSegment(legKey, segmentSsrs)) {
                for (GetSSRDetail detail : segmentSsrs.getSsrs()) {
                    if (detail == null) {
                        continue;
                    }
                    if (codeList.contains(detail.getSsrCode())) {
                        SsrDetails ssrDetail = new SsrDetails(detail);
                        gtnSsrDetails.add(ssrDetail);
                    }
                }
            }
        }
    }

    /**
     * Gathers upgradable SSR codes from every price row of every journey of the bundle with this
     * code; duplicates are kept, and an unknown bundle code gives an empty list.
     */
    private List<String> getLTCComboPrimeMealsList(List<SsrPrimePriceBaseModel> ssrPrimePriceBaseModels, String bundleCode) {
        List<String> listOfMeals = new ArrayList<>();
        for (SsrPrimePriceBaseModel ssrPrimePriceBaseModel : ssrPrimePriceBaseModels) {
            if (StringUtils.isEqual(ssrPrimePriceBaseModel.getBundleCode(), bundleCode)) {
                for (PrimePriceByJourney primePriceByJourney : ssrPrimePriceBaseModel.getPricesByJourney()) {
                    for (PrimePriceByJourneyAmount primePriceByJourneyAmount : primePriceByJourney.getValue().getPrices()) {
                        if (!CollectionUtils.isEmpty(primePriceByJourneyAmount.getUpgradableSsrs())) {
                            for (UpgradableSsr upgradableSsr : primePriceByJourneyAmount.getUpgradableSsrs()) {
                                listOfMeals.add(upgradableSsr.getSsrCode());
                            }
                        }
                    }
                }
            }
        }

        return listOfMeals;
    }

    /**
     * Lowest first-row price among the baggage details of all journeys.
     */
    public double getDefaultBaggagePrice(GetSSRAvailability ssrAvailability) {
        List<SsrDetails> baggageList = new ArrayList<>();
        getBaggesListForAllSector(ssrAvailability, baggageList);
        return getPriceFromSsrList(baggageList);
    }

    /**
     * Sorts the list in place by first-row price and returns the first item's first-row price; 0
     * for an empty list or when the cheapest item has no rows. Items without rows sort as price 0,
     * so one of them makes the result 0.
     */
    private double getPriceFromSsrList(List<SsrDetails> sectorWiseList) {
        double minPrice = 0;
        if (!CollectionUtils.isEmpty(sectorWiseList)) {
            Collections.sort(sectorWiseList, new MealPriceSortingComparator());
            if (sectorWiseList.get(0).getGetSSRDetail() != null)
                if (!CollectionUtils.isEmpty(sectorWiseList.get(0).getGetSSRDetail().getPassengersAvailability())) {
                    minPrice = sectorWiseList.get(0).getGetSSRDetail().getPassengersAvailability().get(0).getValue().getPrice();
                }
        }
        return minPrice;
    }

    /**
     * Orders by the price of the first availability row, treating missing rows as 0, so 250 sorts
     * before 400.
     */
    public class MealPriceSortingComparator implements Comparator<SsrDetails> {
        private double getMealPrice(SsrDetails details) {
            double price = 0;
            if (details != null && details.getGetSSRDetail() != null) {
                if (!CollectionUtils.isEmpty(details.getGetSSRDetail().getPassengersAvailability())) {
                    GetSSRPassengersAvailability passengersAvailability = CollectionUtils.getOrNull(details.getGetSSRDetail().getPassengersAvailability(), 0);
                    if (passengersAvailability != null) {
                        price = passengersAvailability.getValue().getPrice();
                    }
                }
            }
            return price;
        }


        @Override
        public int compare(SsrDetails o1, SsrDetails o2) {
            double o1Price = getMealPrice(o1);
            double o2Price = getMealPrice(o2);
            if (o1Price > o2Price) {
                return 1;
            } else if (o1Price < o2Price) {
                return -1;
            } else {
                return 0;
            }

        }
    }

    /**
     * Finds a default price from the availability's leg SSRs, of any code: each leg's SSR list is
     * sorted in place by first-row price, and the first leg whose cheapest detail has a row
     * returns that row's price. The booking loops only gate the search on a journey having
     * segments with passenger records. 0 when nothing is found.
     */
    public double get6eTiffinDefaultPrice(AddOnCallback addOnCallback) {
        for (Journey_ journey : addOnCallback.getBooking().getJourneys()) {
            RealmList<Segment> segments = journey.getSegments();
            if (segments == null || segments.size() <= 0) {
                continue;
            }
            for (Segment segment : segments) {
                RealmList<PassengerSegmentBookingDetails> passengerSegmentBookingDetails =
                        segment.getPassengerSegment();
                if (passengerSegmentBookingDetails == null || passengerSegmentBookingDetails.size() <= 0) {
                    continue;
                }
                for (PassengerSegmentBookingDetails details : passengerSegmentBookingDetails) {
                    GetSSRAvailability ssrAvailability = addOnCallback.getSsrAvailability();
                    if (ssrAvailability == null) {
                        continue;
                    }
                    RealmList<GetSSRLegSsrs> legSsrs = ssrAvailability.getLegSsrs();
                    if (legSsrs == null || legSsrs.size() <= 0) {
                        continue;
                    }
                    for (GetSSRLegSsrs legSsr : legSsrs) {
                        RealmList<GetSSRDetail> ssrsDetails = legSsr.getSsrs();
                        if (ssrsDetails == null || ssrsDetails.size() <= 0) {
                            continue;
                        }

                        Collections.sort(ssrsDetails, new PriceSortingComparator());
                        if (!CollectionUtils.isEmpty(ssrsDetails.get(0).getPassengersAvailability())) {
                            return ssrsDetails.get(0).getPassengersAvailability().get(0).getValue().getPrice();

                        } else {
                            continue;
                        }
                    }
                }
            }
        }

        return 0;
    }

    /**
     * For each segment, collects the meal details of all its legs, with listing meals and any
     * special meals that apply, and returns the lowest price that getPriceFromSsrList finds for
     * the first segment where it is non-zero; 0 otherwise.
     */
    public double get6eTiffinDefaultPrice(AddOnCallback addOnCallback, GetSSRAvailability ssrAvailability) {
        if (ssrAvailability == null || CollectionUtils.isEmpty(ssrAvailability.getLegSsrs())) {
            return 0;
        }

        TopUp6eListingResponse tempResponse = SsrFilter.getTopUp6eListingResponse();
        List<String> mealCodeList = tempResponse.getMealSsr();
        RealmList<Journey_> journeys = addOnCallback.getBooking().getJourneys();
        String specialMealDetailString = App.getInstance().getRemoteConfig().getString("special_meals");
        JourneyWiseNewMealsResponse specialMeals = null;
        if (!StringUtils.isBlank(specialMealDetailString)) {
            specialMeals = JsonUtils.fromJson(specialMealDetailString, JourneyWiseNewMealsResponse.class);
        }
        for (Journey_ journey : journeys) {
            RealmList<Segment> segments = journey.getSegments();
            for (Segment segment : segments) {
                RealmList<Leg> legs = segment.getLegs();
                List<String> legKeys = new ArrayList<>();
                for (Leg leg : legs) {
                    legKeys.add(leg.getLegKey());
                }

                if (CollectionUtils.isEmpty(legKeys)) {
                    continue;
                }
                List<Meal> mealList = new ArrayList<>();
                if (tempResponse.getPreBook() != null && !CollectionUtils.isEmpty(tempResponse.getPreBook().getMeals())) {
                    mealList.addAll(tempResponse.getPreBook().getMeals());
                }
                if (specialMeals != null) {
                    addSpecialMealsToList(addOnCallback.getBooking(), segment.getSegmentKey(), specialMeals, mealCodeList, mealList);
                }

                List<SsrDetails> mealSsrDetails = new ArrayList<>();
                for (String legKey : legKeys) {
                    getMealListFromSsr(ssrAvailability, mealCodeList, legKey, mealSsrDetails, mealList, tempResponse);
                }
                double price = getPriceFromSsrList(mealSsrDetails);
                if (price != 0) {
                    return price;
                }
            }
        }
        return 0;
    }

    /**
     * Lowest kit price from three sources tried in order: kit lists attached to the callback's
     * top-up elements, then segment SSRs whose code matches an amenity, then leg SSRs. A later
     * source is read only when the earlier ones found nothing, and each detail contributes only
     * its first availability row, which must exist.
     */
    public double getGoodNightDefaultPrice(AddOnCallback addOnCallback, GetSSRAvailability ssrAvailability) {

        List<Double> price = new ArrayList<>();
        List<Amenities> amenitiesList = topUp6eListingResponse.getmAmenities();
        List<TopUp6eElement> topUp6eElementList = addOnCallback.getTopUpElements();
        for (TopUp6eElement element : topUp6eElementList) {
            if (element.getGetSsrDetails() != null && !CollectionUtils.isEmpty(element.getGetSsrDetails().getTempGudNightSsrsKeyList())) {
                for (GetSSRDetail getSSRDetail : element.getGetSsrDetails().getTempGudNightSsrsKeyList()) {
                    price.add(getSSRDetail.getPassengersAvailability().get(0).getValue().getPrice());
                }
            }
        }

        if (CollectionUtils.isEmpty(price)) {
            for (GetSSRSegmentSsrs segmentSsrs : ssrAvailability.getSegmentSsrs()) {
                for (GetSSRDetail detail : segmentSsrs.getSsrs()) {
                    for (Amenities amenities : amenitiesList) {
                        if (amenities.getSsrCode().equalsIgnoreCase(detail.getSsrCode())) {
                            price.add(detail.getPassengersAvailability().get(0).getValue().getPrice());
                        }
                    }
                }
            }
        }

        if (CollectionUtils.isEmpty(price)) {
            for (GetSSRLegSsrs getSSRLegSsrs : ssrAvailability.getLegSsrs()) {
                for (GetSSRDetail detail : getSSRLegSsrs.getSsrs()) {
                    for (Amenities amenities : amenitiesList) {
                        if (amenities.getSsrCode().equalsIgnoreCase(detail.getSsrCode())) {
                            price.add(detail.getPassengersAvailability().get(0).getValue().getPrice());
                        }
                    }
                }
            }
        }
        // Ascending sort so the first element is the cheapest; an empty list gives 0.
        Collections.sort(price);
        return CollectionUtils.isEmpty(price) ? 0 : price.get(0);
    }

    /**
     * Same first-row price ordering as MealPriceSortingComparator, for raw GetSSRDetail items.
     */
    public class PriceSortingComparator implements Comparator<GetSSRDetail> {
        private double getMealPrice(GetSSRDetail detail) {
            double price = 0;
            if (detail != null && !CollectionUtils.isEmpty(detail.getPassengersAvailability())) {
                GetSSRPassengersAvailability availability = CollectionUtils.getOrNull(detail.getPassengersAvailability(), 0);
                if (availability != null) {
                    price = availability.getValue().getPrice();
                }
            }
            return price;
        }


        @Override
        public int compare(GetSSRDetail o1, GetSSRDetail o2) {
            double o1Price = getMealPrice(o1);
            double o2Price = getMealPrice(o2);
            if (o1Price > o2Price) {
                return 1;
            } else if (o1Price < o2Price) {
                return -1;
            } else {
                return 0;
            }

        }
    }

    /**
     * Segment keys of the booking that BookingRequestManager holds for a flight change, in booking
     * order; empty when it holds none.
     */
    public List<String> getSegmentListfromOldBooking() {
        List<String> segmentKeyList = new ArrayList<>();
        Booking booking = BookingRequestManager.getInstance().getOldBookingChangeFlight();
        if (booking != null) {
            for (Journey_ journey_ : booking.getJourneys()) {
                for (Segment segment : journey_.getSegments()) {
                    segmentKeyList.add(segment.getSegmentKey());
                }
            }
        }
        return segmentKeyList;
    }

    /**
     * Replaces any list already stored under key.
     */
    public void setSsrDetailListForPassenger(String key, List<SsrDetails> ssrDetailList) {
        this.ssrDetailListMap.put(key, ssrDetailList);
    }

    public Map<String, List<SsrDetails>> getSsrDetailListMap() {
        return ssrDetailListMap;
    }

    /**
     * For each journey key of the map, maps every passenger listed for that journey to their own
     * priced meal list. Journey keys with no matching JourneyPassengers get an empty map.
     * Passengers are HashMap keys, so Passenger equality decides which ones collide.
     */
    public Map<String, Map<Passenger, List<SsrDetails>>> filterMealAccordingToPassengerAvailability(Map<String, List<SsrDetails>> ssrDetailListMap, List<JourneyPassengers> journeyPassengers) {
        Map<String, Map<Passenger, List<SsrDetails>>> passengerWiseMealMap = new HashMap<>();
        for (Map.Entry<String, List<SsrDetails>> list : ssrDetailListMap.entrySet()) {
            Map<Passenger, List<SsrDetails>> passengerMealMap = new HashMap<>();
            for (JourneyPassengers journeys : journeyPassengers) {
                if (StringUtils.isEqual(journeys.getJourneyKey(), list.getKey())) {
                    for (Passenger passenger : journeys.getPassengers()) {
                        passengerMealMap.put(passenger, filterMealWithPassengerKey(passenger.getKey(), ssrDetailListMap, list.getKey()));
                    }
                }
            }
            passengerWiseMealMap.put(list.getKey(), passengerMealMap);
        }
        return passengerWiseMealMap;
    }

    /**
     * Clones each detail of the selected journey and keeps the clones with a row for passengerKey,
     * priced and unselected, plus header rows; an unknown journey key gives an empty list.
     */
    public List<SsrDetails> filterMealWithPassengerKey(String passengerKey, Map<String, List<SsrDetails>> ssrDetailListMap, String selectedJourneyKey) {
        List<SsrDetails> filteredList = new ArrayList<>();
        List<SsrDetails> dataBasedOnJourney = ssrDetailListMap.get(selectedJourneyKey);

        if (CollectionUtils.isEmpty(dataBasedOnJourney)) {
            return filteredList;
        }

        for (SsrDetails details : dataBasedOnJourney) {
            if (details == null) {
                continue;
            }
            SsrDetails aClone = details.getCopy(details);
            filterMealBelongToSegment(passengerKey, filteredList, aClone);

        }
        return filteredList;
    }

    /**
     * Header rows carry no availability rows and pass through the view-type check; other details
     * need a row for the passenger.
     */
    private void filterMealBelongToSegment(String passengerKey,
                                           List<SsrDetails> filteredList, SsrDetails currentDetail) {
        if (currentDetail.getGetSSRDetail() == null) {
            return;
        }
        if (!CollectionUtils.isEmpty(currentDetail.getGetSSRDetail().getPassengersAvailability())) {
            for (GetSSRPassengersAvailability passengersAvailability : currentDetail.getGetSSRDetail().getPassengersAvailability()) {
                if (passengersAvailability != null && passengersAvailability.getValue() != null && !isMealNotMatchWithPassenger(passengerKey, passengersAvailability)) {
                    currentDetail.setAmountBasedOnPassenger(passengersAvailability.getValue().getPrice());
                    currentDetail.setSelected(false);
                    filteredList.add(currentDetail);
                }
            }
        } else {
            if (currentDetail.getViewType() == 1) {
                filteredList.add(currentDetail);
            }
        }
    }

    /**
     * Availability rows of the first detail in the journey entry with key whose code equals
     * codeName and that has rows; otherwise an immutable empty list.
     */
    public List<GetSSRPassengersAvailability> getSsrDetailOfSpecialService(String key, String codeName, GetSSRAvailability ssrAvailability) {
        if (ssrAvailability == null) {
            return Collections.emptyList();
        }
        for (GetSSRJourneySsrs getSSRJourneySsrs : ssrAvailability.getJourneySsrs()) {
            if (getSSRJourneySsrs == null) {
                continue;
            }
            if (StringUtils.isEqual(key, getSSRJourneySsrs.getJourneyKey())) {
                for (GetSSRDetail detail : getSSRJourneySsrs.getSsrs()) {
                    if (StringUtils.isEqual(detail.getSsrCode(), codeName) && !CollectionUtils.isEmpty(detail.getPassengersAvailability())) {
                        return detail.getPassengersAvailability();
                    }
                }
            }
        }
        return Collections.emptyList();
    }

    /**
     * Leg-level counterpart of getSsrDetailOfSpecialService, matching key against leg keys.
     */
    public List<GetSSRPassengersAvailability> getSsrDetailsOfCorpurateMeal(String key, String codeName, GetSSRAvailability ssrAvailability) {
        if (ssrAvailability == null) {
            return Collections.emptyList();
        }
        for (GetSSRLegSsrs getSSRJourneySsrs : ssrAvailability.getLegSsrs()) {
            if (getSSRJourneySsrs == null) {
                continue;
            }
            if (StringUtils.isEqual(key, getSSRJourneySsrs.getLegKey())) {
                for (GetSSRDetail detail : getSSRJourneySsrs.getSsrs()) {
                    if (StringUtils.isEqual(detail.getSsrCode(), codeName) && !CollectionUtils.isEmpty(detail.getPassengersAvailability())) {
                        return detail.getPassengersAvailability();
                    }
                }
            }
        }
        return Collections.emptyList();
    }

    /**
     * Attaches to each meal the listing categories whose keys appear in the meal's category ids,
     * in the meal's order; a detail without a listing meal gets an empty category list.
     */
    private void categorizeList(List<SsrDetails> originalList, TopUp6eListingResponse tempResponse) {
        List<Category> categoryList = new ArrayList<>();
        if (tempResponse.getPreBook() != null && !CollectionUtils.isEmpty(tempResponse.getPreBook().getCategory()))
            categoryList = tempResponse.getPreBook().getCategory();
        for (SsrDetails details : originalList) {
            List<Integer> cuisines;
            if (details.getMeal() == null) {
                cuisines = new ArrayList<>();
            } else {
                cuisines = details.getMeal().getCategory();
            }
            ArrayList<Category> categories = new ArrayList<>();
            matchMealCusineWithCusine(categoryList, cuisines, categories);
            details.setCategoryList(categories);
        }
    }

    /**
     * For each id, the first category with that key; ids without a category are skipped.
     */
    private void matchMealCusineWithCusine(List<Category> categoryList, List<Integer> cuisineList, List<Category> filteredList) {
        for (int cusine : cuisineList) {
            for (Category category : categoryList) {
                if (cusine == category.getKey()) {
                    filteredList.add(category);
                    break;
                }
            }
        }
    }

    /**
     * Groups the meals by category, giving categories priority numbers while grouping, then
     * rewrites mealList as a header followed by its meals for each category in priority order. A
     * meal in two categories appears under both: meals A in Breakfast and B in Breakfast and
     * Snacks become Breakfast header, A, B, Snacks header, B. The segment's map goes to
     * categoriesInMealMapSegmentWise, the category copies to categoriesInMealMapTemp, and the
     * departure category name is appended.
     */
    private void sortMealListAccordingToCategory(List<SsrDetails> mealList, TopUpSegmentInfo topUpJourneyInfo
            , List<MealTime> mMealTime) {
        mealMap = new HashMap<>();
        Map<Category, List<SsrDetails>> mealMapSegmentWise = new HashMap<>();
        categoriesInMealList.clear();
        Gson gson = new Gson();
        int priority = 0;
        List<Category> categoryList = new ArrayList<>();
        ArrayList<SsrDetails> sortedMealList = new ArrayList<>();
        for (SsrDetails meals : mealList) {
            if (!CollectionUtils.isEmpty(meals.getCategoryList())) {
                for (Category category : meals.getCategoryList()) {
                    if (mealMap.containsKey(category)) {
                        List<SsrDetails> list = mealMap.get(category);
                        if (list != null) {
                            list.add(meals);
                        }
                        if (!categoriesInMealList.contains(category)) {
                            category.setPriority(priority);
                            categoriesInMealList.add(category);
                            priority++;
                        }
                        mealMap.put(category, list);
                        mealMapSegmentWise.put(category, list);
                    } else {
                        List<SsrDetails> list = new ArrayList<>();
                        list.add(meals);
                        category.setPriority(priority);
                        mealMap.put(category, list);
                        mealMapSegmentWise.put(category, list);
                        // The JSON round trip stores a snapshot, so later priority or selection
                        // changes on the category do not reach categoriesInMealMapTemp.
                        categoryList.add(gson.fromJson(gson.toJson(category), Category.class));
                        priority++;
                    }
                }
            }
        }
        categoriesInMealMapTemp.put(topUpJourneyInfo.getSegmentKey(), categoryList);
        catNameAsPerFlightDepTime.add(getMealCategory(mealMap, topUpJourneyInfo, mMealTime));
        convertMealMapToList(mealMap, sortedMealList);
        categoriesInMealMapSegmentWise.put(topUpJourneyInfo.getSegmentKey(), mealMapSegmentWise);
        mealList.clear();
        mealList.addAll(sortedMealList);
    }

    /**
     * Sorts categories by priority ascending and, for each non-empty one, adds a header row
     * carrying the category name followed by that category's meals.
     */
    private void convertMealMapToList(Map<Category, List<SsrDetails>> mealMap, List<SsrDetails> sortedMealList) {
        List<Category> keysList = new ArrayList<>(mealMap.keySet());

        Collections.sort(keysList, (o1, o2) -> {
            if (o1.getPriority() == o2.getPriority()) {
                return 0;
            }
            return o1.getPriority() < o2.getPriority() ? -1 : 1;
        });
        for (Category category : keysList) {
            List<SsrDetails> list = mealMap.get(category);
            if (!CollectionUtils.isEmpty(list)) {
                // The header wraps an empty GetSSRDetail with an empty availability list, so
                // filterMealBelongToSegment keeps it through its view-type branch.
                GetSSRDetail details = new GetSSRDetail();
                details.setPassengersAvailability(new RealmList<>());
                SsrDetails ssrDetails = new SsrDetails(details);
                ssrDetails.setViewType(1);
                ssrDetails.setCategoryName(category.getName());
                sortedMealList.add(ssrDetails);
                sortedMealList.addAll(list);
            }
        }
    }

    public List<String> getCatNameAsPerFlightDepTime() {
        return catNameAsPerFlightDepTime;
    }

    /**
     * Turns the segment departure into an HHmm number, so a time such as 07:45 becomes 745, and
     * returns the first category whose name equals a meal time's resource name and whose start and
     * end times enclose that number inclusively. Start and end times must be numeric text; map
     * order decides between overlapping windows. No departure or no match gives an empty string.
     */
    private String getMealCategory(Map<Category, List<SsrDetails>> mealMap, TopUpSegmentInfo topUpJourneyInfo, List<MealTime> mMealTime) {
        if (topUpJourneyInfo != null && topUpJourneyInfo.getTransportationDesignator() != null) {
            String flightDepTime = DateUtils.formatTime(topUpJourneyInfo.getTransportationDesignator().getDeparture());
            if (!StringUtils.isBlank(flightDepTime)) {
                int flightDepTimeInMeals = Integer.parseInt(flightDepTime.replace(":", ""));

                for (Map.Entry<Category, List<SsrDetails>> mealMapData : mealMap.entrySet()) {
                    for (MealTime mealTime : mMealTime) {
                        if (mealMapData.getKey().getName().equalsIgnoreCase(StringResources.getString(mealTime.getName()))
                                && flightDepTimeInMeals >= Integer.parseInt(mealTime.getStartTime())
                                && flightDepTimeInMeals <= Integer.parseInt(mealTime.getEndTime())) {
                            return mealMapData.getKey().getName();
                        }
                    }
                }
            }
        }
        return "";
    }

}
