package in.solsavia.android.data.local.searchFlights;

import in.solsavia.android.data.local.searchFlights.model.infantFare.response.InfantFareResponse;
import in.solsavia.android.data.local.store.FlightsLocalStore;

import io.realm.Realm;

/** The infant fares from the server, kept in flight.realm. */
public class InfantFareDao {

    /** Replaces the stored fares; false when there are none to save. */
    public boolean saveInfantFareResponse(InfantFareResponse response) {
        if (response == null) {
            return false;
        }
        try (Realm realm = FlightsLocalStore.getInstance().getRealm()) {
            realm.executeTransaction(r -> {
                r.delete(InfantFareResponse.class);
                r.insert(response);
            });
        }
        return true;
    }

    /** The stored fares, detached; null when none are stored. */
    public InfantFareResponse getInfantFare() {
        try (Realm realm = FlightsLocalStore.getInstance().getRealm()) {
            InfantFareResponse response = realm.where(InfantFareResponse.class).findFirst();
            return response == null ? null : realm.copyFromRealm(response);
        }
    }
}
