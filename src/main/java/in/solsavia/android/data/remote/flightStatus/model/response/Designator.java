/*
 * Holds two station codes and two times, all as received strings. The departure string is the sort
 * key for journeys, segments and legs, so a null departure breaks those sorts.
 */
package in.solsavia.android.data.remote.flightStatus.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Where and when a leg or segment goes: stations and scheduled times. */
public class Designator {
    @SerializedName("origin") @Expose private String origin;
    @SerializedName("destination") @Expose private String destination;
    /**
     * String order matches time order only when every value shares one fixed-width layout, such as
     * ISO-8601.
     */
    @SerializedName("departure") @Expose private String departure;
    @SerializedName("arrival") @Expose private String arrival;
    public String getOrigin() { return origin; }
    public String getDestination() { return destination; }
    public String getDeparture() { return departure; }
    public String getArrival() { return arrival; }
}
