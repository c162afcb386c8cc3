package pk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import in.solsavia.android.data.local.booking.model.ssrs.response.GetSSRAvailability;
import in.solsavia.android.data.local.bookingDetail.model.response.Booking;
import in.solsavia.android.data.local.bookingDetail.model.response.Passenger;
import in.solsavia.android.data.local.topUps6e.model.ssr.SsrDetails;
import in.solsavia.android.data.local.topUps6e.model.topUpListing.CustomJourneyDataHolder;
import in.solsavia.android.data.local.topUps6e.model.topUpListing.TopUp6eElement;

/** State of the add-ons (top-ups) screen that the SSR filters and listing models read. */
public class AddOnCallback {
    private Booking booking;
    private GetSSRAvailability ssrAvailability;
    private Passenger currentPassenger;
    private Map<String, List<SsrDetails>> ssrDetailMap = new HashMap<>();
    private CustomJourneyDataHolder customJourneyData;
    private List<TopUp6eElement> topUpElements = new ArrayList<>();
    private boolean modificationFlow, postBookingFlow;

    public Booking getBooking() { return booking; }
    public void setBooking(Booking booking) { this.booking = booking; }
    public GetSSRAvailability getSsrAvailability() { return ssrAvailability; }
    public void setSsrAvailability(GetSSRAvailability ssrAvailability) { this.ssrAvailability = ssrAvailability; }
    public Passenger getCurrentPassenger() { return currentPassenger; }
    public void setCurrentPassenger(Passenger currentPassenger) { this.currentPassenger = currentPassenger; }
    /** SSR details per journey key (or per listing key). */
    public Map<String, List<SsrDetails>> getSsrDetailMap() { return ssrDetailMap; }
    public CustomJourneyDataHolder getCustomJourneyData() { return customJourneyData; }
    public void setCustomJourneyData(CustomJourneyDataHolder customJourneyData) { this.customJourneyData = customJourneyData; }
    public List<TopUp6eElement> getTopUpElements() { return topUpElements; }
    public boolean isModificationFlow() { return modificationFlow; }
    public void setModificationFlow(boolean modificationFlow) { this.modificationFlow = modificationFlow; }
    public boolean isPostBookingFlow() { return postBookingFlow; }
    public void setPostBookingFlow(boolean postBookingFlow) { this.postBookingFlow = postBookingFlow; }

    /** Passengers on the booking; 0 without one. */
    public int getPassengerCount() {
        return booking == null || booking.getPassengers() == null ? 0 : booking.getPassengers().size();
    }

    /** Journeys on the booking; 0 without one. */
    public int getJourneyCount() {
        return booking == null || booking.getJourneys() == null ? 0 : booking.getJourneys().size();
    }
}
