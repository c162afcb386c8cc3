/*
 * Supplies BaseStore with the configuration for completedBasicBooking.realm, using schema version
 * 10 and the same MyBookingModules class set as booking.realm and completedBooking.realm.
 */
package in.solsavia.android.data.local.store;

import in.solsavia.android.data.local.store.modules.MyBookingModules;

import io.realm.RealmConfiguration;

public class CompletedBasicBookingStore extends BaseStore {
    private static final CompletedBasicBookingStore ourInstance = new CompletedBasicBookingStore();
    private RealmConfiguration userConfig;

    public static CompletedBasicBookingStore getInstance() {
        return ourInstance;
    }

    @Override
    protected RealmConfiguration getConfiguration() {
        // Lazily built and kept. No migration is given, so a file below version 10 is wiped and
        // recreated rather than migrated.
        if (userConfig == null) {
            userConfig = new RealmConfiguration.Builder().name("completedBasicBooking.realm").
                schemaVersion(10).
                modules(new MyBookingModules()).deleteRealmIfMigrationNeeded()
                .build();
        }
        return userConfig;
    }

}
