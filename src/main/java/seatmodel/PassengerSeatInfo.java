package seatmodel;

import java.util.ArrayList;
import java.util.List;

import in.solsavia.android.data.local.bookingDetail.model.response.Passenger;
import in.solsavia.android.data.local.seatSelection.model.seat.response.SeatSelectionUnit;

/**
 * A passenger on the seat map of one segment: the seat (and extra or triple seats) chosen now, the
 * one sent in the last request (previous) and the one of the booking (original), by unit key, with
 * designators, groups and amounts.
 */
public class PassengerSeatInfo {
    private Passenger passenger;
    private String uniqueKey;
    private boolean firstPassenger, seatUpdated;
    private String seatDesignator, extraSeatDesignator;
    private int seatGroup, extraSeatGroup;
    private String seatAmount, extraSeatAmount;
    private String currentSeat, currentExtraSeat, previousSeat, previousExtraSeat, originalSeat, originalExtraSeat;
    private SeatSelectionUnit currentSeatUnit, currentExtraSeatUnit;
    private double selectedAmount, extraSelectedAmount, tripleSelectedAmount, paidAmount, extraPaidAmount;
    private String selectedAmountText, extraSelectedAmountText, tripleSelectedAmountText;
    private final List<SeatSelectionUnit> tripleSeatUnits = new ArrayList<>();
    private final List<String> tripleSeatKeys = new ArrayList<>();
    private final List<String> tripleSeatDesignators = new ArrayList<>();
    private final List<String> originalTripleSeats = new ArrayList<>();
    private final List<String> previousTripleSeats = new ArrayList<>();

    public Passenger getPassenger() { return passenger; }
    public void setPassenger(Passenger passenger) { this.passenger = passenger; }
    public String getPassengerKey() { return passenger == null ? null : passenger.getKey(); }
    public void setUniqueKey(String uniqueKey) { this.uniqueKey = uniqueKey; }
    public void setFirstPassenger(boolean firstPassenger) { this.firstPassenger = firstPassenger; }

    /** The passenger carries an infant on the lap. */
    public boolean isTravellingWithInfant() {
        return passenger != null && passenger.getValue() != null && passenger.getValue().getInfant() != null;
    }

    /** The chosen seat's designator (e.g. "12C"); null while no seat is chosen. */
    public String getSeatDesignator() { return seatDesignator; }
    public int getSeatGroup() { return seatGroup; }

    public void setCurrentSeatDesignator(String designator, int group) {
        seatDesignator = designator;
        seatGroup = group;
    }

    public String getExtraSeatDesignator() { return extraSeatDesignator; }
    public int getExtraSeatGroup() { return extraSeatGroup; }

    public void setCurrentExtraSeatDesignator(String designator, int group) {
        extraSeatDesignator = designator;
        extraSeatGroup = group;
    }

    /** A triple seat's designator is added to the passenger's (the group is that of the seat). */
    public void setTripleSeatDesignator(String designator, int group) {
        tripleSeatDesignators.add(designator);
    }

    public List<String> getTripleSeatDesignators() { return tripleSeatDesignators; }

    /** Unit keys of the seat chosen now. */
    public String getCurrentSeat() { return currentSeat; }
    public void setCurrentSeatKey(String unitKey) { currentSeat = unitKey; }
    public void setCurrentSeatUnit(SeatSelectionUnit unit) { currentSeatUnit = unit; }
    public String getCurrentExtraSeat() { return currentExtraSeat; }
    public void setCurrentExtraSeatKey(String unitKey) { currentExtraSeat = unitKey; }
    public void setCurrentExtraSeatUnit(SeatSelectionUnit unit) { currentExtraSeatUnit = unit; }

    /** Unit keys sent in the last seat request (see SeatTempData.updateSeatRequest). */
    public String getPreviousSeat() { return previousSeat; }
    public void setPreviousSeat(String previousSeat) { this.previousSeat = previousSeat; }
    public String getPreviousExtraSeat() { return previousExtraSeat; }
    public void setPreviousExtraSeat(String previousExtraSeat) { this.previousExtraSeat = previousExtraSeat; }
    public List<String> getPreviousTripleSeats() { return previousTripleSeats; }

    /** A seat request was already sent for this passenger. */
    public boolean isPreviouslySelected() { return seatUpdated; }
    public void setSeatUpdated(boolean seatUpdated) { this.seatUpdated = seatUpdated; }

    /** Unit keys of the seats held in the booking. */
    public String getOriginalSeat() { return originalSeat; }
    public void setSeatKey(String unitKey) { originalSeat = unitKey; }
    public String getOriginalExtraSeat() { return originalExtraSeat; }
    public List<String> getOriginalTripleSeats() { return originalTripleSeats; }

    public void setSelectedAmount(double amount) { selectedAmount = amount; }
    public void setSelectedAmountText(String text) { selectedAmountText = text; }
    public void setExtraSelectedAmount(double amount) { extraSelectedAmount = amount; }
    public void setExtraSelectedAmountText(String text) { extraSelectedAmountText = text; }
    public void setTripleSelectedAmount(double amount) { tripleSelectedAmount = amount; }
    public void setTripleSelectedAmountText(String text) { tripleSelectedAmountText = text; }

    /** The price of the chosen seat and of the extra seat, as text; amounts already paid for them. */
    public String getFare() { return selectedAmountText; }
    public String getExtraBaseAmount() { return extraSelectedAmountText; }
    public double getPaidAmount() { return paidAmount; }
    public double getExtraPaidAmount() { return extraPaidAmount; }

    public String getSeatAmount() { return seatAmount; }
    public void setSeatAmount(String seatAmount) { this.seatAmount = seatAmount; }
    public String getExtraSeatAmount() { return extraSeatAmount; }
    public void setExtraSeatAmount(String extraSeatAmount) { this.extraSeatAmount = extraSeatAmount; }
    public List<SeatSelectionUnit> getTripleSeatUnits() { return tripleSeatUnits; }
    public List<String> getTripleSeatKeys() { return tripleSeatKeys; }
}
