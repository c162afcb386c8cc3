/*
 * Holds one upcoming flight booking, meaning a PNR plus one journey of it, and derives the display
 * values and check-in flags a list of upcoming trips needs. Route and time getters read the
 * journey's designator, and the international flag reads the whole booking. The baggage check
 * combines the check-in journeys, the booking, the current time and the bag tag hour limits from
 * AppConfig. Equality is defined by PNR plus journey key, so the same PNR with two journeys gives
 * two distinct models.
 */
package in.solsavia.android.data.local.checkIn.model;

import util.AppConfig;

import util.CheckInUtils;
import util.DateUtils;
import util.StringUtils;

import in.solsavia.android.data.local.bookingDetail.model.response.Booking;
import in.solsavia.android.data.local.bookingDetail.model.response.IndigoCheckinJourneys;
import in.solsavia.android.data.local.bookingDetail.model.response.Journey_;
import in.solsavia.android.data.local.bookingDetail.model.response.NameBookingDetails;

public class UpcomingBookingModel {
    private String pnrNumber;
    private String userEmail;
    private Booking booking;
    private Journey_ journey;
    private NameBookingDetails firstPassengerDetails;
    private IndigoCheckinJourneys indigoCheckinJourneys;
    private int checkInStatus;

    /**
     * Returns null when either the journey or its designator is missing; the other designator
     * getters below follow the same rule.
     */
    public String getDepartureTime() {
        String timeText = null;
        if (journey != null && journey.getDesignator() != null) {
            timeText = journey.getDesignator().getDeparture();
        }
        return timeText;
    }

    public String getArrivalTime() {
        String timeText = null;
        if (journey != null && journey.getDesignator() != null) {
            timeText = journey.getDesignator().getArrival();
        }
        return timeText;
    }

    /**
     * Reflects the whole booking, so one international journey makes every model built from that
     * booking report true. A null booking gives false.
     */
    public boolean getIsInternational() {
        return booking != null && booking.isAnyJourneyInternational();
    }

    public String getOrigin() {
        String origin = null;
        if (journey != null && journey.getDesignator() != null) {
            origin = journey.getDesignator().getOrigin();
        }
        return origin;
    }

    public String getDestination() {
        String destination = null;
        if (journey != null && journey.getDesignator() != null) {
            destination = journey.getDesignator().getDestination();
        }
        return destination;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public String getPnrNumber() {
        return pnrNumber;
    }

    public void setPnrNumber(String pnrNumber) {
        this.pnrNumber = pnrNumber;
    }

    public Journey_ getJourney() {
        return journey;
    }

    public void setJourney(Journey_ journey) {
        this.journey = journey;
    }

    public NameBookingDetails getFirstPassengerDetails() {
        return firstPassengerDetails;
    }

    public void setFirstPassengerDetails(NameBookingDetails firstPassengerDetails) {
        this.firstPassengerDetails = firstPassengerDetails;
    }

    public IndigoCheckinJourneys getIndigoCheckinJourneys() {
        return indigoCheckinJourneys;
    }

    public void setIndigoCheckinJourneys(IndigoCheckinJourneys indigoCheckinJourneys) {
        this.indigoCheckinJourneys = indigoCheckinJourneys;
    }

    /**
     * Yields an empty string instead of null when no passenger is set, so callers can show or
     * compare it directly.
     */
    public String getFirstPassengerLastName() {
        return firstPassengerDetails != null ? firstPassengerDetails.getLast() : "";
    }

    public Booking getBooking() {
        return booking;
    }

    public void setBooking(Booking booking) {
        this.booking = booking;
    }

    public int getCheckInStatus() {
        return checkInStatus;
    }

    public void setCheckInStatus(int checkInStatus) {
        this.checkInStatus = checkInStatus;
    }

    /**
     * Only the exact value 1 counts as enabled; the default 0 and every other value read as
     * disabled.
     */
    public boolean isCheckInEnable() {
        return getCheckInStatus() == 1;
    }

    // Enabled only for a checked-in, non-international journey whose hour difference to departure lies within the configured bag tag range.
    public boolean addCheckInBaggageEnabled() {
        // Once indigoCheckinJourneys is set, booking must be non-null too, because it is
        // dereferenced here and again in the final condition.
        if (indigoCheckinJourneys == null || booking.isSltBooking()) {
            return false;
        } else {
            int bagBufferStartInHrs = AppConfig.getConfig().getBagTagMinHrs();
            int bagBufferEndInHrs = AppConfig.getConfig().getBagTagMaxHrs();

            // The difference runs from the current moment to the departure string of this model's
            // journey, so getJourney() and its designator must be present by this point.
            final int diffInHrs = DateUtils.hoursBetween(DateUtils.now(), getJourney().getDesignator().getDeparture());
            // Both ends of the hour range are inclusive. For example, with a minimum of 2 and a
            // maximum of 24, a difference of 2 or 24 passes and 25 fails. The journey key match
            // ignores case.
            return indigoCheckinJourneys.getJourneyKey().equalsIgnoreCase(getJourney().getJourneyKey())
                    && indigoCheckinJourneys.isAnyJourneyPassengerCheckedIn()
                    && diffInHrs >= bagBufferStartInHrs
                    && diffInHrs <= bagBufferEndInHrs
                    && !booking.isAnyJourneyInternational();
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpcomingBookingModel)) {
            return false;
        }
        UpcomingBookingModel objToCompare = (UpcomingBookingModel) obj;

        // If either side has no journey, the two models are unequal even when their PNRs match;
        // only the identity check above can still return true.
        boolean isJourneyKeySame = getJourney() != null && objToCompare.getJourney() != null ? StringUtils.isEqual(this.getJourney().getJourneyKey(), objToCompare.getJourney().getJourneyKey()) : false;
        return StringUtils.isEqual(getPnrNumber(), objToCompare.getPnrNumber()) && isJourneyKeySame;
    }

    @Override
    public int hashCode() {
        // The result is the sum of the two parts. A PNR that StringUtils.isEmpty reports as empty
        // adds 0, and a missing journey adds 0.
        return ((StringUtils.isEmpty(getPnrNumber())) ? 0 : getPnrNumber().hashCode())
                + ((getJourney() != null) ? getJourney().hashCode() : 0);
    }
}
