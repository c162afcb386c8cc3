/*
 * Adds combo bundle selections to the "6EComboBundle" element of an AddOnCallback, working from a
 * journey list given at construction. addComboInUi stores the callback in a field. It then marks
 * or appends, in that element, each listed journey that is selected, has SSRs available, has no
 * combo bundle on any segment and is not yet combo-selected. Afterwards it sets the element's
 * total and selected flag and copies combo flags back from an initial list. The private helpers
 * read the stored callback, so they depend on addComboInUi having set it. isComboTakenInSegment
 * reads only the constructor list.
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

public class ComboAddRemove {
    /**
     * addComboInUi updates combo flags on these objects in place, and getSixEPrimeList returns
     * this same reference.
     */
    private List<TopUpJourneyInfo> sixEPrimeList;
    /**
     * Null until addComboInUi assigns it; setPrimeSelected returns early while it is null, but the
     * other helpers dereference it directly.
     */
    private AddOnCallback topUp6eRootViewModel;


    public ComboAddRemove(List<TopUpJourneyInfo> sixEPrimeList) {
        this.sixEPrimeList = sixEPrimeList;
    }

    private void addFastForwardDetail(TopUp6eElement fastForwardElement, TopUpJourneyInfo primeJourneyInfo) {
        // getCopy receives the journey and the "Fast Forward" label; when it returns null, nothing
        // is appended.
        TopUpJourneyInfo topUpJourneyInfo = primeJourneyInfo.getCopy(primeJourneyInfo, "Fast Forward");
        if (topUpJourneyInfo != null) {
            topUpJourneyInfo.setSelected(true);
            topUpJourneyInfo.setSixEPrimeSelected(true);
            fastForwardElement.getJourneyWithPassenger().add(topUpJourneyInfo);
        }
    }

    /**
     * Returns the first non-null entry whose journey key equals the given key, or null when none
     * matches, including for an empty list.
     */
    private TopUpJourneyInfo getOldValue(List<TopUpJourneyInfo> fastForwardElementDataList,
                                         String journeyKey) {
        for (TopUpJourneyInfo journeyInfo : fastForwardElementDataList) {
            if (journeyInfo != null && StringUtils.isEqual(journeyInfo.getJourneyKey(), journeyKey))
                return journeyInfo;
        }
        return null;
    }

    // Not available if a combo bundle is already taken on any segment of the journey
    private boolean isPrimeAvailableForJourney(TopUpJourneyInfo topUpJourneyInfo) {
        // Flips to false at the first segment where SsrFilter finds a combo bundle in the
        // callback's SSR list; the break skips the remaining segments.
        boolean selected = true;
        for (TopUpSegmentInfo segInfo : topUpJourneyInfo.getSegmentInfos()) {
            if (SsrFilter.isComboBundleTakenInSegment(topUp6eRootViewModel.getSsrList(), segInfo.getFlightReference())) {
                selected = false;
                break;
            }
        }
        // Even with no combo found, the journey counts only if it is also selected and has SSRs
        // available.
        return selected && topUpJourneyInfo.isSelected() && topUpJourneyInfo.isSsrAvailable();
    }

    private void resetFastForwardTotalAmount(TopUp6eElement fastForwardElement) {
        double totalFastForwardAmount = 0.0;
        for (TopUpJourneyInfo journeyInfo : fastForwardElement.getJourneyWithPassenger()) {
            // Selected entries that are not prime-selected are summed; for example, selected
            // entries of 500 and 300, where the 300 one is prime-selected, give a total of 500.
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

        // Fetches a fresh fast-forward journey list for the callback's flight keys and passengers,
        // using the SSR code CheckInUtils returns for 4; an empty result leaves the element
        // untouched.
        List<TopUpJourneyInfo> primeFastForwardList = topUp6eRootViewModel.getTopUpRepository().
                getDataForPrimeFastForward(null, topUp6eRootViewModel.getFlightKeys(),
                        topUp6eRootViewModel.getPassengers(), CheckInUtils.getSsrCode(4), false, topUp6eRootViewModel);

        if (CollectionUtils.isEmpty(primeFastForwardList))
            return;

        // Marks the fetched journey with the requested key as combo-selected so the next loop acts
        // on it.
        for (TopUpJourneyInfo journeyInfo : primeFastForwardList) {
            if (journeyInfo != null && StringUtils.isEqual(journeyInfo.getJourneyKey(), journeyKey))
                journeyInfo.setSixEComboSelected(true);
        }

        for (TopUpJourneyInfo journeyInfo : primeFastForwardList) {
            TopUpJourneyInfo oldValue = getOldValue(fastForwardElementDataList, journeyInfo.getJourneyKey());

            // An existing fast-forward entry with the same key is re-marked when the fetched
            // journey is prime-selected; otherwise a combo-selected fetched journey is appended as
            // a copy.
            if (oldValue != null && journeyInfo.isSixEPrimeSelected()) {
                oldValue.setSelected(true);
                oldValue.setSixEComboSelected(true);
            } else if (journeyInfo.isSixEComboSelected()) {
                addFastForwardDetail(fastForwardElement, journeyInfo);
            }
        }

        resetFastForwardTotalAmount(fastForwardElement);
    }

    private void setPrimeSelected(TopUpJourneyInfo journeyInfo, TopUp6eElement primeElement) {
        if (topUp6eRootViewModel == null)
            return;

        // getJourneyIndex yields -1 when the element has no journey with this key; an existing
        // entry is updated in place so no duplicate is added, while a new one is the list's own
        // object, so its flags are shared by both lists.
        int journeyIndex = primeElement.getJourneyIndex(journeyInfo.getJourneyKey());
        if (journeyIndex != -1) {
            primeElement.getJourneyWithPassenger().get(journeyIndex).setSixEComboSelected(true);
            primeElement.getJourneyWithPassenger().get(journeyIndex).setSelected(true);
        } else {
            journeyInfo.setSelected(true);
            journeyInfo.setSixEComboSelected(true);
            primeElement.getJourneyWithPassenger().add(journeyInfo);
        }
    }


    public void addComboInUi(AddOnCallback topUp6eRootViewModel, List<TopUpJourneyInfo> initialJourneyList) {
        this.topUp6eRootViewModel = topUp6eRootViewModel;
        TopUp6eElement primeElement = topUp6eRootViewModel.getElement("6EComboBundle");


        for (TopUpJourneyInfo journeyInfo : sixEPrimeList) {
            // Journeys already combo-selected are skipped, so a repeated call does not add them
            // again.
            if (isPrimeAvailableForJourney(journeyInfo) && !journeyInfo.isSixEComboSelected())
                setPrimeSelected(journeyInfo, primeElement);
        }


        // Read after the loop so the total includes the journeys just added.
        double totalPrimeAmount = primeElement.getTotalJourneyPrimeAmount();

        if (CollectionUtils.isEmpty(primeElement.getJourneyWithPassenger())) {
            primeElement.setTotalAmount(0.0);
            primeElement.setSelected(false);
        } else {
            primeElement.setTotalAmount(totalPrimeAmount);
            primeElement.setSelected(true);
        }
        // Restores each constructor journey's combo flag from the initial-list entry with the same
        // key; if that key appears more than once, the last entry wins. This runs after the
        // selection loop, so that loop saw the flags before they were restored.
        if (!CollectionUtils.isEmpty(initialJourneyList) && !CollectionUtils.isEmpty(sixEPrimeList)) {
            for (TopUpJourneyInfo initTopUpJourneyInfo : initialJourneyList) {
                for (TopUpJourneyInfo topUpJourneyInfo : sixEPrimeList) {
                    if (StringUtils.isEqual(initTopUpJourneyInfo.getJourneyKey(), topUpJourneyInfo.getJourneyKey())) {
                        topUpJourneyInfo.setSixEComboSelected(initTopUpJourneyInfo.isSixEComboSelected());
                    }
                }
            }
        }

    }

    public List<TopUpJourneyInfo> getSixEPrimeList() {
        return sixEPrimeList;
    }

    /**
     * Returns true when a journey has a segment with this flight reference and, depending on
     * isComboSelected, is either selected or combo-selected; a null reference or an empty list
     * gives false.
     */
    public boolean isComboTakenInSegment(String flightReference, boolean isComboSelected) {
        if (flightReference != null && !CollectionUtils.isEmpty(sixEPrimeList)) {
            for (TopUpJourneyInfo journeyInfo : sixEPrimeList) {
                for (TopUpSegmentInfo segment : journeyInfo.getSegmentInfos()) {
                    if (segment != null && StringUtils.isEqual(segment.getFlightReference(), flightReference) &&
                            (isComboSelected ? journeyInfo.isSelected() : journeyInfo.isSixEComboSelected()))
                        return true;
                }
            }
        }
        return false;
    }

}
