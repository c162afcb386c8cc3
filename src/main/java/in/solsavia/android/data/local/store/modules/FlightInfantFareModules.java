package in.solsavia.android.data.local.store.modules;

import in.solsavia.android.data.local.searchFlights.model.infantFare.response.IndigoCustomFeeRoute;
import in.solsavia.android.data.local.searchFlights.model.infantFare.response.InfantFareResponse;

import io.realm.annotations.RealmModule;

/** Realm schema of the infant fares in flight.realm. */
@RealmModule(library = true, classes = {
        InfantFareResponse.class,
        IndigoCustomFeeRoute.class
})
public class FlightInfantFareModules {
}
