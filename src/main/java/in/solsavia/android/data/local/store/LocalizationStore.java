/*
 * Supplies BaseStore with the configuration for localization.realm at schema version 10, with the
 * LocalizationModule classes and no migration.
 */
package in.solsavia.android.data.local.store;

import in.solsavia.android.data.local.store.modules.LocalizationModule;

import io.realm.RealmConfiguration;

public class LocalizationStore extends BaseStore {

    /**
     * Eager single instance behind a private constructor.
     */
    private static final LocalizationStore ourInstance = new LocalizationStore();
    private RealmConfiguration userConfig;

    private LocalizationStore() {
    }

    public static LocalizationStore getInstance() {
        return ourInstance;
    }


    @Override
    protected RealmConfiguration getConfiguration() {
        if (userConfig == null) {
            // Made on the first call and reused. An out-of-date file is dropped and recreated
            // empty, not migrated.
            userConfig = new RealmConfiguration.Builder().name("localization.realm")
                    .schemaVersion(10)
                    .addModule(new LocalizationModule())
                    .deleteRealmIfMigrationNeeded()
                    .build();
        }
        return userConfig;
    }
}
