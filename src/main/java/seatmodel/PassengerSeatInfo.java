package seatmodel;

import java.util.ArrayList;
import java.util.List;

import in.solsavia.android.data.local.bookingDetail.model.response.Passenger;
import in.solsavia.android.data.local.seatSelection.model.seat.response.SeatSelectionUnit;

/** A passenger on the seat map of one segment: the chosen seat (and extra or triple seats), their groups and amounts. */
public class PassengerSeatInfo {
    private Passenger passenger;
    private String seatDesignator, extraSeatDesignator;
    private int seatGroup, extraSeatGroup;
    private String seatAmount, extraSeatAmount;
    private final List<SeatSelectionUnit> tripleSeatUnits = new ArrayList<>();

    public Passenger getPassenger() { return passenger; }
    public void setPassenger(Passenger passenger) { this.passenger = passenger; }

    /** The chosen seat's designator (e.g. "12C"); null while no seat is chosen. */
    public String getSelectedSeat() { return seatDesignator; }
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

    public String getSeatAmount() { return seatAmount; }
    public void setSeatAmount(String seatAmount) { this.seatAmount = seatAmount; }
    public String getExtraSeatAmount() { return extraSeatAmount; }
    public void setExtraSeatAmount(String extraSeatAmount) { this.extraSeatAmount = extraSeatAmount; }
    public List<SeatSelectionUnit> getTripleSeatUnits() { return tripleSeatUnits; }
}
