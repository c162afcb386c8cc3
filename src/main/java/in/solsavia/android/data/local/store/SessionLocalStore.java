/*
 * Supplies BaseStore with the configuration for session.realm at schema version 10. The file holds
 * the SessionModules classes, and SessionMigration is passed for older files.
 */
package in.solsavia.android.data.local.store;

import in.solsavia.android.data.local.store.modules.SessionModules;

import in.solsavia.android.data.local.store.migration.SessionMigration;

import io.realm.RealmConfiguration;

public class SessionLocalStore extends BaseStore {
    private static final SessionLocalStore ourInstance = new SessionLocalStore();
    private RealmConfiguration userConfig;

    public static SessionLocalStore getInstance() {
        return ourInstance;
    }

    @Override
    protected RealmConfiguration getConfiguration() {
        // Built on the first call and reused. deleteRealmIfMigrationNeeded still lets Realm
        // recreate the file where it would otherwise throw RealmMigrationNeededException.
        if (userConfig == null) {
            userConfig = new RealmConfiguration.Builder().name("session.realm").
                    schemaVersion(10).
                    modules(new SessionModules()).migration(new SessionMigration(10)).deleteRealmIfMigrationNeeded()
                    .build();
        }
        return userConfig;
    }
}
