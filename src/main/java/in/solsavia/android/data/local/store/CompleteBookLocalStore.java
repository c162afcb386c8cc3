/*
 * Supplies BaseStore with the Realm configuration for completedBooking.realm at schema version 10,
 * with the MyBookingModules classes and no migration set.
 */
package in.solsavia.android.data.local.store;

import in.solsavia.android.data.local.store.modules.MyBookingModules;

import io.realm.RealmConfiguration;

public class CompleteBookLocalStore extends BaseStore {
    private static final CompleteBookLocalStore ourInstance = new CompleteBookLocalStore();
    private RealmConfiguration userConfig;

    public static CompleteBookLocalStore getInstance() {
        return ourInstance;
    }

    @Override
    protected RealmConfiguration getConfiguration() {
        // Built on the first call and reused. With no migration, deleteRealmIfMigrationNeeded
        // deletes an older file and recreates it empty.
        if (userConfig == null) {
            userConfig = new RealmConfiguration.Builder()
                    .name("completedBooking.realm")
                    .schemaVersion(10)
                    .modules(new MyBookingModules()).deleteRealmIfMigrationNeeded()
                    .build();
        }
        return userConfig;
    }

}
