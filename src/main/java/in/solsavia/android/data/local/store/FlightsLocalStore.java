/*
 * Supplies BaseStore with the configuration for flight.realm at schema version 10. It combines the
 * FlightSearchResultModules, FlightLowFareModules and FlightInfantFareModules classes in one file
 * and sets no migration.
 */
package in.solsavia.android.data.local.store;

import in.solsavia.android.data.local.store.modules.FlightInfantFareModules;
import in.solsavia.android.data.local.store.modules.FlightLowFareModules;
import in.solsavia.android.data.local.store.modules.FlightSearchResultModules;

import io.realm.RealmConfiguration;

public class FlightsLocalStore extends BaseStore {

    /**
     * Eager single instance; the private constructor blocks other instances.
     */
    private static final FlightsLocalStore ourInstance = new FlightsLocalStore();
    private RealmConfiguration userConfig;

    private FlightsLocalStore() {
    }

    public static FlightsLocalStore getInstance() {
        return ourInstance;
    }

    @Override
    protected RealmConfiguration getConfiguration() {
        if (userConfig == null) {
            // Each addModule call adds to the set, so the classes of all three modules share this
            // file. A file that needs migrating is deleted and rebuilt empty rather than migrated.
            userConfig = new RealmConfiguration.Builder()
                    .name("flight.realm")
                    .schemaVersion(10)
                    .addModule(new FlightSearchResultModules())
                    .addModule(new FlightLowFareModules())
                    .addModule(new FlightInfantFareModules())
                    .deleteRealmIfMigrationNeeded()
                    .build();
        }
        return userConfig;
    }
}
