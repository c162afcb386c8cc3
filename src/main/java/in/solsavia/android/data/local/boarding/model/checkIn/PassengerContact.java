/*
 * Declares no fields or methods, so any JSON mapped to it keeps no data.
 */
package in.solsavia.android.data.local.boarding.model.checkIn;

public class PassengerContact {
}
