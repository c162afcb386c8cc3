package in.solsavia.android.data.local.searchFlights;

import in.solsavia.android.data.local.searchFlights.model.lowFare.response.FlightLowFareData;
import in.solsavia.android.data.local.store.FlightsLocalStore;

import io.realm.Realm;

/** The low-fare calendar of the last search, kept in flight.realm. */
public class FlightLowFareDao {

    /** Replaces the stored calendar; false when there is none to save. */
    public boolean saveLowFare(FlightLowFareData data) {
        if (data == null) {
            return false;
        }
        try (Realm realm = FlightsLocalStore.getInstance().getRealm()) {
            realm.executeTransaction(r -> {
                r.delete(FlightLowFareData.class);
                r.insert(data);
            });
        }
        return true;
    }

    /** The stored calendar, detached; null when none is stored. */
    public FlightLowFareData getFlightSearchHistory() {
        try (Realm realm = FlightsLocalStore.getInstance().getRealm()) {
            FlightLowFareData data = realm.where(FlightLowFareData.class).findFirst();
            return data == null ? null : realm.copyFromRealm(data);
        }
    }
}
