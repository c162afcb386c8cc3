/*
 * Declares an empty class with no fields or methods, so it holds no data.
 */
package in.solsavia.android.data.local.bookFlight.model;

public class SeniorCitizensExtraSeat {
}
