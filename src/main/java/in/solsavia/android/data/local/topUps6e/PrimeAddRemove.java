/*
 * Adds prime bundle selections to the first element of an AddOnCallback and marks the same
 * journeys in its "Fast Forward" element. addPrimeInUi stores the callback in a field. For each
 * constructor journey that is selected, has SSRs available, has no prime bundle on any segment and
 * is not yet prime-selected, it calls setFastForward and then setPrimeSelected. It then sets the
 * first element's total and selected flag and copies prime flags back from an initial list.
 * Fast-forward entries marked prime-selected drop out of the fast-forward total.
 */
package in.solsavia.android.data.local.topUps6e;

import util.CheckInUtils;
import utils.CollectionUtils;
import util.StringUtils;

import in.solsavia.android.data.local.ssr.SsrFilter;
import in.solsavia.android.data.local.topUps6e.model.topUpListing.TopUp6eElement;
import in.solsavia.android.data.local.topUps6e.model.topUpListing.TopUpJourneyInfo;
import in.solsavia.android.data.local.topUps6e.model.topUpListing.TopUpSegmentInfo;

import java.util.List;

import addons.AddOnCallback;

public class PrimeAddRemove {
    /**
     * Journeys given at construction; addPrimeInUi updates their prime flags in place, and
     * getSixEPrimeList returns this same reference.
     */
    private List<TopUpJourneyInfo> sixEPrimeList;
    /**
     * Set only by addPrimeInUi; the helpers that read it dereference it directly, except
     * setPrimeSelected, which returns early when it is null.
     */
    private AddOnCallback topUp6eRootViewModel;

    public PrimeAddRemove(List<TopUpJourneyInfo> sixEPrimeList) {
        this.sixEPrimeList = sixEPrimeList;
    }

    private void addFastForwardDetail(TopUp6eElement fastForwardElement, TopUpJourneyInfo primeJourneyInfo) {
        // The copy carries the "Fast Forward" label and is appended already selected and
        // prime-selected, so the fast-forward total ignores it.
        TopUpJourneyInfo topUpJourneyInfo = primeJourneyInfo.getCopy(primeJourneyInfo, "Fast Forward");
        if (topUpJourneyInfo != null) {
            topUpJourneyInfo.setSelected(true);
            topUpJourneyInfo.setSixEPrimeSelected(true);
            fastForwardElement.getJourneyWithPassenger().add(topUpJourneyInfo);
        }
    }

    /**
     * Linear search returning the first non-null entry with a matching journey key, or null.
     */
    private TopUpJourneyInfo getOldValue(List<TopUpJourneyInfo> fastForwardElementDataList,
                                         String journeyKey) {
        for (TopUpJourneyInfo journeyInfo : fastForwardElementDataList) {
            if (journeyInfo != null && StringUtils.isEqual(journeyInfo.getJourneyKey(), journeyKey))
                return journeyInfo;
        }
        return null;
    }

    // Not available if a prime bundle is already taken on any segment of the journey
    private boolean isPrimeAvailableForJourney(TopUpJourneyInfo topUpJourneyInfo) {
        // Cleared at the first segment where SsrFilter finds a prime bundle in the callback's SSR
        // list, after which the remaining segments are skipped.
        boolean selected = true;
        for (TopUpSegmentInfo segInfo : topUpJourneyInfo.getSegmentInfos()) {
            if (SsrFilter.isPrimeBundleTakenInSegment(topUp6eRootViewModel.getSsrList(), segInfo.getFlightReference())) {
                selected = false;
                break;
            }
        }
        return selected && topUpJourneyInfo.isSelected() && topUpJourneyInfo.isSsrAvailable();
    }

    private void resetFastForwardTotalAmount(TopUp6eElement fastForwardElement) {
        double totalFastForwardAmount = 0.0;
        for (TopUpJourneyInfo journeyInfo : fastForwardElement.getJourneyWithPassenger()) {
            // Only selected entries without the prime flag add to the sum; with entries of 400
            // (selected) and 250 (selected, prime-selected), the total is 400.
            if (journeyInfo.isSelected() && !journeyInfo.isSixEPrimeSelected()) {
                totalFastForwardAmount = totalFastForwardAmount + journeyInfo.getAmountOfAllPassenger();
            }
        }
        fastForwardElement.setTotalAmount(totalFastForwardAmount);
    }

    private void setFastForward(String journeyKey) {
        TopUp6eElement fastForwardElement = topUp6eRootViewModel.getElement("Fast Forward");
        if (fastForwardElement == null)
            return;

        List<TopUpJourneyInfo> fastForwardElementDataList = fastForwardElement.getJourneyWithPassenger();

        // Refetched on every call, that is, once for each qualifying journey in addPrimeInUi,
        // using the SSR code CheckInUtils returns for 4.
        List<TopUpJourneyInfo> primeFastForwardList = topUp6eRootViewModel.getTopUpRepository().
                getDataForPrimeFastForward(null, topUp6eRootViewModel.getFlightKeys(), topUp6eRootViewModel.getPassengers(),
                        CheckInUtils.getSsrCode(4), false, topUp6eRootViewModel);

        if (CollectionUtils.isEmpty(primeFastForwardList))
            return;

        // Only the fetched journey whose key matches the requested one gets the prime flag.
        for (TopUpJourneyInfo journeyInfo : primeFastForwardList) {
            if (journeyInfo != null && StringUtils.isEqual(journeyInfo.getJourneyKey(), journeyKey))
                journeyInfo.setSixEPrimeSelected(true);
        }

        for (TopUpJourneyInfo journeyInfo : primeFastForwardList) {
            TopUpJourneyInfo oldValue = getOldValue(fastForwardElementDataList, journeyInfo.getJourneyKey());

            // A prime-flagged fetched journey either re-marks the existing entry with its key or,
            // if none exists, is appended as a copy; fetched journeys without the flag change
            // nothing.
            if (oldValue != null && journeyInfo.isSixEPrimeSelected()) {
                oldValue.setSelected(true);
                oldValue.setSixEPrimeSelected(true);
            } else if (journeyInfo.isSixEPrimeSelected()) {
                addFastForwardDetail(fastForwardElement, journeyInfo);
            }
        }

        // Recomputed last, so journeys covered by prime no longer add to the fast-forward amount.
        resetFastForwardTotalAmount(fastForwardElement);
    }

    private void setPrimeSelected(TopUpJourneyInfo journeyInfo, TopUp6eElement primeElement) {
        if (topUp6eRootViewModel == null)
            return;

        // -1 means the element has no journey with this key; an existing entry is flagged in place
        // instead of being added twice, and a new one is appended as the same object held in the
        // constructor list.
        int journeyIndex = primeElement.getJourneyIndex(journeyInfo.getJourneyKey());
        if (journeyIndex != -1) {
            primeElement.getJourneyWithPassenger().get(journeyIndex).setSixEPrimeSelected(true);
            primeElement.getJourneyWithPassenger().get(journeyIndex).setSelected(true);
        } else {
            journeyInfo.setSelected(true);
            journeyInfo.setSixEPrimeSelected(true);
            primeElement.getJourneyWithPassenger().add(journeyInfo);
        }
    }

    public void addPrimeInUi(AddOnCallback topUp6eRootViewModel, List<TopUpJourneyInfo> initialJourneyList) {
        this.topUp6eRootViewModel = topUp6eRootViewModel;
        // Takes the first element of the callback's list, unlike the lookup by name used for fast
        // forward.
        TopUp6eElement primeElement = topUp6eRootViewModel.getElements().get(0);

        for (TopUpJourneyInfo journeyInfo : sixEPrimeList) {
            if (isPrimeAvailableForJourney(journeyInfo) && !journeyInfo.isSixEPrimeSelected()) {
                // Fast forward is updated before the prime element, for each journey that passes
                // both checks.
                setFastForward(journeyInfo.getJourneyKey());
                setPrimeSelected(journeyInfo, primeElement);
            }
        }


        // Read after selection so newly appended journeys are included.
        double totalPrimeAmount = primeElement.getTotalJourneyPrimeAmount();

        // An empty journey list resets the element to a total of 0.0 and unselected; otherwise it
        // becomes selected with the computed total.
        if (CollectionUtils.isEmpty(primeElement.getJourneyWithPassenger())) {
            primeElement.setTotalAmount(0.0);
            primeElement.setSelected(false);
        } else {
            primeElement.setTotalAmount(totalPrimeAmount);
            primeElement.setSelected(true);
        }
        // Copies each matching initial journey's prime flag onto the constructor journey with the
        // same key, after selection has already used the earlier flags; with duplicate keys, the
        // last entry wins.
        if (!CollectionUtils.isEmpty(initialJourneyList) && !CollectionUtils.isEmpty(sixEPrimeList)) {
            for (TopUpJourneyInfo initTopUpJourneyInfo : initialJourneyList) {
                for (TopUpJourneyInfo topUpJourneyInfo : sixEPrimeList) {
                    if (StringUtils.isEqual(initTopUpJourneyInfo.getJourneyKey(), topUpJourneyInfo.getJourneyKey())) {
                        topUpJourneyInfo.setSixEPrimeSelected(initTopUpJourneyInfo.isSixEPrimeSelected());
                    }
                }
            }
        }

    }

    public List<TopUpJourneyInfo> getSixEPrimeList() {
        return sixEPrimeList;
    }

    /**
     * True when any journey has a segment with this flight reference and, depending on
     * isPrimeSelected, is selected or prime-selected; a null reference or an empty list returns
     * false.
     */
    public boolean isPrimeTakenInSegment(String flightReference, boolean isPrimeSelected) {
        if (flightReference != null && !CollectionUtils.isEmpty(sixEPrimeList)) {
            for (TopUpJourneyInfo journeyInfo : sixEPrimeList) {
                for (TopUpSegmentInfo segment : journeyInfo.getSegmentInfos()) {
                    if (segment != null && StringUtils.isEqual(segment.getFlightReference(), flightReference) &&
                            (isPrimeSelected ? journeyInfo.isSelected() : journeyInfo.isSixEPrimeSelected()))
                        return true;
                }
            }
        }
        return false;
    }

}
