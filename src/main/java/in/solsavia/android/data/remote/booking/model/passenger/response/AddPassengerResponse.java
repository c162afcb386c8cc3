package in.solsavia.android.data.remote.booking.model.passenger.response;

/** The data of the updatePassengers mutation; any data counts as saved. */
public class AddPassengerResponse {
}
