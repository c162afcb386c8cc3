/*
 * Supplies BaseStore with the Realm configuration for boarding.realm at schema version 10. The
 * file holds the BoardingModules classes, and BoardingMigration is run on files stored at a lower
 * version.
 */
package in.solsavia.android.data.local.store;

import in.solsavia.android.data.local.store.modules.BoardingModules;

import in.solsavia.android.data.local.store.migration.BoardingMigration;

import io.realm.RealmConfiguration;

public class BoardingPassStore extends BaseStore {

    private static final BoardingPassStore ourInstance = new BoardingPassStore();
    private       RealmConfiguration userConfig;

    private BoardingPassStore() {
    }

    public static BoardingPassStore getInstance() {
        return ourInstance;
    }


    @Override
    protected RealmConfiguration getConfiguration() {
        // Built by the first call that finds it null, then reused. deleteRealmIfMigrationNeeded
        // makes Realm recreate the file, losing its rows, where it would otherwise throw
        // RealmMigrationNeededException.
        if (userConfig == null) {
            userConfig = new RealmConfiguration.Builder().name("boarding.realm")
                .schemaVersion(10)
                .modules(new BoardingModules()).migration(new BoardingMigration(10)).deleteRealmIfMigrationNeeded()
                .build();
        }
        return userConfig;
    }
}
