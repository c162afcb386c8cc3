package pk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import in.solsavia.android.data.local.booking.model.ssrs.response.GetSSRAvailability;
import in.solsavia.android.data.local.bookingDetail.model.response.Booking;
import in.solsavia.android.data.local.bookingDetail.model.response.Journey_;
import in.solsavia.android.data.local.bookingDetail.model.response.Passenger;
import in.solsavia.android.data.local.bookingDetail.model.response.Segment;
import in.solsavia.android.data.local.ssr.SsrFilter;
import in.solsavia.android.data.local.topUps6e.TopUiDataPopulation;
import in.solsavia.android.data.local.topUps6e.model.ssr.SsrDetails;
import in.solsavia.android.data.local.topUps6e.model.topUpListing.CustomJourneyDataHolder;
import in.solsavia.android.data.local.topUps6e.model.topUpListing.TopUp6eElement;
import in.solsavia.android.data.local.topUps6e.model.topUpListing.TopUpJourneyInfo;
import in.solsavia.android.data.local.topUps6e.model.topUpListing.TopUpSegmentInfo;

/** State of the add-ons (top-ups) screen that the SSR filters and the listing models read. */
public class AddOnCallback {
    private Booking booking;
    private GetSSRAvailability ssrAvailability;
    private Passenger currentPassenger;
    private final Map<String, List<SsrDetails>> ssrDetailMap = new HashMap<>();
    private CustomJourneyDataHolder topUpInfo;
    private final List<TopUp6eElement> topUpElements = new ArrayList<>();
    private final SsrFilter ssrPriceProvider = new SsrFilter();
    private TopUiDataPopulation comboBundleInfo;
    private double flexPrice, excessBaggagePrice;
    private boolean modificationFlow, postBookingFlow, checkInFlow;
    private boolean primeIncluded, comboIncluded, primeSelected, comboSelected, bundleSelected;

    public Booking getBooking() { return booking; }
    public void setBooking(Booking booking) { this.booking = booking; }
    public GetSSRAvailability getSsrAvailability() { return ssrAvailability; }
    public void setSsrAvailability(GetSSRAvailability ssrAvailability) { this.ssrAvailability = ssrAvailability; }
    public Passenger getCurrentPassenger() { return currentPassenger; }
    public void setCurrentPassenger(Passenger currentPassenger) { this.currentPassenger = currentPassenger; }
    /** SSR details by journey, segment or listing key. */
    public Map<String, List<SsrDetails>> getSsrDetailMap() { return ssrDetailMap; }
    public CustomJourneyDataHolder getTopUpInfo() { return topUpInfo; }
    public void setTopUpInfo(CustomJourneyDataHolder topUpInfo) { this.topUpInfo = topUpInfo; }
    public List<TopUp6eElement> getTopUpElements() { return topUpElements; }
    public SsrFilter getSsrPriceProvider() { return ssrPriceProvider; }
    public TopUiDataPopulation getComboBundleInfo() { return comboBundleInfo; }
    public void setComboBundleInfo(TopUiDataPopulation comboBundleInfo) { this.comboBundleInfo = comboBundleInfo; }
    public double getFlexPrice() { return flexPrice; }
    public void setFlexPrice(double flexPrice) { this.flexPrice = flexPrice; }
    public double getExcessBaggagePrice() { return excessBaggagePrice; }
    public void setExcessBaggagePrice(double excessBaggagePrice) { this.excessBaggagePrice = excessBaggagePrice; }
    public boolean isModificationFlow() { return modificationFlow; }
    public void setModificationFlow(boolean modificationFlow) { this.modificationFlow = modificationFlow; }
    public boolean isPostBookingFlow() { return postBookingFlow; }
    public void setPostBookingFlow(boolean postBookingFlow) { this.postBookingFlow = postBookingFlow; }
    public boolean isCheckInFlow() { return checkInFlow; }
    public void setCheckInFlow(boolean checkInFlow) { this.checkInFlow = checkInFlow; }
    /** The fare already includes Prime / the combo. */
    public boolean isPrimeIncluded() { return primeIncluded; }
    public boolean isComboIncluded() { return comboIncluded; }
    public void setIncluded(boolean prime, boolean combo) { primeIncluded = prime; comboIncluded = combo; }
    /** The user picked Prime / the combo / a bundle on this screen. */
    public boolean isPrimeSelected() { return primeSelected; }
    public boolean isComboSelected() { return comboSelected; }
    public boolean isBundleSelected() { return bundleSelected; }
    public void setSelected(boolean prime, boolean combo, boolean bundle) { primeSelected = prime; comboSelected = combo; bundleSelected = bundle; }

    /** The booking's currency code; null without a booking. */
    public String getCurrency() { return booking == null ? null : booking.getCurrencyCode(); }

    /** Passengers on the booking; 0 without one. */
    public int getPassengerCount() {
        return booking == null || booking.getPassengers() == null ? 0 : booking.getPassengers().size();
    }

    /** Journeys on the booking; 0 without one. */
    public int getJourneyCount() {
        return booking == null || booking.getJourneys() == null ? 0 : booking.getJourneys().size();
    }

    /** The listing element of that type; null when the screen has none. */
    public TopUp6eElement getTopUpElement(String type) {
        for (TopUp6eElement element : topUpElements) {
            if (element != null && type.equals(element.getType())) return element;
        }
        return null;
    }

    /** The segment belongs to a journey of more than one segment. */
    public boolean isConnectingSegment(String segmentKey) {
        if (booking == null || booking.getJourneys() == null) return false;
        for (Journey_ journey : booking.getJourneys()) {
            if (journey.getSegments() == null) continue;
            for (Segment segment : journey.getSegments()) {
                if (segmentKey != null && segmentKey.equals(segment.getSegmentKey())) return journey.getSegments().size() > 1;
            }
        }
        return false;
    }

    public boolean isComboTakenInAllJourneys(TopUp6eElement element) { return isTakenInAllJourneys(element); }
    public boolean isPrimeTakenInAllJourneys(TopUp6eElement element) { return isTakenInAllJourneys(element); }

    /** The element is selected on as many journeys as the booking has. */
    private boolean isTakenInAllJourneys(TopUp6eElement element) {
        int selected = 0;
        for (TopUpJourneyInfo journey : element.getJourneyWithPassenger()) {
            if (journey.isSelected()) selected++;
        }
        return selected == getJourneyCount();
    }

    /** The SSR details offered on the segment. */
    public List<SsrDetails> getSegmentSsrList(TopUpSegmentInfo segmentInfo) {
        List<SsrDetails> list = ssrDetailMap.get(segmentInfo.getSegmentKey());
        return list != null ? list : new ArrayList<>();
    }

    /** The SSRs to add for a passenger the validator rejected go into the map under the passenger key. */
    public void addPassengerSsr(Passenger passenger, List<SsrDetails> ssrs) {
        ssrDetailMap.put(passenger.getKey(), ssrs);
    }
}
