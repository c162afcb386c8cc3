/*
 * Declares a class with no fields or methods, so it carries no data.
 */
package in.solsavia.android.data.local.searchFlights.model;

public class DoubleSeatInfo {
}
