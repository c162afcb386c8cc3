package addons;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import in.solsavia.android.data.local.booking.model.ssrs.response.GetSSRDetail;
import in.solsavia.android.data.local.booking.model.ssrs.response.GetSSRJourneySsrs;
import in.solsavia.android.data.local.booking.model.ssrs.response.GetSSRPassengersAvailability;
import in.solsavia.android.data.local.booking.model.ssrs.response.GetSSRSegmentSsrs;
import in.solsavia.android.ui.base.BaseViewModel;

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
import in.solsavia.android.data.remote.booking.repo.BookingRequestManager;

/**
 * View model of the add-ons (top-ups) screen, and its state that the SSR filters and the listing models read: the
 * SSRs offered on the sold booking, bought a passenger at a time (trigger 126 back to the listing, 101 leave: to the
 * payment in the booking flow).
 */
public class AddOnCallback extends BaseViewModel {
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
    private AddOnSource addOnSource;
    private boolean sourceActive;
    private final List<String> bought = new ArrayList<>();
    /** Of each add-on bought (by place in bought): the SSR keys applied and their price. */
    private final List<List<String>> boughtKeys = new ArrayList<>();
    private final List<Double> boughtPrices = new ArrayList<>();
    private final MutableLiveData<List<GetSSRDetail>> offers = new MutableLiveData<>(new ArrayList<>());
    private final MutableLiveData<Boolean> backPressedEvent = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loadRequest = new MutableLiveData<>();

    /** The booking flow unless the opener marks the post-booking or check-in flow (setPostBookingFlow, setCheckInFlow). */
    public AddOnCallback(Application application) {
        super(application);
    }

    @Override
    public void onFirsTimeUiCreate(Bundle bundle) {
    }

    /** Asks the listing to fetch the SSRs offered on the sold booking (it hands them to onSsrData). */
    public void loadAddOns() {
        loadRequest.setValue(true);
    }

    public MutableLiveData<Boolean> getLoadRequest() {
        return loadRequest;
    }

    /** The sold booking and its SSR offers, one entry a code. */
    public void onSsrData(Booking booking, GetSSRAvailability availability) {
        this.booking = booking;
        ssrAvailability = availability;
        offers.setValue(collectOffers(availability));
    }

    static List<GetSSRDetail> collectOffers(GetSSRAvailability availability) {
        Map<String, GetSSRDetail> byCode = new LinkedHashMap<>();
        if (availability != null && availability.getSegmentSsrs() != null) {
            for (GetSSRSegmentSsrs segment : availability.getSegmentSsrs()) {
                if (segment.getSsrs() == null) continue;
                for (GetSSRDetail ssr : segment.getSsrs()) if (!byCode.containsKey(ssr.getSsrCode())) byCode.put(ssr.getSsrCode(), ssr);
            }
        }
        // Those offered a journey (the wheelchair) after the segments'.
        if (availability != null && availability.getJourneySsrs() != null) {
            for (GetSSRJourneySsrs journey : availability.getJourneySsrs()) {
                if (journey.getSsrs() == null) continue;
                for (GetSSRDetail ssr : journey.getSsrs()) if (!byCode.containsKey(ssr.getSsrCode())) byCode.put(ssr.getSsrCode(), ssr);
            }
        }
        return new ArrayList<>(byCode.values());
    }

    public void refreshAddOns() {
        loadAddOns();
    }

    public void onActivityRefresh() {
        loadAddOns();
    }

    public MutableLiveData<List<GetSSRDetail>> getOffers() {
        return offers;
    }

    /** The offers of one kind (ssrType, e.g. Meal, Baggage). */
    public List<GetSSRDetail> getOffers(String type) {
        List<GetSSRDetail> list = new ArrayList<>();
        for (GetSSRDetail ssr : offers.getValue()) if (type.equalsIgnoreCase(ssr.getSsrType())) list.add(ssr);
        return list;
    }

    /** The availabilities to apply for the SSR: the current passenger's, or everyone's when none is picked. */
    public SparseArray<GetSSRPassengersAvailability> toApply(GetSSRDetail ssr) {
        SparseArray<GetSSRPassengersAvailability> apply = new SparseArray<>();
        for (GetSSRPassengersAvailability pax : ssr.getPassengersAvailability()) {
            if (currentPassenger == null || currentPassenger.getKey().equals(pax.getPassengerKey())) apply.put(apply.size(), pax);
        }
        return apply;
    }

    /** The SSR was applied (toApply: the current passenger, or everyone): noted as bought with its SSR keys and price, back to the listing. */
    public void onBought(GetSSRDetail ssr) {
        SparseArray<GetSSRPassengersAvailability> applied = ssr.getPassengersAvailability() == null ? new SparseArray<>() : toApply(ssr);
        List<String> keys = new ArrayList<>();
        double price = 0;
        for (int i = 0; i < applied.size(); i++) {
            keys.add(applied.valueAt(i).getSsrKey());
            price += applied.valueAt(i).getAmount();
        }
        bought.add(ssr.getSsrCode());
        boughtKeys.add(keys);
        boughtPrices.add(price);
        if (addOnSource != null) addOnSource.isInitialized = false;
        triggerEventToView(126);
    }

    /** SSR codes bought on this screen. */
    public List<String> getBought() {
        return bought;
    }

    /** The price of the add-on bought at that place, from the listing's prices. */
    public double getBoughtPrice(int index) {
        return boughtPrices.get(index);
    }

    /** What the add-ons bought cost together. */
    public double getBoughtTotal() {
        double total = 0;
        for (double price : boughtPrices) total += price;
        return total;
    }

    /** The add-on bought at that place comes off the booking (its SSRs deleted), then off the list; then runs. */
    public void remove(int index, Runnable then) {
        execute(true, true, BookingRequestManager.getInstance().deleteSSRS(boughtKeys.get(index)), removed -> {
            if (!removed) return;
            bought.remove(index);
            boughtKeys.remove(index);
            boughtPrices.remove(index);
            then.run();
        }, null);
    }

    public AddOnSource getAddOnSource() { return addOnSource; }
    public void setAddOnSource(AddOnSource addOnSource) { this.addOnSource = addOnSource; }
    public boolean isSourceActive() { return sourceActive; }
    public void setSourceActive(boolean sourceActive) { this.sourceActive = sourceActive; }
    public MutableLiveData<Boolean> getBackPressedEvent() { return backPressedEvent; }

    /** The booking flow: add-ons go with the fare, paid on the payment screen. */
    public boolean isAddOnEligible() {
        return !postBookingFlow && !checkInFlow;
    }

    /** After booking or at check-in, bought add-ons are paid on their own. */
    public boolean isPaymentRequired() {
        return (postBookingFlow || checkInFlow) && !bought.isEmpty();
    }

    /** After booking or at check-in, nothing is left to pay. */
    public boolean isCheckoutComplete() {
        return (postBookingFlow || checkInFlow) && bought.isEmpty();
    }

    /** On to the payment screen, which loads the booking in state; its extras name the flow (not from an outside link, not check-in). */
    public void setNavigateToPayment(boolean navigate) {
        if (!navigate) return;
        getApplication().startActivity(new Intent().setClassName(getApplication(), "in.solsavia.android.ui.modules.payment.PaymentActivity")
                .putExtra("isCheckInFlow", checkInFlow).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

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
