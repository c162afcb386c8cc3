/*
 * Pairs a segment key with the passengers booked on that segment and a seat string. It answers
 * seat and add-on questions by reading each passenger's segment booking details. isSeatTaken
 * searches a list passed in by the caller, not the stored one, for the given passenger and checks
 * whether the first seat has a unit key. isTaken6Combo and isTaken6Prime scan the stored passenger
 * list for any SSR whose code equals CheckInUtils.getSsrCode(11) or getSsrCode(1) respectively.
 * The stored fields are only read and written through plain getters and setters.
 */
package in.solsavia.android.data.local.boarding.model.checkIn;

import util.CheckInUtils;
import utils.CollectionUtils;
import util.StringUtils;

import android.text.TextUtils;

import in.solsavia.android.data.local.booking.model.tripSell.response.PassengerSeat;
import in.solsavia.android.data.local.bookingDetail.model.response.BookingPassengerSsr;
import in.solsavia.android.data.local.bookingDetail.model.response.Passenger;
import in.solsavia.android.data.local.bookingDetail.model.response.PassengerSegmentBookingDetails;

import java.util.List;

public class CheckInSegmentWithPassengerModel {

    private List<Passenger> passengerList;
    private String passengerSeat;
    private String segmentKey;

    public List<Passenger> getPassengerList() {
        return passengerList;
    }

    public String getPassengerSeat() {
        return passengerSeat;
    }

    public String getSegmentKey() {
        return segmentKey;
    }

    /**
     * passengerKey must be non-null, since equalsIgnoreCase is called on it. Passenger keys are
     * compared ignoring case.
     */
    public boolean isSeatTaken(String passengerKey, List<Passenger> passengerList) {
        // A list that CollectionUtils.isEmpty reports empty gives false straight away.
        if (!CollectionUtils.isEmpty(passengerList)) {
            for (Passenger passenger : passengerList) {
                if (passengerKey.equalsIgnoreCase(passenger.getKey())) {
                    // A matching passenger without booking details, a value or seats does not end
                    // the search. The loop goes on, so a later passenger with the same key can
                    // still decide the result.
                    if (passenger.getPassengerSegmentBookingDetails() != null) {
                        if (passenger.getPassengerSegmentBookingDetails().getValue() != null) {
                            if (!CollectionUtils.isEmpty(passenger.getPassengerSegmentBookingDetails().getValue().getSeats())) {
                                // Only the first seat is inspected. Any other seats on the segment
                                // are ignored.
                                PassengerSeat firstSeat = passenger.getPassengerSegmentBookingDetails().getValue().getSeats().get(0);
                                // Android's TextUtils.isEmpty treats both null and "" as empty, so
                                // a seat counts as taken only when its unit key has text.
                                return !TextUtils.isEmpty(firstSeat.getUnitKey());
                            }
                        }
                    }
                }
            }
        }

        return false;
    }

    public boolean isTaken6Combo() {
        if (!CollectionUtils.isEmpty(this.passengerList)) {
            // The SSR code is looked up once, before the loop, and compared against every
            // passenger.
            String code = CheckInUtils.getSsrCode(11);
            for (Passenger passenger : passengerList) {
                if (passenger != null && passenger.getPassengerSegmentBookingDetails() != null) {
                    PassengerSegmentBookingDetails details = passenger.getPassengerSegmentBookingDetails();
                    if (details != null) {
                        if (details.getValue() != null) {
                            // SSRs are examined only for passengers holding at least one seat. The
                            // SSR list is iterated without a null check, so it must be non-null
                            // whenever seats exist.
                            if (!CollectionUtils.isEmpty(details.getValue().getSeats())) {
                                for (BookingPassengerSsr ssr : details.getValue().getSsrs()) {
                                    if (ssr != null && StringUtils.isEqual(ssr.getSsrCode(), code)) {
                                        // One matching SSR on any passenger is enough. The method
                                        // returns at the first hit.
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    public boolean isTaken6Prime() {
        if (!CollectionUtils.isEmpty(this.passengerList)) {
            // Same scan as isTaken6Combo, but against the code that CheckInUtils.getSsrCode
            // returns for 1.
            String code = CheckInUtils.getSsrCode(1);
            for (Passenger passenger : passengerList) {
                if (passenger != null && passenger.getPassengerSegmentBookingDetails() != null) {
                    PassengerSegmentBookingDetails details = passenger.getPassengerSegmentBookingDetails();
                    if (details != null) {
                        if (details.getValue() != null) {
                            // As in isTaken6Combo, passengers with no seats are skipped, and
                            // getSsrs must be non-null when seats exist.
                            if (!CollectionUtils.isEmpty(details.getValue().getSeats())) {
                                for (BookingPassengerSsr ssr : details.getValue().getSsrs()) {
                                    if (ssr != null && StringUtils.isEqual(ssr.getSsrCode(), code)) {
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    public void setPassengerList(List<Passenger> passengerList) {
        this.passengerList = passengerList;
    }

    public void setPassengerSeat(String passengerSeat) {
        this.passengerSeat = passengerSeat;
    }

    public void setSegmentKey(String segmentKey) {
        this.segmentKey = segmentKey;
    }
}
