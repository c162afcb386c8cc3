/*
 * Pairs one journey key with its list of passengers. The fields are set once in the constructor,
 * and the list is stored exactly as passed, without a copy.
 */
package addons;

import java.util.List;

import in.solsavia.android.data.local.bookingDetail.model.response.Passenger;

/** The passengers travelling on one journey, by journey key. */
public class JourneyPassengers {
    private final String journeyKey;
    private final List<Passenger> passengers;

    public JourneyPassengers(String journeyKey, List<Passenger> passengers) {
        this.journeyKey = journeyKey;
        this.passengers = passengers;
    }

    public String getJourneyKey() { return journeyKey; }
    public List<Passenger> getPassengers() { return passengers; }
}
