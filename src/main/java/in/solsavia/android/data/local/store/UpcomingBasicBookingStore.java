/*
 * Supplies BaseStore with the configuration for upcomingBasicBooking.realm at schema version 10,
 * reusing the MyBookingModules class set in a file of its own.
 */
package in.solsavia.android.data.local.store;

import in.solsavia.android.data.local.store.modules.MyBookingModules;

import io.realm.RealmConfiguration;

public class UpcomingBasicBookingStore extends BaseStore {
    private static final UpcomingBasicBookingStore ourInstance = new UpcomingBasicBookingStore();
    private RealmConfiguration userConfig;

    public static UpcomingBasicBookingStore getInstance() {
        return ourInstance;
    }

    @Override
    protected RealmConfiguration getConfiguration() {
        if (userConfig == null) {
            // The first call builds and caches it. With no migration given, a lower-version file
            // is deleted and recreated.
            userConfig = new RealmConfiguration.Builder().name("upcomingBasicBooking.realm").
                schemaVersion(10).
                modules(new MyBookingModules()).deleteRealmIfMigrationNeeded()
                .build();
        }
        return userConfig;
    }

}
