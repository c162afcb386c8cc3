package in.solsavia.android.data.local.editBooking.changeFlight;

/** Tells the seat screen that a changed flight could not keep the seats chosen before (it shows the downgrade notice). */
public class ChangeFlightMsgModel {
}
