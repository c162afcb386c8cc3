/*
 * Builds a map for each journey of a booking that links fixed service names, such as "Excess
 * Baggage" or "Lounge Services", to whether the SSR availability response offers them there.
 * getSsrInfoBasedOnJourney seeds each journey key with all-false entries and records that
 * journey's segment and leg keys. checkForSsrAvailability then sets entries to true, first from
 * journey-level SSRs, then from segment-level SSRs (lounge) and leg-level SSRs (bar and meal). A
 * segment or leg offering is credited to every journey whose key list contains it.
 */
package in.solsavia.android.data.local.ssr;

import utils.CollectionUtils;
import util.StringUtils;
import util.CheckInUtils;

import in.solsavia.android.data.local.booking.model.ssrs.response.GetSSRAvailability;
import in.solsavia.android.data.local.booking.model.ssrs.response.GetSSRDetail;
import in.solsavia.android.data.local.booking.model.ssrs.response.GetSSRJourneySsrs;
import in.solsavia.android.data.local.booking.model.ssrs.response.GetSSRLegSsrs;
import in.solsavia.android.data.local.booking.model.ssrs.response.GetSSRSegmentSsrs;
import in.solsavia.android.data.local.bookingDetail.model.response.Booking;
import in.solsavia.android.data.local.bookingDetail.model.response.Journey_;
import in.solsavia.android.data.local.topUps6e.TopUiDataPopulation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SsrAvailabilityInJourney {


    /**
     * Keeps the class from being instantiated; all of its methods are static.
     */
    private SsrAvailabilityInJourney() {
    }

    /**
     * Marks "Lounge Services" as available for every journey that contains a segment offering the lounge SSR.
     */
    private static void checkForLoungeAvailabilityInJourney(
            final Map<String, HashMap<String, Boolean>> ssrs,
            final GetSSRAvailability list, final Map<String, List<String>> segmentKeys) {
        // Segment-level SSRs are the only source for lounge availability; a null or empty list
        // leaves every "Lounge Services" flag false.
        if (!CollectionUtils.isEmpty(list.getSegmentSsrs())) {
            String loungeCode = CheckInUtils.getSsrCode(5);
            for (GetSSRSegmentSsrs ssrSegmentKey : list.getSegmentSsrs()) {
                if (!CollectionUtils.isEmpty(ssrSegmentKey.getSsrs())) {
                    for (GetSSRDetail ssrSegKey : ssrSegmentKey.getSsrs()) {
                        if (StringUtils.isEqual(ssrSegKey.getSsrCode(),
                                loungeCode)) {
                            // The same segment key may sit in more than one journey's list, so
                            // checkForSsr marks each such journey; a key that matches no journey
                            // changes nothing.
                            checkForSsr(ssrs, segmentKeys,
                                    ssrSegmentKey.getSegmentKey(), "Lounge Services");
                        }
                    }
                }
            }
        }
    }


    /**
     * Marks "6E Bar" and "IndiCombo" as available for every journey that contains a leg offering them.
     */
    private static void checkForMealAndBarAvailabilityInJourney(
            final Map<String, HashMap<String, Boolean>> ssrs,
            final GetSSRAvailability list, final Map<String, List<String>> legKeys) {
            // Without leg-level SSRs, neither "6E Bar" nor "IndiCombo" can be set for any journey.
            if (CollectionUtils.isEmpty(list.getLegSsrs())) {
                return;
            }

            List<String> barCodes = SsrFilter.get6eBarCodes();
        List<String> mealCode = SsrFilter.getMealCode();
        for (GetSSRLegSsrs legSsr : list.getLegSsrs()) {
            if (!CollectionUtils.isEmpty(legSsr.getSsrs())) {
                for (GetSSRDetail ssrLegKey : legSsr.getSsrs()) {
                    // Bar codes are tested before meal codes, so a code present in both lists sets
                    // only "6E Bar" for that SSR.
                    if (barCodes.contains(ssrLegKey.getSsrCode())) {
                        checkForSsr(ssrs, legKeys, legSsr.getLegKey(),
                                "6E Bar");
                    } else if (mealCode.contains(ssrLegKey.getSsrCode())){
                        checkForSsr(ssrs, legKeys, legSsr.getLegKey(),
                                "IndiCombo");
                    }
                }
            }
        }
    }


    /**
     * Sets {@code keyInSsrs} to true for each journey whose keys contain {@code key}.
     */
    private static void checkForSsr(
            final Map<String, HashMap<String, Boolean>> ssrs,
            final Map<String, List<String>> legKeys, final String key, final String keyInSsrs) {
        // Scans every journey because keys are grouped by journey rather than indexed; e.g.
        // legKeys {J1:[L1,L2], J2:[L3]} with key L2 sets the flag on J1 only.
        for (Map.Entry<String, List<String>> legKeysOfJourney : legKeys
                .entrySet()) {
            if (legKeysOfJourney.getValue().contains(key)) {
                HashMap<String, Boolean> ssrsOfAvailability = ssrs
                        .get(legKeysOfJourney.getKey());
                // A journey found in the key map but missing from ssrs is skipped rather than
                // given a new map; getSsrInfoBasedOnJourney fills both maps with the same journey
                // keys.
                if (ssrsOfAvailability != null) {
                    ssrsOfAvailability.put(keyInSsrs, true);
                }
            }
        }
    }

    private static void checkForSsrAvailability(
            final Map<String, HashMap<String, Boolean>> ssrs,
            final GetSSRAvailability list, final Map<String, List<String>> segmentKeys, final Map<String, List<String>> legKeys, TopUiDataPopulation topUiDataPopulation) {
        List<String> baggageCodes = SsrFilter.getAllBaggageCode();
        final List<String> travelAssistanceCode = SsrFilter.getTravelAssistanceCode();
        for (GetSSRJourneySsrs journeySSR : list.getJourneySsrs()) {
            // Null journey entries, null or empty SSR lists and SSRs without a code are skipped
            // without error.
            if (journeySSR!=null && !CollectionUtils.isEmpty(journeySSR.getSsrs())) {
                for (GetSSRDetail ssr : journeySSR.getSsrs()) {
                    if(ssr!=null && ssr.getSsrCode()!=null){
                        HashMap<String, Boolean> ssrsAvail = ssrs.get(journeySSR.getJourneyKey());
                        // A journey key in the response that is not among the booking's journeys
                        // has no seeded map and is ignored, so the response never adds a journey
                        // to the result.
                        if(ssrsAvail != null) {
                            mapSsrValue(ssrsAvail, ssr, baggageCodes, travelAssistanceCode, topUiDataPopulation);
                        }
                    }
                }
            }
        }

        // Runs after the journey-level pass; these two helpers only set lounge, bar and meal
        // flags, which mapSsrValue never touches.
        checkForLoungeAvailabilityInJourney(ssrs, list, segmentKeys);
        checkForMealAndBarAvailabilityInJourney(ssrs, list, legKeys);
    }

    /**
     * @return for each journey key, the SSR names mapped to whether they are available
     */
    public static Map<String, HashMap<String, Boolean>> getSsrInfoBasedOnJourney(
            final GetSSRAvailability ssrs, final Booking booking, TopUiDataPopulation topUiDataPopulation) {
        Map<String, HashMap<String, Boolean>> realSsrList = new HashMap<>();
        Map<String, List<String>> segmentKeys;
        Map<String, List<String>> legKeys;
        // With no journeys or no availability response, the result is an empty map rather than
        // null.
        if (!CollectionUtils.isEmpty(booking.getJourneys()) && ssrs != null) {
            segmentKeys = new HashMap<String, List<String>>();
            legKeys = new HashMap<String, List<String>>();
            for (Journey_ journey : booking.getJourneys()) {

                realSsrList.put(journey.getJourneyKey(), getSsrList());
                segmentKeys.put(journey.getJourneyKey(),
                        CheckInUtils.getSegmentKeys(journey));

                legKeys.put(journey.getJourneyKey(),
                        CheckInUtils.getLegKeys(journey));

            }
            checkForSsrAvailability(realSsrList, ssrs, segmentKeys,
                    legKeys,topUiDataPopulation);
        }

        // Each journey's map holds the nine names from getSsrList; "6EComboBundle" appears once
        // any coded journey-level SSR reaches mapSsrValue, and "Travel Assistance" appears only
        // when a matching code is found.
        return realSsrList;
    }


    private static HashMap<String, Boolean> getSsrList() {
        HashMap<String, Boolean> ssrs = new HashMap<>();

        ssrs.put("6EPrimeBundle", false);
        ssrs.put("IndiCombo", false);
        ssrs.put("Fast Forward", false);
        ssrs.put("Promise", false);
        ssrs.put("Lounge Services", false);
        ssrs.put("Sports & Musical", false);
        ssrs.put("6E Bar", false);
        ssrs.put("Excess Baggage", false);
        ssrs.put("Good Night Kit", false);
        return ssrs;
    }

    /**
     * Called once for each journey-level SSR; the checks form one else-if chain in the order
     * shown, so each call sets at most one service flag.
     */
    private static void mapSsrValue(HashMap<String, Boolean> ssrsAvail, GetSSRDetail ssr, List<String> baggageCodes, List<String> travelAssistanceCode, TopUiDataPopulation topUiDataPopulation) {
        String sportsCode = CheckInUtils.getSsrCode(7);
        String fastForwardCode = CheckInUtils.getSsrCode(4);
        String promiseCode = CheckInUtils.getSsrCode(3);
        String bundleCode = CheckInUtils.getSsrCode(1);
        String goodNight = CheckInUtils.getSsrCode(11);
        // Computed only on the first SSR seen for a journey, from a combo price over any journey,
        // so every journey with a journey-level SSR gets the same value; e.g. a price of 0 gives
        // false and 450 gives true.
        if (!ssrsAvail.containsKey("6EComboBundle")) {
            ssrsAvail.put("6EComboBundle", topUiDataPopulation.getComboPriceForAnyJourney() > 0 ? true : false);
        }

        if (StringUtils.isEqual(ssr.getSsrCode(), sportsCode)) {
            ssrsAvail.put("Sports & Musical", true);
        } else if (StringUtils.isEqual(ssr.getSsrCode(), fastForwardCode)) {
            ssrsAvail.put("Fast Forward", true);
        } else if (StringUtils.isEqual(ssr.getSsrCode(), promiseCode)) {
            ssrsAvail.put("Promise", true);
        } else if (StringUtils.isEqual(ssr.getSsrCode(), bundleCode)) {
            ssrsAvail.put("6EPrimeBundle", true);
        } else if (!CollectionUtils.isEmpty(baggageCodes) && baggageCodes.contains(ssr.getSsrCode())) {
            ssrsAvail.put("Excess Baggage", true);
        }else if (!CollectionUtils.isEmpty(travelAssistanceCode) && travelAssistanceCode.contains(ssr.getSsrCode())){
            ssrsAvail.put("Travel Assistance", true);
        } else if (StringUtils.isEqual(ssr.getSsrCode(), goodNight)) {
            ssrsAvail.put("Good Night Kit", true);
        }
    }


}
