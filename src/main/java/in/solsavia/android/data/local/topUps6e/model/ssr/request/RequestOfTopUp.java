/*
 * Builds the SSR lists for adding, freely applying and removing top-up add-ons on a booking. Each
 * TopUp6eElement is walked by its type string, then through its journeys or segments and their
 * passengers. getPaidRequestForTopUp, getFreeRequestForTopUp and getToRemoveSsrForTopUp reset the
 * shared count field, then dispatch to type-specific set... and map... helpers; each helper puts a
 * passenger availability under key count and increments it, so the SparseArray is keyed by rising
 * count values in the order found. Many remove paths also clear the passengers' previous
 * availability and detail fields as they go, so running the same remove build twice yields fewer
 * entries. The getRemove... methods return plain lists of SSR keys, and the static helpers gather
 * already-paid fast forward, combo and bundle SSRs for a journey key.
 */
package in.solsavia.android.data.local.topUps6e.model.ssr.request;

import utils.CollectionUtils;
import util.StringUtils;

import android.text.TextUtils;
import android.util.SparseArray;

import in.solsavia.android.data.local.booking.model.ssrs.response.GetSSRPassengerSsrAvailability;
import in.solsavia.android.data.local.booking.model.ssrs.response.GetSSRPassengersAvailability;
import in.solsavia.android.data.local.bookingDetail.model.response.Booking;
import in.solsavia.android.data.local.bookingDetail.model.response.BookingPassengerSsr;
import in.solsavia.android.data.local.bookingDetail.model.response.Passenger;
import in.solsavia.android.data.local.bookingDetail.model.response.PassengerSegmentBookingDetails;
import in.solsavia.android.data.local.bookingDetail.model.response.Segment;
import in.solsavia.android.data.local.ssr.SsrFilter;
import in.solsavia.android.data.local.topUps6e.model.ssr.SsrDetails;
import in.solsavia.android.data.local.topUps6e.model.topUpListing.TopUp6eElement;
import in.solsavia.android.data.local.topUps6e.model.topUpListing.TopUpJourneyInfo;
import in.solsavia.android.data.local.topUps6e.model.topUpListing.TopUpSegmentInfo;
import in.solsavia.android.data.remote.booking.model.topUps.Prime6ERules;
import in.solsavia.android.data.remote.booking.repo.BookingRequestManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import logging.Logger;

import baggage.ExistingBaggage;

import addons.AddOnCallback;

/**
 * Instances hold only the count cursor, so every builder called on one instance shares it. Each
 * builder that fills a SparseArray through the field sets it back to zero before it starts.
 */
public class RequestOfTopUp {

    private static final String TAG = "RequestOfTopUp";
    /**
     * Key for the next entry put into the SparseArray being built. Every helper that puts through
     * this field increments it right after the put, so keys stay unique within one build;
     * getNewRequestForPrime and the getRemove... key-list methods never read it.
     */
    private int count = 0;

    /**
     * Concatenates, over every segment of the given journey in the combo element, the SSRs each
     * segment reports as already applied for combo. A null element, or a journey with no segments,
     * gives a new empty list, so callers can always addAll the result.
     */
    private static List<GetSSRPassengersAvailability> getAlreadyPaidCombo(TopUp6eElement element, String journeyKey) {
        List<GetSSRPassengersAvailability> ssrListForCombo = new ArrayList<>();
        if (element != null) {
            List<TopUpSegmentInfo> infoList = element.getSegmentInfoByKey(journeyKey);
            if (!CollectionUtils.isEmpty(infoList)) {
                TopUpSegmentInfo segmentInfo;
                for (int i = 0; i < infoList.size(); i++) {
                    segmentInfo = infoList.get(i);
                    ssrListForCombo.addAll(segmentInfo.getAllreadyAppliedSsrForCombo());
                }
            }
        }
        return ssrListForCombo;
    }

    /**
     * Same walk as getAlreadyPaidCombo, but segments flagged isMaxSegment are skipped. For
     * example, with segments A (max) and B on the journey, only B's applied SSRs are returned.
     */
    private static List<GetSSRPassengersAvailability> getAlreadyPaidComboMin(TopUp6eElement element, String journeyKey) {
        List<GetSSRPassengersAvailability> ssrListForCombo = new ArrayList<>();
        if (element != null) {
            List<TopUpSegmentInfo> infoList = element.getSegmentInfoByKey(journeyKey);
            if (!CollectionUtils.isEmpty(infoList)) {
                TopUpSegmentInfo segmentInfo;
                for (int i = 0; i < infoList.size(); i++) {
                    segmentInfo = infoList.get(i);
                    if (!segmentInfo.isMaxSegment()) {
                        ssrListForCombo.addAll(segmentInfo.getAllreadyAppliedSsrForCombo());
                    }
                }
            }
        }
        return ssrListForCombo;
    }

    /**
     * Returns the list from the journey's getAllreadyAppliedSsr, passed through as is, only when
     * the journey exists in the element and has passengers. In every other case, including a null
     * element, it returns a new empty list, so callers can addAll without a null check.
     */
    public static List<GetSSRPassengersAvailability> getAlreadyPaidFF(TopUp6eElement element, String journeyKey) {
        if (element != null) {
            TopUpJourneyInfo journeyInfo = element.getJourneyInfoByKey(journeyKey);
            if (journeyInfo != null && !CollectionUtils.isEmpty(journeyInfo.getPassengers())) {
                return journeyInfo.getAllreadyAppliedSsr();
            }
        }
        return new ArrayList<>();
    }

    /**
     * For combo segments covered by prime, adds the SSR key of each enabled passenger whose SSR is
     * already applied. It also flips that availability to not applied, so a second call on the
     * same element adds no keys for those passengers. Segments without prime taken are ignored.
     */
    private void getComboPrimeRemoveParam(List<String> removeList, TopUp6eElement element) {
        if (!CollectionUtils.isEmpty(element.getSegmentWithPassenger())) {
            for (TopUpSegmentInfo segmentInfo : element.getSegmentWithPassenger()) {
                if (!CollectionUtils.isEmpty(segmentInfo.getPassengers()) && segmentInfo.is6EPrimeTaken()) {
                    for (Passenger passenger : segmentInfo.getPassengers()) {
                        if (passenger.getAvailability() != null && !passenger.isDisableClick() && passenger.getAvailability().isAlreadySsrApplied()) {
                            passenger.getAvailability().setAlreadySsrApplied(false);
                            removeList.add(passenger.getAvailability().getSsrKey());
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds the keys of applied, enabled passengers on journeys where prime is selected. Unlike
     * getComboPrimeRemoveParam it leaves the applied flag untouched, so repeated calls on the same
     * element return the same keys again.
     */
    private void getFastForwardPrimeRemoveParam(List<String> removeList, TopUp6eElement element) {
        if (!CollectionUtils.isEmpty(element.getJourneyWithPassenger())) {
            for (TopUpJourneyInfo journey : element.getJourneyWithPassenger()) {
                if (!CollectionUtils.isEmpty(journey.getPassengers()) && journey.isSixEPrimeSelected()) {
                    for (Passenger passenger : journey.getPassengers()) {
                        if (passenger.getAvailability() != null && !passenger.isDisableClick() && passenger.getAvailability().isAlreadySsrApplied()) {
                            removeList.add(passenger.getAvailability().getSsrKey());
                        }
                    }
                }
            }
        }
    }

    /**
     * Linear search of the SSR detail's passenger availabilities for one whose passenger key
     * matches this passenger's key, ignoring case. The first match wins, and null is returned when
     * none matches; getRemoveGoodNightParam checks for that null before reading the key.
     */
    private GetSSRPassengersAvailability getPassengerAvailibility(Passenger passenger, SsrDetails ssrDetail) {
        GetSSRPassengersAvailability availability = null;
        for (GetSSRPassengersAvailability av : ssrDetail.getGetSSRDetail().getPassengersAvailability()) {
            if (passenger.getKey().equalsIgnoreCase(av.getValue().getPassengerKey())) {
                availability = av;
                break;
            }
        }
        return availability;
    }

    /**
     * For every journey the user has not selected, looks up the matching journey in the prime
     * bundle element. If that journey's SSR is applied to all passengers, it gathers the journey's
     * already-paid fast forward, combo and prime SSRs, in that order, so they can be removed
     * together. A missing fast forward or combo element only adds nothing, because
     * getAlreadyPaidFF and getAlreadyPaidCombo accept null; a missing prime element leaves the
     * result empty.
     */
    public static List<GetSSRPassengersAvailability> getPrimeRemoveParamForJourney(AddOnCallback addOnCallback, List<TopUpJourneyInfo> journeyList) {
        List<GetSSRPassengersAvailability> ssrList = new ArrayList<>();
        TopUp6eElement ffElement = addOnCallback.getTopUpElement("Fast Forward");
        TopUp6eElement comboElement = addOnCallback.getTopUpElement("IndiCombo");
        TopUp6eElement primeElement = addOnCallback.getTopUpElement("6EPrimeBundle");

        for (TopUpJourneyInfo journey : journeyList) {
            if (!journey.isSelected()) {
                if (primeElement != null) {
                    TopUpJourneyInfo journeyInfo = primeElement.getJourneyInfoByKey(journey.getJourneyKey());
                    if (journeyInfo != null && journeyInfo.isSsrAlreadyAppliedToAllPass()) {
                        ssrList.addAll(getAlreadyPaidFF(ffElement, journey.getJourneyKey()));
                        ssrList.addAll(getAlreadyPaidCombo(comboElement, journey.getJourneyKey()));
                        ssrList.addAll(journeyInfo.getAllreadyAppliedSsr());
                    }
                }
            }
        }
        return ssrList;
    }

    /**
     * Combo-bundle counterpart of getPrimeRemoveParamForJourney. For each unselected journey whose
     * combo bundle SSR is applied to all passengers, it returns that journey's already-paid combo
     * SSRs followed by the bundle's own applied SSRs. Fast forward SSRs are not gathered here, and
     * a missing combo bundle element gives an empty list.
     */
    public static List<GetSSRPassengersAvailability> getPrimeRemoveParamForJourneyMin(AddOnCallback addOnCallback, List<TopUpJourneyInfo> journeyList) {
        List<GetSSRPassengersAvailability> ssrList = new ArrayList<>();
        TopUp6eElement comboElement = addOnCallback.getTopUpElement("IndiCombo");
        TopUp6eElement comboBundleElement = addOnCallback.getTopUpElement("6EComboBundle");

        for (TopUpJourneyInfo journey : journeyList) {
            if (!journey.isSelected()) {
                if (comboBundleElement != null) {
                    TopUpJourneyInfo journeyInfo = comboBundleElement.getJourneyInfoByKey(journey.getJourneyKey());
                    if (journeyInfo != null && journeyInfo.isSsrAlreadyAppliedToAllPass()) {
                        ssrList.addAll(getAlreadyPaidCombo(comboElement, journey.getJourneyKey()));
                        ssrList.addAll(journeyInfo.getAllreadyAppliedSsr());
                    }
                }
            }
        }
        return ssrList;
    }

    /**
     * In remove mode it picks passengers whose SSR is applied but who are now unchecked, and
     * clears their selected and previous availability after queuing. In add mode it picks checked
     * passengers whose SSR is not yet applied. A passenger who is applied and still checked, or
     * unapplied and unchecked, appears in neither build.
     */
    private void mapDataForCancellationAssitance(final SparseArray<GetSSRPassengersAvailability> ssrList, final boolean isRemoveParam, final TopUpJourneyInfo journey) {
        for (Passenger passenger : journey.getPassengers()) {
            if (isRemoveParam) {
                if (passenger.getAvailability() != null && !passenger.isDisableClick() && passenger.getAvailability().isAlreadySsrApplied() && !passenger.isChecked()) {
                    ssrList.put(count, passenger.getAvailability());
                    count++;
                    passenger.setSelectedPassengerAvailability(null);
                    passenger.setPreviousAvailability(null);
                }
            } else {
                if (passenger.getAvailability() != null && !passenger.isDisableClick() && !passenger.getAvailability().isAlreadySsrApplied() && passenger.isChecked()) {
                    ssrList.put(count, passenger.getAvailability());
                    count++;
                }
            }
        }
    }

    /**
     * In remove mode, each enabled passenger's previous availability is queued and the previous
     * availability and detail are cleared. In add mode the BRB availability is preferred whenever
     * it is non-null, and the main availability is used only when it is null, so a passenger
     * contributes at most one entry. Both add branches skip everything while the pre-booking
     * details mark an LTC fare journey.
     */
    private void mapDataForLostBaggage(final SparseArray<GetSSRPassengersAvailability> ssrList, final boolean isRemoveParam, final TopUpJourneyInfo journey) {
        for (Passenger passenger : journey.getPassengers()) {
            if (isRemoveParam) {
                if (passenger.getPreviousAvailability() != null && !passenger.isDisableClick()) {
                    ssrList.put(count, passenger.getPreviousAvailability());
                    count++;
                    passenger.setPreviousAvailability(null);
                    passenger.setPreviousSelectedSsrDetail(null);
                }
            } else {
                if (passenger.getBrbAvailability() != null) {
                    if (!passenger.isDisableClick() && !passenger.getBrbAvailability().isAlreadySsrApplied()
                            && !Prime6ERules.getInstance(BookingRequestManager.getInstance().getPreBookingDetails()).isLTCFareJourney()) {
                        ssrList.put(count, passenger.getBrbAvailability());
                        count++;
                    }
                } else {
                    if (passenger.getAvailability() != null && !passenger.isDisableClick() && !passenger.getAvailability().isAlreadySsrApplied()
                            && !Prime6ERules.getInstance(BookingRequestManager.getInstance().getPreBookingDetails()).isLTCFareJourney()) {
                        ssrList.put(count, passenger.getAvailability());
                        count++;
                    }
                }
            }
        }
    }

    /**
     * Shared by Promise and Fast Forward; remove mode queues and clears the previous availability
     * just as the lost-baggage mapper does. In add mode, a Fast Forward element on an LTC fare
     * journey returns at the first eligible passenger. The LTC check does not depend on the
     * passenger, so no passenger of that journey is added; the caller still moves on to its next
     * journey, which ends the same way.
     */
    private void mapDataForPromiseAndFastForward(final SparseArray<GetSSRPassengersAvailability> ssrList, final boolean isRemoveParam, final TopUpJourneyInfo journey, final TopUp6eElement element) {
        for (Passenger passenger : journey.getPassengers()) {
            if (isRemoveParam) {
                if (passenger.getPreviousAvailability() != null && !passenger.isDisableClick()) {
                    ssrList.put(count, passenger.getPreviousAvailability());
                    count++;
                    passenger.setPreviousAvailability(null);
                    passenger.setPreviousSelectedSsrDetail(null);
                }
            } else {
                if (passenger.getAvailability() != null && !passenger.isDisableClick() && !passenger.getAvailability().isAlreadySsrApplied()) {
                    if ((element.getType().equalsIgnoreCase("Fast Forward")) &&
                            Prime6ERules.getInstance(BookingRequestManager.getInstance().getPreBookingDetails()).isLTCFareJourney()) {
                        return;
                    }
                    ssrList.put(count, passenger.getAvailability());
                    count++;
                }
            }
        }
    }

    /**
     * Remove mode queues each enabled passenger's previous availability and clears the previous
     * fields. Add mode takes enabled passengers whose SSR is not applied, unless the pre-booking
     * details mark an LTC fare journey, in which case none are added.
     */
    private void mapDataForQuickBoard(final SparseArray<GetSSRPassengersAvailability> ssrList, final boolean isRemoveParam,
                                      final TopUpJourneyInfo journey) {
        for (Passenger passenger : journey.getPassengers()) {
            if (isRemoveParam) {
                if (passenger.getPreviousAvailability() != null && !passenger.isDisableClick()) {
                    ssrList.put(count, passenger.getPreviousAvailability());
                    count++;
                    passenger.setPreviousAvailability(null);
                    passenger.setPreviousSelectedSsrDetail(null);
                }
            } else {
                if (passenger.getAvailability() != null && !passenger.isDisableClick() && !passenger.getAvailability().isAlreadySsrApplied()
                        && !Prime6ERules.getInstance(BookingRequestManager.getInstance().getPreBookingDetails()).isLTCFareJourney()) {
                    ssrList.put(count, passenger.getAvailability());
                    count++;
                }
            }
        }
    }

    /**
     * Queues every enabled passenger's availability that is not yet applied. Unlike the other
     * mappers it has no remove mode, and it does not check the journey's disable flag.
     */
    private void mapPrimeSsr(SparseArray<GetSSRPassengersAvailability> ssrList, TopUpJourneyInfo journey) {
        for (Passenger passenger : journey.getPassengers()) {
            if (passenger.getAvailability() != null && !passenger.isDisableClick() && !passenger.getAvailability().isAlreadySsrApplied()) {
                ssrList.put(count, passenger.getAvailability());
                count++;
            }
        }
    }

    /**
     * A passenger can hold several good-night SSR details, so each detail becomes its own entry.
     * The availability for each detail is looked up through getPassengerAvailibility by passenger
     * key.
     */
    private void mapSsrForGoodNight(final SparseArray<GetSSRPassengersAvailability> ssrList, final boolean isRemoveParam, final TopUpSegmentInfo segment) {
        for (Passenger passenger : segment.getPassengers()) {
            if (isRemoveParam) {
                if (!passenger.isDisableClick()) {
                    for (SsrDetails ssrDetail : passenger.getPreviousSsrListGoodNight()) {
                        if (!ssrDetail.isDisableClick()) {
                            ssrList.put(count, getPassengerAvailibility(passenger, ssrDetail));
                        }
                        count++;
                    }
                    // Emptying the previous list after queuing it means a repeated remove build
                    // emits nothing more for this passenger.
                    passenger.getPreviousSsrListGoodNight().clear();
                    passenger.setPreviousAvailability(null);
                }
            } else {
                // When adding, segments that already have prime taken are skipped, as are disabled
                // passengers and disabled details.
                if (!segment.is6EPrimeTaken() && !passenger.isDisableClick()) {
                    for (SsrDetails ssrDetail : passenger.getCurrentSsrListGoodNight()) {
                        if (!ssrDetail.isDisableClick()) {
                            ssrList.put(count, getPassengerAvailibility(passenger, ssrDetail));
                            count++;
                        }
                    }
                }
            }
        }
    }

    /**
     * Segment-level mapper used for IndiCombo and 6E Bar. Remove mode needs both a previous detail
     * and a previous availability before queuing, and clears both afterwards. Add mode has two
     * routes: a plain add, or, when includePrime is set, a forced add for prime or combo segments
     * that the element already lists as added.
     */
    private void mapSsrOfCombo(final SparseArray<GetSSRPassengersAvailability> ssrList, boolean isForBar, final boolean isRemoveParam,
                               final TopUpSegmentInfo segment, boolean includePrime, final TopUp6eElement element) {
        for (Passenger passenger : segment.getPassengers()) {
            if (isRemoveParam) {
                if (!passenger.isDisableClick() && passenger.getPreviousSelectedSsrDetail() != null && passenger.getPreviousAvailability() != null) {
                    ssrList.put(count, passenger.getPreviousAvailability());
                    count++;
                    passenger.setPreviousAvailability(null);
                    passenger.setPreviousSelectedSsrDetail(null);
                }
            } else {
                // This condition is the negation of a plain add. An enabled passenger with an
                // unapplied availability, on a segment without prime or combo (or on any segment
                // when building for 6E Bar), fails it and reaches the else branch below.
                if ((!isForBar && (segment.is6EPrimeTaken() || segment.is6EComboTaken())) ||
                        passenger.getAvailability() == null || passenger.isDisableClick() || passenger.getAvailability().isAlreadySsrApplied()) {
                    // With includePrime, a passenger on a prime or combo segment can still be
                    // added. It needs an unapplied availability, an enabled click, and the
                    // segment's flight reference present in the element's prime or combo
                    // already-added journeys list.
                    if (includePrime) {
                        if ((segment.is6EPrimeTaken() || segment.is6EComboTaken()) && passenger.getAvailability() != null
                                && !passenger.isDisableClick() && !passenger.getAvailability().isAlreadySsrApplied()) {
                            if (element.getPrimeAlreadyAddedJourneysList().contains(segment.getFlightReference()) ||
                                    element.getComboAlreadyAddedJourneysList().contains(segment.getFlightReference())) {
                                // The availability object itself is flagged through
                                // setForceWaveOnSell(true) before it is queued, so the same object
                                // carries the flag wherever else it is referenced.
                                passenger.getAvailability().setForceWaveOnSell(true);
                                ssrList.put(count, passenger.getAvailability());
                                count++;
                            }
                        }
                    }
                } else {
                    ssrList.put(count, passenger.getAvailability());
                    count++;
                }
            }
        }
    }

    /**
     * With isPrime, a checked passenger whose availability is not yet applied is queued. Otherwise
     * up to two entries can be queued per passenger: the per-piece bag and then the main SSR, each
     * under its own key.
     */
    private void setAddParam(final SparseArray<GetSSRPassengersAvailability> ssrList, final boolean isPrime, final Passenger passenger) {
        if (isPrime) {
            if (passenger.isChecked() && !passenger.getAvailability().isAlreadySsrApplied()) {
                ssrList.put(count, passenger.getAvailability());
                count++;
            }
        } else {
            // The per-piece bag is queued when it is not yet applied, or when it is applied but
            // not paid, so an unpaid earlier selection is sent again.
            if (passenger.getPerPieceBagSsrDetails() != null && passenger.getPerPieceBagAvailability() != null
                    && (!passenger.getPerPieceBagAvailability().isAlreadySsrApplied()
                    || passenger.getPerPieceBagAvailability().isSsrAppliedNotPaid())) {

                // The requested piece count is written into the availability value before the
                // entry is queued.
                passenger.getPerPieceBagAvailability().getValue().setDefaultQuantity(passenger.getAdditionalBagPieceCount());
                ssrList.put(count, passenger.getPerPieceBagAvailability());
                count++;
            }

            // The main SSR is added only when nothing was previously selected, or when the
            // previous selection was applied but not paid, so a paid earlier selection is not sold
            // again.
            if (passenger.getSsrDetail() != null && !passenger.getSsrDetail().isDisableClick() && passenger.getAvailability() != null &&
                    !passenger.getAvailability().isAlreadySsrApplied() && (passenger.getPreviousAvailability() == null ||
                            passenger.getPreviousAvailability().isSsrAppliedNotPaid())) {
                ssrList.put(count, passenger.getAvailability());
                if (passenger.getAvailability() != null && passenger.getAvailability().getValue() != null) {
                    // The quantity is set after the put, but on the same object that was queued,
                    // so the entry carries it.
                    passenger.getAvailability().getValue().setDefaultQuantity(passenger.getQuantity());
                }
                count++;
            }
        }
    }

    /**
     * Walks enabled journeys with passengers and hands each qualifying passenger to setAddParam or
     * setRemoveParam. Both calls in this class pass isPrime false, which selects the per-piece bag
     * and sports equipment paths in those helpers.
     */
    private void setBaggageLoungeAndSportEquipmentData(final SparseArray<GetSSRPassengersAvailability> ssrList,
                                                       final TopUp6eElement element, final boolean isRemoveParam, final boolean isPrime) {
        if (CollectionUtils.isEmpty(element.getJourneyWithPassenger())) {
            return;
        }
        for (TopUpJourneyInfo journey : element.getJourneyWithPassenger()) {
            if (!CollectionUtils.isEmpty(journey.getPassengers()) && !journey.isDisableClick()) {
                for (Passenger passenger : journey.getPassengers()) {
                    // Excess Baggage passengers pass this filter even without a main availability
                    // or while disabled, because the per-piece bag path has its own checks; for
                    // other types, a main availability and an enabled click are required.
                    if (StringUtils.equalsIgnoreCase(element.getType(), "Excess Baggage") ||
                            (passenger.getAvailability() != null && !passenger.isDisableClick())) {
                        if (isRemoveParam) {
                            setRemoveParam(ssrList, isPrime, passenger, journey.getJourneyKey(), element);
                        } else {
                            setAddParam(ssrList, isPrime, passenger);
                        }
                    }
                }
            }
        }
    }

    /**
     * Visits every enabled journey that has passengers; the per-passenger add or remove choice is
     * made in mapDataForCancellationAssitance.
     */
    private void setCancellationAssistanceData(final SparseArray<GetSSRPassengersAvailability> ssrList,
                                               final TopUp6eElement element, final boolean isRemoveParam) {
        if (CollectionUtils.isEmpty(element.getJourneyWithPassenger())) {
            return;
        }
        for (TopUpJourneyInfo journey : element.getJourneyWithPassenger()) {
            if (!CollectionUtils.isEmpty(journey.getPassengers()) && !journey.isDisableClick()) {
                mapDataForCancellationAssitance(ssrList, isRemoveParam, journey);
            }
        }
    }

    /**
     * Free-request part for combo: on segments with prime taken, queues each enabled passenger's
     * availability that is not yet applied. The segment's disable flag is not checked here.
     */
    private void setComboDataPrime(SparseArray<GetSSRPassengersAvailability> ssrList, TopUp6eElement element) {
        if (CollectionUtils.isEmpty(element.getSegmentWithPassenger())) {
            return;
        }
        for (TopUpSegmentInfo segment : element.getSegmentWithPassenger()) {
            if (segment.is6EPrimeTaken() && !CollectionUtils.isEmpty(segment.getPassengers())) {
                for (Passenger passenger : segment.getPassengers()) {
                    if (passenger.getAvailability() != null && !passenger.isDisableClick() && !passenger.getAvailability().isAlreadySsrApplied()) {
                        ssrList.put(count, passenger.getAvailability());
                        count++;
                    }
                }
            }
        }
    }

    /**
     * Only journeys without prime selected are mapped here. Prime-covered fast forward is gathered
     * for the free request by setFastForwardPrimeData instead.
     */
    private void setFastForwardNonPrimeData(final SparseArray<GetSSRPassengersAvailability> ssrList, final TopUp6eElement element,
                                            final boolean isRemoveParam) {
        if (CollectionUtils.isEmpty(element.getJourneyWithPassenger())) {
            return;
        }
        for (TopUpJourneyInfo journey : element.getJourneyWithPassenger()) {
            if (!CollectionUtils.isEmpty(journey.getPassengers()) && !journey.isSixEPrimeSelected() && !journey.isDisableClick()) {
                mapDataForPromiseAndFastForward(ssrList, isRemoveParam, journey, element);
            }
        }
    }

    /**
     * Free-request part for fast forward: only journeys with prime selected are visited, and the
     * journey disable flag is not checked.
     */
    private void setFastForwardPrimeData(SparseArray<GetSSRPassengersAvailability> ssrList, TopUp6eElement element) {
        if (CollectionUtils.isEmpty(element.getJourneyWithPassenger())) {
            return;
        }
        for (TopUpJourneyInfo journey : element.getJourneyWithPassenger()) {
            if (!CollectionUtils.isEmpty(journey.getPassengers()) && journey.isSixEPrimeSelected()) {
                for (Passenger passenger : journey.getPassengers()) {
                    // The SSR detail is compared by reference with the previously selected one, so
                    // a passenger whose selection is still the same object is not queued again.
                    if (passenger.getAvailability() != null && !passenger.isDisableClick() && !passenger.getAvailability().isAlreadySsrApplied() &&
                            passenger.getSsrDetail() != passenger.getPreviousSelectedSsrDetail()) {
                        ssrList.put(count, passenger.getAvailability());
                        count++;
                    }
                }
            }
        }
    }

    /**
     * Lost baggage and BRB are mapped from the first journey only. On a two-journey element, the
     * second journey's passengers never contribute.
     */
    private void setLostBaggageData(final SparseArray<GetSSRPassengersAvailability> ssrList, final TopUp6eElement element, final boolean isRemoveParam) {
        if (CollectionUtils.isEmpty(element.getJourneyWithPassenger())) {
            return;
        }
        TopUpJourneyInfo journey = element.getJourneyWithPassenger().get(0);
        if (!CollectionUtils.isEmpty(journey.getPassengers()) && !journey.isDisableClick()) {
            mapDataForLostBaggage(ssrList, isRemoveParam, journey);
        }
    }

    /**
     * Lounge is mapped per segment and goes through setAddParam and setRemoveParam with isPrime
     * true. So add takes checked passengers with an unapplied SSR, and remove takes any previous
     * availability, clearing it afterwards.
     */
    private void setLoungeData(final SparseArray<GetSSRPassengersAvailability> ssrList, final TopUp6eElement element, final boolean isRemoveParam) {
        if (CollectionUtils.isEmpty(element.getSegmentWithPassenger())) {
            return;
        }
        for (TopUpSegmentInfo segment : element.getSegmentWithPassenger()) {
            if (!CollectionUtils.isEmpty(segment.getPassengers()) && !segment.isDisableClick()) {
                for (Passenger passenger : segment.getPassengers()) {
                    if (!passenger.isDisableClick()) {
                        if (isRemoveParam) {
                            setRemoveParam(ssrList, true, passenger, segment.getSegmentKey(), element);
                        } else {
                            setAddParam(ssrList, true, passenger);
                        }
                    }
                }
            }
        }
    }

    /**
     * For combo segments of the given journey that were already added with prime taken, queues
     * each passenger's paid availability, or failing that the previous one. This lets those SSRs
     * go into the same remove request as the prime. A null element adds nothing.
     */
    private void setPaidComboAppliedForGiveJourney(String journeyKey, SparseArray<GetSSRPassengersAvailability> paidSsrList, TopUp6eElement topUpElement) {
        if (topUpElement != null && !CollectionUtils.isEmpty(topUpElement.getSegmentWithPassenger())) {
            for (TopUpSegmentInfo segment : topUpElement.getSegmentWithPassenger()) {
                if (StringUtils.isEqual(journeyKey, segment.getJourneyKey()) && segment.isAlreadyAdded() && segment.is6EPrimeTaken()) {
                    for (Passenger passenger : segment.getPassengers()) {
                        if (passenger.getAvailability() != null && passenger.getAvailability().isAlreadySsrApplied()) {
                            paidSsrList.put(count, passenger.getAvailability());
                            count++;
                        } else if (passenger.getPreviousAvailability() != null) {
                            paidSsrList.put(count, passenger.getPreviousAvailability());
                            count++;
                        }
                    }
                }
            }
        }
    }

    /**
     * Combo-bundle variant of setPaidComboAppliedForGiveJourney, gated on isComboAlreadyAdded and
     * is6EComboTaken instead of the prime flags.
     */
    private void setPaidComboAppliedForGiveJourneyForCombo(String journeyKey, SparseArray<GetSSRPassengersAvailability> paidSsrList, TopUp6eElement topUpElement) {
        if (topUpElement != null && !CollectionUtils.isEmpty(topUpElement.getSegmentWithPassenger())) {
            for (TopUpSegmentInfo segment : topUpElement.getSegmentWithPassenger()) {
                if (StringUtils.isEqual(journeyKey, segment.getJourneyKey()) && segment.isComboAlreadyAdded() && segment.is6EComboTaken()) {
                    for (Passenger passenger : segment.getPassengers()) {
                        if (passenger.getAvailability() != null && passenger.getAvailability().isAlreadySsrApplied()) {
                            paidSsrList.put(count, passenger.getAvailability());
                            count++;
                        } else if (passenger.getPreviousAvailability() != null) {
                            paidSsrList.put(count, passenger.getPreviousAvailability());
                            count++;
                        }

                    }
                }
            }
        }
    }

    /**
     * Fast forward variant: for the matching journey with prime selected, queues each passenger's
     * paid availability, or else the previous one. Passenger disable flags are not checked.
     */
    private void setPaidFastForwardAppliedForGiveJourney(String journeyKey, SparseArray<GetSSRPassengersAvailability> paidSsrList, TopUp6eElement topUpElement) {
        if (topUpElement != null && !CollectionUtils.isEmpty(topUpElement.getJourneyWithPassenger())) {
            for (TopUpJourneyInfo journey : topUpElement.getJourneyWithPassenger()) {
                if (StringUtils.isEqual(journeyKey, journey.getJourneyKey()) && journey.isSixEPrimeSelected()) {
                    for (Passenger passenger : journey.getPassengers()) {
                        if (passenger.getAvailability() != null && passenger.getAvailability().isAlreadySsrApplied()) {
                            paidSsrList.put(count, passenger.getAvailability());
                            count++;
                        } else if (passenger.getPreviousAvailability() != null) {
                            paidSsrList.put(count, passenger.getPreviousAvailability());
                            count++;
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs mapPrimeSsr on every journey that has passengers, skipping empty ones.
     */
    private void setPrimeData(SparseArray<GetSSRPassengersAvailability> ssrList, TopUp6eElement element) {
        if (CollectionUtils.isEmpty(element.getJourneyWithPassenger())) {
            return;
        }
        for (TopUpJourneyInfo journey : element.getJourneyWithPassenger()) {
            if (CollectionUtils.isEmpty(journey.getPassengers())) {
                continue;
            }
            mapPrimeSsr(ssrList, journey);
        }
    }

    /**
     * Visits every enabled journey with passengers and maps it through the shared Promise and Fast
     * Forward mapper.
     */
    private void setPromiseData(final SparseArray<GetSSRPassengersAvailability> ssrList, final TopUp6eElement element, final boolean isRemoveParam) {
        if (CollectionUtils.isEmpty(element.getJourneyWithPassenger())) {
            return;
        }
        for (TopUpJourneyInfo journey : element.getJourneyWithPassenger()) {
            if (!CollectionUtils.isEmpty(journey.getPassengers()) && !journey.isDisableClick()) {
                mapDataForPromiseAndFastForward(ssrList, isRemoveParam, journey, element);
            }
        }
    }

    /**
     * Visits every enabled journey with passengers; the per-passenger rules, including the LTC
     * exclusion, are in mapDataForQuickBoard.
     */
    private void setQuickBoardData(SparseArray<GetSSRPassengersAvailability> ssrList, TopUp6eElement element, boolean isRemoveParam) {
        if (CollectionUtils.isEmpty(element.getJourneyWithPassenger())) {
            return;
        }
        for (TopUpJourneyInfo journey : element.getJourneyWithPassenger()) {
            if (!CollectionUtils.isEmpty(journey.getPassengers()) && !journey.isDisableClick()) {
                mapDataForQuickBoard(ssrList, isRemoveParam, journey);
            }
        }
    }

    /**
     * Has three paths. With isPrime, only the previous availability is queued and then cleared.
     * For Excess Baggage, the booked per-piece bags and a reselected but unpaid main SSR are
     * queued. For any other type, every booked SPEQ SSR of the passenger on the journey is queued
     * as a new availability marked applied.
     */
    private void setRemoveParam(final SparseArray<GetSSRPassengersAvailability> ssrList, final boolean isPrime,
                                final Passenger passenger, String journeyKey, TopUp6eElement element) {
        if (isPrime) {
            if (passenger.getPreviousAvailability() != null) {
                ssrList.put(count, passenger.getPreviousAvailability());
                count++;
                passenger.setPreviousAvailability(null);
            }
        } else if (element.getType().equalsIgnoreCase("Excess Baggage")) {
            if (passenger.getPerPieceBagPreviousAvailability() != null && passenger.getPerPieceBagPreviousAvailability().isSsrAppliedNotPaid()) {
                String passengerKey = passenger.getKey();
                // Booked segments of the journey come from the booking held by
                // BookingRequestManager, filtered by journey key through SsrFilter, rather than
                // from the element.
                List<Segment> segments = SsrFilter.getSegmentFromJourneyBooking(BookingRequestManager.getInstance().getBooking(), journeyKey);

                for (Segment segment : segments) {
                    for (PassengerSegmentBookingDetails passengerSegment : segment.getPassengerSegment()) {
                        List<GetSSRPassengersAvailability> paidbaggage = new ArrayList<>();
                        ExistingBaggage existingBaggageElement = element.getExistingBaggageElement(
                                journeyKey, passengerKey);

                        // Each booked ABHF SSR of this passenger becomes a new availability that
                        // carries only its SSR key and an applied flag.
                        for (BookingPassengerSsr sp : passengerSegment.getValue().getSsrs()) {
                            if (sp.getPassengerKey().equalsIgnoreCase(passengerKey) &&
                                    StringUtils.equalsIgnoreCase(sp.getSsrCode(), "ABHF")) {
                                GetSSRPassengersAvailability passengerAvail = new GetSSRPassengersAvailability();
                                GetSSRPassengerSsrAvailability ssrAvailability = new GetSSRPassengerSsrAvailability();
                                ssrAvailability.setSsrKey(sp.getSsrKey());
                                passengerAvail.setAlreadySsrApplied(true);
                                passengerAvail.setValue(ssrAvailability);
                                paidbaggage.add(passengerAvail);
                            }
                        }

                        // Only the booked pieces beyond the existing baggage count are removed
                        if (existingBaggageElement != null && paidbaggage.size() > existingBaggageElement.getCount()) {
                            // For example, three booked pieces with an existing count of one queue
                            // the first two in the booking's order. When the booked count does not
                            // exceed the existing count, nothing is queued for this passenger
                            // segment.
                            for (int i = 0; i < paidbaggage.size() - existingBaggageElement.getCount(); i++) {
                                ssrList.put(count, paidbaggage.get(i));
                                count++;
                            }
                        } else if (existingBaggageElement == null) {
                            // Without an existing-baggage record, every booked piece is queued.
                            for (GetSSRPassengersAvailability baggageAvailability : paidbaggage) {
                                ssrList.put(count, baggageAvailability);
                                count++;
                            }
                        }
                    }
                }

                // After the booked pieces are handled, previous per-piece state that is not marked
                // applied is dropped.
                if (passenger.getPerPieceBagPreviousAvailability() != null
                        && !passenger.getPerPieceBagPreviousAvailability().isAlreadySsrApplied()) {
                    passenger.getPerPieceBagPreviousAvailability().setAlreadySsrApplied(false);
                    passenger.setPerPieceBagPreviousAvailability(null);
                    passenger.setPreviousPerPieceBagSsrDetails(null);
                }

                // Likewise, an unapplied current per-piece selection clears the previous per-piece
                // fields.
                if (passenger.getPerPieceBagAvailability() != null
                        && !passenger.getPerPieceBagAvailability().isAlreadySsrApplied()) {
                    passenger.getPerPieceBagAvailability().setAlreadySsrApplied(false);
                    passenger.setPerPieceBagPreviousAvailability(null);
                    passenger.setPreviousPerPieceBagSsrDetails(null);
                }
            }
            // Separately from the per-piece bags, a reselected main SSR that was applied but not
            // paid is queued and its previous fields cleared.
            if (passenger.getPreviousSelectedSsrDetail() != null && passenger.getPreviousAvailability() != null
                    && passenger.getPreviousAvailability().isSsrAppliedNotPaid()) {
                ssrList.put(count, passenger.getPreviousAvailability());
                count++;
                passenger.setPreviousAvailability(null);
                passenger.setPreviousSelectedSsrDetail(null);
            }
        } else if (passenger.getPreviousSelectedSsrDetail() != null && passenger.getPreviousAvailability() != null) {
            // This runs only when the passenger had a previous selection. The previous
            // availability itself is not queued; only the booked SPEQ entries are.
            String passengerKey = passenger.getKey();
            List<Segment> segments = SsrFilter.getSegmentFromJourneyBooking(BookingRequestManager.getInstance().getBooking(), journeyKey);

            // Every booked sport equipment SSR of this passenger on the journey is removed
            for (Segment segment : segments) {
                for (PassengerSegmentBookingDetails passengerSegment : segment.getPassengerSegment()) {
                    for (BookingPassengerSsr sp : passengerSegment.getValue().getSsrs()) {
                        if (sp.getPassengerKey().equalsIgnoreCase(passengerKey)
                                && sp.getSsrCode().equalsIgnoreCase("SPEQ")) {
                            GetSSRPassengersAvailability passengerAvail = new GetSSRPassengersAvailability();
                            GetSSRPassengerSsrAvailability ssrAvailability = new GetSSRPassengerSsrAvailability();
                            ssrAvailability.setSsrKey(sp.getSsrKey());
                            passengerAvail.setAlreadySsrApplied(true);
                            passengerAvail.setValue(ssrAvailability);
                            ssrList.put(count, passengerAvail);
                            count++;
                        }
                    }
                }
            }

            // Resetting the current availability to not applied and clearing the previous fields
            // lets a later setAddParam pass treat it as a new selection.
            if (passenger.getAvailability() != null) {
                passenger.getAvailability().setAlreadySsrApplied(false);
                passenger.setPreviousAvailability(null);
                passenger.setPreviousSelectedSsrDetail(null);
            }
        }
    }

    /**
     * Segment filter for IndiCombo and 6E Bar before mapSsrOfCombo. The flexi-fare and LTC skips
     * apply only when adding and never to 6E Bar, so remove builds still reach those segments.
     */
    private void setSegmentWiseData(final SparseArray<GetSSRPassengersAvailability> ssrList,
                                    final TopUp6eElement element, final boolean isRemoveParam, Booking booking, boolean includePrime) {
        if (CollectionUtils.isEmpty(element.getSegmentWithPassenger())) {
            return;
        }
        boolean isForBar = (element.getType()).equalsIgnoreCase("6E Bar") ? true : false;
        for (TopUpSegmentInfo segment : element.getSegmentWithPassenger()) {
            if (!CollectionUtils.isEmpty(segment.getPassengers()) && !segment.isDisableClick()) {

                // Unless prime or combo was chosen, segments already covered by them are left out
                // entirely, for both add and remove.
                if (!includePrime && (segment.is6EPrimeTaken() || segment.is6EComboTaken())) {
                    continue;
                }

                if (booking != null && !isForBar && !isRemoveParam && Prime6ERules.getInstance(booking).isFlaxiFareJourney(segment.getSegmentKey())) {
                    continue;
                }
                // The LTC check does not depend on the segment, so on an LTC journey no non-bar
                // segment is added at all.
                if (booking != null && !isForBar && !isRemoveParam && (Prime6ERules.getInstance(booking).isLTCFareJourney())) {
                    continue;
                }

                mapSsrOfCombo(ssrList, isForBar, isRemoveParam, segment, includePrime, element);
            }
        }
    }

    /**
     * Visits every enabled segment with passengers; each passenger's list of good-night details is
     * mapped in mapSsrForGoodNight.
     */
    private void setSegmentWiseGoodNightData(final SparseArray<GetSSRPassengersAvailability> ssrList, final TopUp6eElement element, final boolean isRemoveParam) {
        if (CollectionUtils.isEmpty(element.getSegmentWithPassenger())) {
            return;
        }
        for (TopUpSegmentInfo segment : element.getSegmentWithPassenger()) {
            if (!CollectionUtils.isEmpty(segment.getPassengers()) && !segment.isDisableClick()) {
                mapSsrForGoodNight(ssrList, isRemoveParam, segment);
            }
        }
    }

    /**
     * Builds the prime-covered, not-yet-applied combo and fast forward SSRs; other element types
     * are ignored. An exception is logged, and the entries gathered so far are returned rather
     * than null.
     */
    public SparseArray<GetSSRPassengersAvailability> getFreeRequestForTopUp(List<TopUp6eElement> paidElementList) {
        count = 0;
        SparseArray<GetSSRPassengersAvailability> freeRequestList = new SparseArray<>();
        try {
            for (TopUp6eElement element : paidElementList) {
                if (!element.isDisableClick()) {
                    switch (element.getType()) {
                        case "IndiCombo":
                            setComboDataPrime(freeRequestList, element);
                            break;
                        case "Fast Forward":
                            setFastForwardPrimeData(freeRequestList, element);
                            break;
                    }
                }
            }
        } catch (Exception e) {
            Logger.log(TAG, " getFreeRequestForTopUp:" + e);
        }
        return freeRequestList;
    }

    /**
     * Groups combo SSRs by segment into TempPrimeRequestValues, one per segment that has prime or
     * combo taken, or every segment when isLTC is set. It does not use count, and on an exception
     * it logs and returns the groups built so far.
     */
    public List<TempPrimeRequestValues> getNewRequestForPrime(List<TopUp6eElement> paidElementList, boolean isLTC) {
        List<TempPrimeRequestValues> primeRequestValuesList = new ArrayList<>();
        try {
            for (TopUp6eElement element : paidElementList) {
                if (!element.isDisableClick() && StringUtils.isEqual(element.getType(), "IndiCombo")
                        && !CollectionUtils.isEmpty(element.getSegmentWithPassenger())) {
                    for (TopUpSegmentInfo segmentInfo : element.getSegmentWithPassenger()) {
                        if ((segmentInfo.is6EPrimeTaken() || segmentInfo.is6EComboTaken() || isLTC)
                                && !CollectionUtils.isEmpty(segmentInfo.getPassengers())) {
                            TempPrimeRequestValues requestValues = new TempPrimeRequestValues();
                            for (Passenger passenger : segmentInfo.getPassengers()) {
                                if (passenger.getAvailability() != null && !passenger.isDisableClick()) {
                                    // In LTC mode, a passenger is skipped when the SSR key already
                                    // applied under LTC matches the current one, so only changed
                                    // selections are sent.
                                    if (isLTC) {
                                        if (!StringUtils.equalsIgnoreCase(passenger.getAvailability().getLtcAppliedSsrKey(),
                                                passenger.getAvailability().getSsrKey())) {
                                            requestValues.addPassengerAvailability(passenger.getAvailability());
                                            // Each added passenger overwrites this flag, so it
                                            // ends up reflecting whether the last added
                                            // passenger's SSR code equals CPML.
                                            requestValues.setIsCorporateMealAdded(
                                                    TextUtils.equals(passenger.getSsrDetail().getGetSSRDetail().getSsrCode(),
                                                            "CPML"));
                                        }

                                    } else {
                                        requestValues.addPassengerAvailability(passenger.getAvailability());
                                        requestValues.setIsCorporateMealAdded(
                                                TextUtils.equals(passenger.getSsrDetail().getGetSSRDetail().getSsrCode(),
                                                        "CPML"));
                                    }
                                }
                            }

                            // Segments where no passenger qualified produce no entry, and journey
                            // key and prime and combo flags are set only on groups that are kept.
                            if (!CollectionUtils.isEmpty(requestValues.getPassengersAvailabilities())) {
                                requestValues.setJourneyKey(segmentInfo.getJourneyKey());
                                requestValues.setPrimeTaken(segmentInfo.is6EPrimeTaken());
                                requestValues.setComboTaken(segmentInfo.is6EComboTaken());
                                primeRequestValuesList.add(requestValues);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger.log(TAG, " getFreeRequestForTopUp:" + e);
        }
        return primeRequestValuesList;
    }

    /**
     * Builds the SSRs to sell for each top-up type. Dispatch is by the element's type string, and
     * every branch passes isRemoveParam false.
     */
    public SparseArray<GetSSRPassengersAvailability> getPaidRequestForTopUp(List<TopUp6eElement> paidElementList, AddOnCallback addOnCallback) {
        SparseArray<GetSSRPassengersAvailability> paidRequestList = new SparseArray<>();
        // True when either prime or combo was chosen; it lets every enabled element through and
        // lets prime or combo segments into the combo and bar mapping.
        boolean includePrime = (addOnCallback.isPrimeSelected() || addOnCallback.isComboSelected()) ? true : false;
        count = 0;
        try {
            for (TopUp6eElement element : paidElementList) {
                // An element is processed when enabled and either selected, included, carrying a
                // non-empty value for this callback, or whenever prime or combo is chosen.
                if (!element.isDisableClick() && (element.isSelected() || element.isIncluded() || !StringUtils.isEmpty(element.getValue(addOnCallback)) || includePrime)) {
                    // Type strings without a case here, such as the bundle types, add nothing.
                    switch (element.getType()) {
                        case "IndiCombo": {
                            setSegmentWiseData(paidRequestList, element, false, addOnCallback.getBooking(), includePrime);
                            break;
                        }
                        case "Fast Forward": {
                            setFastForwardNonPrimeData(paidRequestList, element, false);
                            break;
                        }
                        case "6E Bar": {
                            setSegmentWiseData(paidRequestList, element, false, addOnCallback.getBooking(), includePrime);
                            break;
                        }
                        case "Lounge Services": {
                            setLoungeData(paidRequestList, element, false);
                            break;
                        }
                        case "Good Night Kit": {
                            setSegmentWiseGoodNightData(paidRequestList, element, false);
                            break;
                        }
                        case "PRBG": {
                            setQuickBoardData(paidRequestList, element, false);
                            break;
                        }
                        case "Excess Baggage":
                        case "Sports & Musical": {
                            setBaggageLoungeAndSportEquipmentData(paidRequestList, element, false, false);
                            break;
                        }
                        case "FreeCancellation": {
                            setCancellationAssistanceData(paidRequestList, element, false);
                            break;
                        }
                        case "LBG":
                        case "BRB": {
                            setLostBaggageData(paidRequestList, element, false);
                            break;
                        }
                        case "Promise": {
                            setPromiseData(paidRequestList, element, false);
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception ends the build early, and null is returned, so no partial request
            // leaves this method.
            Logger.log(TAG, " getPaidRequestForTopUp: " + e);
            return null;
        }
        return paidRequestList;
    }

    /**
     * Collects keys of passengers with an applied main or per-piece bag SSR, or with a previous
     * one. A key is added once for the main SSR and again for the per-piece bag when both qualify,
     * so the list can hold duplicates; the previous-availability branches do not check the disable
     * flag.
     */
    public List<String> getPassengerKeysWithAvailableSsr(TopUp6eElement element) {
        List<String> list = new ArrayList<>();
        if (!CollectionUtils.isEmpty(element.getJourneyWithPassenger())) {
            for (TopUpJourneyInfo journey : element.getJourneyWithPassenger()) {
                if (CollectionUtils.isEmpty(journey.getPassengers())) {
                    continue;
                }
                for (Passenger passenger : journey.getPassengers()) {
                    if (passenger.getAvailability() != null && !passenger.isDisableClick() && passenger.getAvailability().isAlreadySsrApplied()) {
                        list.add(passenger.getKey());
                    } else if (passenger.getPreviousAvailability() != null) {
                        list.add(passenger.getKey());
                    }

                    if (passenger.getPerPieceBagAvailability() != null && !passenger.isDisableClick() &&
                            passenger.getPerPieceBagAvailability().isAlreadySsrApplied()) {
                        list.add(passenger.getKey());
                    } else if (passenger.getPerPieceBagPreviousAvailability() != null) {
                        list.add(passenger.getKey());
                    }
                }
            }
        }
        return list;
    }

    /**
     * Dispatches by type to the combo, fast forward and prime-bundle key collectors. Element
     * disable flags are not checked, and 6EPrimeBundle goes to the private overload of the same
     * name.
     */
    public List<String> getPrimeRemoveParam(List<TopUp6eElement> paidElementList) {
        List<String> removeList = new ArrayList<>();
        for (TopUp6eElement element : paidElementList) {
            switch (element.getType()) {
                case "IndiCombo":
                    getComboPrimeRemoveParam(removeList, element);
                    break;
                case "Fast Forward":
                    getFastForwardPrimeRemoveParam(removeList, element);
                    break;
                case "6EPrimeBundle":
                    getPrimeRemoveParam(removeList, element);
                    break;
            }
        }
        return removeList;
    }

    /**
     * Unlike getRemoveParamLounge, the segment list is iterated without an emptiness check, so it
     * must be non-null.
     */
    public List<String> getRemoveBarParam(TopUp6eElement element) {

        List<String> list = new ArrayList<>();
        for (TopUpSegmentInfo segment : element.getSegmentWithPassenger()) {
            if (CollectionUtils.isEmpty(segment.getPassengers())) {
                continue;
            }
            for (Passenger passenger : segment.getPassengers()) {
                // The current applied key is preferred; the previous key is the fallback and is
                // taken even for disabled passengers.
                if (passenger.getAvailability() != null && !passenger.isDisableClick() && passenger.getAvailability().isAlreadySsrApplied()) {
                    list.add(passenger.getAvailability().getSsrKey());
                } else if (passenger.getPreviousAvailability() != null) {
                    list.add(passenger.getPreviousAvailability().getSsrKey());
                }
            }
        }
        return list;

    }

    /**
     * Checks both the previous and the current good-night detail lists of each passenger, so a
     * detail present in both lists yields its key twice.
     */
    public List<String> getRemoveGoodNightParam(boolean isPrime, TopUp6eElement element) {
        List<String> list = new ArrayList<>();
        for (TopUpSegmentInfo segment : element.getSegmentWithPassenger()) {
            if (CollectionUtils.isEmpty(segment.getPassengers())) {
                continue;
            }
            for (Passenger passenger : segment.getPassengers()) {
                for (SsrDetails ssrDetail : passenger.getPreviousSsrListGoodNight()) {
                    if (!ssrDetail.isDisableClick()) {
                        GetSSRPassengersAvailability availability = getPassengerAvailibility(passenger, ssrDetail);
                        if (!passenger.isDisableClick() && availability != null && availability.isAlreadySsrApplied()) {
                            list.add(availability.getSsrKey());
                        }
                    }
                }

                for (SsrDetails ssrDetail : passenger.getCurrentSsrListGoodNight()) {
                    if (!ssrDetail.isDisableClick()) {
                        GetSSRPassengersAvailability availability = getPassengerAvailibility(passenger, ssrDetail);
                        if (!passenger.isDisableClick() && availability != null && availability.isAlreadySsrApplied()) {
                            list.add(availability.getSsrKey());
                        }
                    }
                }
            }
        }
        return list;
    }

    /**
     * Collects keys of enabled passengers with an applied SSR, for Excess Baggage or sports
     * equipment.
     */
    public List<String> getRemoveParamBaggageSportEquipment(TopUp6eElement element, boolean isPrime) {
        List<String> list = new ArrayList<>();
        if (!CollectionUtils.isEmpty(element.getJourneyWithPassenger())) {
            for (TopUpJourneyInfo journey : element.getJourneyWithPassenger()) {
                if (CollectionUtils.isEmpty(journey.getPassengers())) {
                    continue;
                }

                for (Passenger passenger : journey.getPassengers()) {
                    if (passenger.getAvailability() != null && !passenger.isDisableClick() && passenger.getAvailability().isAlreadySsrApplied()) {
                        if (StringUtils.equalsIgnoreCase(element.getType(), "Excess Baggage")) {
                            // Excess Baggage passengers whose existing-baggage record has details
                            // are kept, so their SSR key is not put up for removal.
                            if (element.getExistingBaggageElement(journey.getJourneyKey(), passenger.getKey()) != null &&
                                    element.getExistingBaggageElement(journey.getJourneyKey(), passenger.getKey()).getDetails() != null) {
                                continue;
                            } else {
                                list.add(passenger.getAvailability().getSsrKey());
                            }
                        } else if (!StringUtils.equalsIgnoreCase(element.getType(), "Excess Baggage")) {
                            list.add(passenger.getAvailability().getSsrKey());
                        }
                    }
                }
            }
        }
        return list;
    }

    /**
     * Prefers the key of the current applied availability and falls back to the previous
     * availability's key; the fallback is taken even for disabled passengers.
     */
    public List<String> getRemoveParamCombo(List<TopUpSegmentInfo> previouselyAddedSegmentList) {
        List<String> list = new ArrayList<>();
        for (TopUpSegmentInfo segment : previouselyAddedSegmentList) {
            if (CollectionUtils.isEmpty(segment.getPassengers())) {
                continue;
            }

            for (Passenger passenger : segment.getPassengers()) {

                if (passenger.getAvailability() != null && !passenger.isDisableClick() && passenger.getAvailability().isAlreadySsrApplied()) {
                    list.add(passenger.getAvailability().getSsrKey());
                } else if (passenger.getPreviousAvailability() != null) {
                    list.add(passenger.getPreviousAvailability().getSsrKey());
                }
            }
        }
        return list;
    }

    /**
     * Same key choice as getRemoveParamCombo, applied per journey, and journeys with clicks
     * disabled are skipped entirely.
     */
    public List<String> getRemoveParamFastForwardAndPromise(List<TopUpJourneyInfo> previouselyAddedJourneyList) {
        List<String> list = new ArrayList<>();
        for (TopUpJourneyInfo journey : previouselyAddedJourneyList) {
            if (!CollectionUtils.isEmpty(journey.getPassengers()) && !journey.isDisableClick()) {
                for (Passenger passenger : journey.getPassengers()) {
                    if (passenger.getAvailability() != null && !passenger.isDisableClick() && passenger.getAvailability().isAlreadySsrApplied()) {
                        list.add(passenger.getAvailability().getSsrKey());
                    } else if (passenger.getPreviousAvailability() != null) {
                        list.add(passenger.getPreviousAvailability().getSsrKey());
                    }
                }
            }
        }
        return list;
    }

    /**
     * Key priority per passenger is the applied BRB availability, then the applied main
     * availability, then the previous availability, so each passenger contributes at most one key.
     */
    public List<String> getRemoveParamFreeCancellation(TopUp6eElement element) {
        List<String> list = new ArrayList<>();
        if (!CollectionUtils.isEmpty(element.getJourneyWithPassenger())) {
            for (TopUpJourneyInfo journey : element.getJourneyWithPassenger()) {
                if (CollectionUtils.isEmpty(journey.getPassengers())) {
                    continue;
                }
                for (Passenger passenger : journey.getPassengers()) {
                    if (passenger.getBrbAvailability() != null && !passenger.isDisableClick() && passenger.getBrbAvailability().isAlreadySsrApplied()) {
                        list.add(passenger.getBrbAvailability().getSsrKey());
                    } else if (passenger.getAvailability() != null && !passenger.isDisableClick() && passenger.getAvailability().isAlreadySsrApplied()) {
                        list.add(passenger.getAvailability().getSsrKey());
                    } else if (passenger.getPreviousAvailability() != null) {
                        list.add(passenger.getPreviousAvailability().getSsrKey());
                    }
                }
            }
        }
        return list;
    }

    /**
     * Walks segments rather than journeys, taking the current applied key or else the previous
     * availability's key for each passenger.
     */
    public List<String> getRemoveParamLounge(TopUp6eElement element) {
        List<String> list = new ArrayList<>();
        if (!CollectionUtils.isEmpty(element.getSegmentWithPassenger())) {
            for (TopUpSegmentInfo segment : element.getSegmentWithPassenger()) {
                if (CollectionUtils.isEmpty(segment.getPassengers())) {
                    continue;
                }
                for (Passenger passenger : segment.getPassengers()) {
                    if (passenger.getAvailability() != null && !passenger.isDisableClick() && passenger.getAvailability().isAlreadySsrApplied()) {
                        list.add(passenger.getAvailability().getSsrKey());
                    } else if (passenger.getPreviousAvailability() != null) {
                        list.add(passenger.getPreviousAvailability().getSsrKey());
                    }
                }
            }
        }
        return list;
    }

    /**
     * Same key choice as getRemoveParamCombo, over the given list of previously added segments.
     */
    public List<String> getRemoveSortSectorParamCombo(List<TopUpSegmentInfo> previouselyAddedSegmentList) {

        List<String> list = new ArrayList<>();
        for (TopUpSegmentInfo segment : previouselyAddedSegmentList) {
            if (CollectionUtils.isEmpty(segment.getPassengers())) {
                continue;
            }

            for (Passenger passenger : segment.getPassengers()) {

                if (passenger.getAvailability() != null && !passenger.isDisableClick() && passenger.getAvailability().isAlreadySsrApplied()) {

                    list.add(passenger.getAvailability().getSsrKey());
                } else if (passenger.getPreviousAvailability() != null) {
                    list.add(passenger.getPreviousAvailability().getSsrKey());
                }

            }
        }
        return list;
    }

    /**
     * Builds the SSRs to remove. Each type is dispatched with isRemoveParam true, and the bundle
     * and related elements are remembered for a second step after the loop. On an exception it
     * logs and returns null, so no partial request leaves this method.
     */
    public SparseArray<GetSSRPassengersAvailability> getToRemoveSsrForTopUp(List<TopUp6eElement> paidElementList, AddOnCallback addOnCallback) {
        SparseArray<GetSSRPassengersAvailability> paidRequestList = new SparseArray<>();
        Booking booking = addOnCallback.getBooking();
        // Unlike the paid build, a selected bundle also counts, so prime or combo segments are
        // included in the combo and bar removal.
        boolean includeCombo = (addOnCallback.isPrimeSelected() || addOnCallback.isComboSelected() || addOnCallback.isBundleSelected()) ? true : false;
        count = 0;
        try {
            // These elements are only remembered during the loop and read after it. If a type is
            // absent from the list, its variable stays null and the later helpers add nothing for
            // it.
            TopUp6eElement primeEle = null, comboElement = null, comboBundleElement = null, ffElement = null;
            for (TopUp6eElement element : paidElementList) {
                switch (element.getType()) {
                    case "FreeCancellation": {
                        setCancellationAssistanceData(paidRequestList, element, true);
                        break;
                    }
                    case "IndiCombo": {
                        setSegmentWiseData(paidRequestList, element, true, booking, includeCombo);
                        comboElement = element;
                        break;
                    }
                    case "6EPrimeBundle": {
                        primeEle = element;
                        break;
                    }
                    case "6EComboBundle": {
                        comboBundleElement = element;
                        break;
                    }
                    case "Fast Forward": {
                        setFastForwardNonPrimeData(paidRequestList, element, true);
                        ffElement = element;
                        break;
                    }
                    case "6E Bar": {
                        setSegmentWiseData(paidRequestList, element, true, booking, includeCombo);
                        break;
                    }
                    case "Lounge Services": {
                        setLoungeData(paidRequestList, element, true);
                        break;
                    }
                    case "Good Night Kit": {
                        setSegmentWiseGoodNightData(paidRequestList, element, true);
                        break;
                    }
                    case "PRBG": {
                        setQuickBoardData(paidRequestList, element, true);
                        break;
                    }
                    case "Excess Baggage":
                    case "Sports & Musical": {
                        setBaggageLoungeAndSportEquipmentData(paidRequestList, element, true, false);
                        break;
                    }
                    case "LBG":
                    case "BRB": {
                        setLostBaggageData(paidRequestList, element, true);
                        break;
                    }
                    case "Promise": {
                        setPromiseData(paidRequestList, element, true);
                        break;
                    }

                }
            }
            // Prime bundle takes precedence: the combo-bundle branch runs only when there is no
            // prime bundle element with journeys.
            if (primeEle != null && !CollectionUtils.isEmpty(primeEle.getJourneyWithPassenger())) {
                for (TopUpJourneyInfo journey : primeEle.getJourneyWithPassenger()) {

                    // For prime journeys that are selected but not yet applied to every passenger,
                    // the paid fast forward and combo SSRs of that journey are queued for removal
                    // too.
                    if (journey.isSixEPrimeSelected() && !journey.isSsrAlreadyAppliedToAllPass()) {
                        setPaidFastForwardAppliedForGiveJourney(journey.getJourneyKey(), paidRequestList, ffElement);
                        setPaidComboAppliedForGiveJourney(journey.getJourneyKey(), paidRequestList, comboElement);
                    }
                }
            } else if (comboBundleElement != null && !CollectionUtils.isEmpty(comboBundleElement.getJourneyWithPassenger())) {

                for (TopUpJourneyInfo journey : comboBundleElement.getJourneyWithPassenger()) {
                    // Same step for the combo bundle, but only combo SSRs are queued, through the
                    // combo-bundle variant.
                    if (journey.isSixEComboSelected() && !journey.isSsrAlreadyAppliedToAllPass()) {
                        setPaidComboAppliedForGiveJourneyForCombo(journey.getJourneyKey(), paidRequestList, comboElement);
                    }
                }
            }
        } catch (Exception e) {
            Logger.log(TAG, " getPaidRequestForTopUp: " + e);
            return null;
        }
        return paidRequestList;
    }

    /**
     * Uses a local count, so keys start at 0 regardless of the field or any build in progress.
     * Returns null, not an empty array, when the element has no segments. When segments exist but
     * the booking is null or none is a flexi fare segment, it returns an empty array.
     */
    public SparseArray<GetSSRPassengersAvailability> mapSsrForFlexFare(TopUp6eElement element, Booking booking) {
        SparseArray<GetSSRPassengersAvailability> list = new SparseArray<>();
        if (!CollectionUtils.isEmpty(element.getSegmentWithPassenger())) {
            int count = 0;
            for (TopUpSegmentInfo segment : element.getSegmentWithPassenger()) {

                if (booking != null && Prime6ERules.getInstance(booking).isFlaxiFareJourney(segment.getSegmentKey())) {
                    // Every passenger of a flexi fare segment is added, with no disable or applied
                    // checks.
                    for (Passenger p : segment.getPassengers()) {
                        list.put(count, p.getAvailability());
                        count++;
                    }
                }
            }

            return list;
        }
        return null;
    }

    /**
     * Adds the key of each enabled passenger whose prime SSR is applied, across every journey with
     * passengers. The applied flag is left unchanged.
     */
    private void getPrimeRemoveParam(List<String> removeList, TopUp6eElement element) {
        if (!CollectionUtils.isEmpty(element.getJourneyWithPassenger())) {
            for (TopUpJourneyInfo journey : element.getJourneyWithPassenger()) {
                if (CollectionUtils.isEmpty(journey.getPassengers())) {
                    continue;
                }
                for (Passenger passenger : journey.getPassengers()) {
                    if (passenger.getAvailability() != null && !passenger.isDisableClick() && passenger.getAvailability().isAlreadySsrApplied()) {
                        removeList.add(passenger.getAvailability().getSsrKey());
                    }
                }
            }
        }
    }
}
