/*
 * Supplies BaseStore with the configuration for preBooking.realm at schema version 10, with the
 * PreBookingModules classes and no migration step.
 */
package in.solsavia.android.data.local.store;

import in.solsavia.android.data.local.store.modules.PreBookingModules;

import io.realm.RealmConfiguration;

public class PreBookLocalStore extends BaseStore {

    private static final PreBookLocalStore ourInstance = new PreBookLocalStore();
    private       RealmConfiguration userConfig;


    public static PreBookLocalStore getInstance() {
        return ourInstance;
    }

    @Override
    protected RealmConfiguration getConfiguration() {
        // Cached after the first call. A file needing migration is replaced by an empty one rather
        // than migrated.
        if (userConfig == null) {
            userConfig = new RealmConfiguration.Builder().name("preBooking.realm").
                schemaVersion(10).
                modules(new PreBookingModules()).deleteRealmIfMigrationNeeded()
                .build();
        }
        return userConfig;
    }
}
