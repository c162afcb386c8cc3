package in.solsavia.android.data.local.searchFlights;

import in.solsavia.android.data.local.searchFlights.model.result.request.AvailabilityByTrip;
import in.solsavia.android.data.local.searchFlights.model.result.request.FlightSearchRequest;
import in.solsavia.android.data.local.session.UserDao;

import java.util.LinkedHashSet;
import java.util.Set;

/** The flight searches' stations. */
public class FlightSearchDao {

    /**
     * The origin and destination codes of the recent searches, newest first, each once; none when
     * useRealm is false, as the history lives only in the Realm store.
     */
    public String[] getRecentSearchStationCode(boolean useRealm) {
        Set<String> codes = new LinkedHashSet<>();
        if (useRealm) {
            for (FlightSearchRequest request : new UserDao().getFlightHistoryForSearch()) {
                if (request.getCriteria() == null) {
                    continue;
                }
                for (AvailabilityByTrip trip : request.getCriteria()) {
                    if (trip != null && trip.getStations() != null) {
                        codes.addAll(trip.getStations().getOriginStationCodes());
                        codes.addAll(trip.getStations().getDestinationStationCodes());
                    }
                }
            }
        }
        return codes.toArray(new String[0]);
    }
}
