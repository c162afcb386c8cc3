package in.solsavia.android.data.local.boarding.model.boardingPass.response;

/**
 * Empty class that gives a save-contact call a response type.
 */
public class SavePassengerContactResponse {
}
