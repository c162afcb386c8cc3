package in.solsavia.android.data.local.store.modules;

import in.solsavia.android.data.local.searchFlights.model.result.response.Availabilityv2;
import in.solsavia.android.data.local.searchFlights.model.result.response.Designator;
import in.solsavia.android.data.local.searchFlights.model.result.response.FaresAvailable;
import in.solsavia.android.data.local.searchFlights.model.result.response.Identifier;
import in.solsavia.android.data.local.searchFlights.model.result.response.JourneysAvailable;
import in.solsavia.android.data.local.searchFlights.model.result.response.Segments;
import in.solsavia.android.data.local.searchFlights.model.result.response.Trips;

import io.realm.annotations.RealmModule;

/** Realm schema of the flight search results in flight.realm. */
@RealmModule(library = true, classes = {
        Availabilityv2.class,
        Trips.class,
        JourneysAvailable.class,
        Segments.class,
        Designator.class,
        Identifier.class,
        FaresAvailable.class
})
public class FlightSearchResultModules {
}
