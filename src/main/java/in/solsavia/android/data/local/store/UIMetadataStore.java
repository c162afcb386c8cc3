/*
 * Supplies BaseStore with the configuration for uiMetadata.realm at schema version 10. The file
 * holds the UIMetadataModules classes, and UIMetadataMigration is passed for files below that
 * version.
 */
package in.solsavia.android.data.local.store;

import in.solsavia.android.data.local.store.modules.UIMetadataModules;

import in.solsavia.android.data.local.store.migration.UIMetadataMigration;

import io.realm.RealmConfiguration;

public class UIMetadataStore extends BaseStore {

    /**
     * Created eagerly; the constructor is private, so no other instance is made.
     */
    private static final UIMetadataStore ourInstance = new UIMetadataStore();
    private RealmConfiguration userConfig;

    private UIMetadataStore() {
    }

    public static UIMetadataStore getInstance() {
        return ourInstance;
    }

    @Override
    protected RealmConfiguration getConfiguration() {
        if (userConfig == null) {
            // Built once on first use, then returned unchanged.
            userConfig = new RealmConfiguration.Builder().name("uiMetadata.realm").
                    schemaVersion(10).
                    modules(new UIMetadataModules()).migration(new UIMetadataMigration(10)).deleteRealmIfMigrationNeeded()
                    .build();
        }
        return userConfig;
    }
}
