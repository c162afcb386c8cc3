package addons;

import in.solsavia.android.data.local.bookingDetail.model.response.Passenger;

/** Decides whether a passenger's add-on selection on a segment is valid as it stands. */
public interface PassengerValidator {
    boolean isValidPassenger(Passenger passenger);
}
