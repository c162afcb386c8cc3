/*
 * Declares no fields or methods, so instances carry no data.
 */
package in.solsavia.android.data.local.bookingDetail.model;

public class TrackBaggage {
}
