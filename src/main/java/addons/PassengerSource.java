package addons;

import java.util.List;

import in.solsavia.android.data.local.bookingDetail.model.response.Passenger;

/** Whatever holds the passengers a listing (meals) is chosen for. */
public interface PassengerSource {
    List<Passenger> getPassengers();
}
