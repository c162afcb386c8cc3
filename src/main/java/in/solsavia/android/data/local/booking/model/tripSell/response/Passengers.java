/*
 * Declares no fields or methods, so instances carry no data.
 */
package in.solsavia.android.data.local.booking.model.tripSell.response;

public class Passengers {
}
