package in.solsavia.android.data.local.store.modules;

import in.solsavia.android.data.local.searchFlights.model.lowFare.response.FlightLowFareData;
import in.solsavia.android.data.local.searchFlights.model.lowFare.response.LowFareDateMarkets;
import in.solsavia.android.data.local.searchFlights.model.lowFare.response.LowFareLeg;
import in.solsavia.android.data.local.searchFlights.model.lowFare.response.LowFarePassenger;
import in.solsavia.android.data.local.searchFlights.model.lowFare.response.LowFares;
import in.solsavia.android.data.local.searchFlights.model.lowFare.response.LowestFareAmount;
import in.solsavia.android.data.local.searchFlights.model.lowFare.response.SevenDayCalender;

import io.realm.annotations.RealmModule;

/** Realm schema of the low-fare calendar in flight.realm. */
@RealmModule(library = true, classes = {
        FlightLowFareData.class,
        LowFareDateMarkets.class,
        LowFares.class,
        LowFareLeg.class,
        LowFarePassenger.class,
        LowestFareAmount.class,
        SevenDayCalender.class
})
public class FlightLowFareModules {
}
