/*
 * Empty response type with no fields, so parsing a reply into it keeps none of its content.
 */
package in.solsavia.android.data.remote.booking.model.passenger.response;

public class SaveSSRIDResponse {

}
