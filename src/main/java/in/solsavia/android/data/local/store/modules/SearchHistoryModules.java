package in.solsavia.android.data.local.store.modules;

import in.solsavia.android.data.local.searchFlights.model.result.request.AvailabilityByTrip;
import in.solsavia.android.data.local.searchFlights.model.result.request.AvailabilityCodeCriteria;
import in.solsavia.android.data.local.searchFlights.model.result.request.AvailabilityDateCriteria;
import in.solsavia.android.data.local.searchFlights.model.result.request.AvailabilityFilterCriteria;
import in.solsavia.android.data.local.searchFlights.model.result.request.AvailabilityFlightCriteria;
import in.solsavia.android.data.local.searchFlights.model.result.request.AvailabilityStationCriteria;
import in.solsavia.android.data.local.searchFlights.model.result.request.FareFilters;
import in.solsavia.android.data.local.searchFlights.model.result.request.FlightSearchRequest;
import in.solsavia.android.data.local.searchFlights.model.result.request.PassengerSearchCriteria;
import in.solsavia.android.data.local.searchFlights.model.result.request.PassengerTypeCriteria;

import io.realm.annotations.RealmModule;

/** Realm schema of the flight searches kept in user.realm (recent searches). */
@RealmModule(library = true, classes = {
        FlightSearchRequest.class,
        AvailabilityByTrip.class,
        AvailabilityCodeCriteria.class,
        AvailabilityDateCriteria.class,
        AvailabilityFilterCriteria.class,
        AvailabilityFlightCriteria.class,
        AvailabilityStationCriteria.class,
        FareFilters.class,
        PassengerSearchCriteria.class,
        PassengerTypeCriteria.class
})
public class SearchHistoryModules {
}
