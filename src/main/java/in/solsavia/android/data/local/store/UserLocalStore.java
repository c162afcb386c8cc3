/*
 * Supplies BaseStore with the configuration for user.realm at schema version 10. The UserModules,
 * SearchHistoryModules and MyBookingModules classes share one file, and UserMigration handles
 * older files.
 */
package in.solsavia.android.data.local.store;

import in.solsavia.android.data.local.store.modules.MyBookingModules;
import in.solsavia.android.data.local.store.modules.SearchHistoryModules;
import in.solsavia.android.data.local.store.modules.UserModules;

import in.solsavia.android.data.local.store.migration.UserMigration;

import io.realm.RealmConfiguration;

public class UserLocalStore extends BaseStore {

    private static final UserLocalStore ourInstance = new UserLocalStore();
    private RealmConfiguration userConfig;

    public static UserLocalStore getInstance() {
        return ourInstance;
    }

    @Override
    protected RealmConfiguration getConfiguration() {
        if (userConfig == null) {
            // Built on the first call and reused. Each addModule call adds to the set, so booking
            // classes exist here as well as in booking.realm, and each file keeps its own rows.
            userConfig = new RealmConfiguration.Builder().name("user.realm").
                schemaVersion(10).
                addModule(new UserModules())
                .addModule(new SearchHistoryModules()).addModule(new MyBookingModules()).migration(new UserMigration(10)).deleteRealmIfMigrationNeeded()
                .build();
        }
        return userConfig;
    }
}
