/*
 * Supplies BaseStore with the configuration for metadata.realm at schema version 10, holding the
 * MetadataModules classes; no migration is set.
 */
package in.solsavia.android.data.local.store;

import in.solsavia.android.data.local.store.modules.MetadataModules;

import io.realm.RealmConfiguration;

public class MetadataLocalStore extends BaseStore {
    private static final MetadataLocalStore ourInstance = new MetadataLocalStore();
    private RealmConfiguration userConfig;

    public static MetadataLocalStore getInstance() {
        return ourInstance;
    }

    @Override
    protected RealmConfiguration getConfiguration() {
        // Built once and cached in the field. A file that needs migrating is deleted and recreated
        // empty instead.
        if (userConfig == null) {
            userConfig = new RealmConfiguration.Builder().name("metadata.realm").
                    schemaVersion(10).
                    modules(new MetadataModules()).deleteRealmIfMigrationNeeded()
                    .build();
        }
        return userConfig;
    }
}
