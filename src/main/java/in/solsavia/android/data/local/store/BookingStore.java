/*
 * Supplies BaseStore with the Realm configuration for booking.realm at schema version 10. The file
 * holds the MyBookingModules classes, and BookingMigration is run on files stored below that
 * version.
 */
package in.solsavia.android.data.local.store;

import in.solsavia.android.data.local.store.modules.MyBookingModules;

import in.solsavia.android.data.local.store.migration.BookingMigration;

import io.realm.RealmConfiguration;

public class BookingStore extends BaseStore {

    /**
     * Created eagerly when the class loads; the private constructor stops other instances being
     * made.
     */
    private static final BookingStore ourInstance = new BookingStore();
    private       RealmConfiguration userConfig;

    private BookingStore() {
    }

    public static BookingStore getInstance() {
        return ourInstance;
    }


    @Override
    protected RealmConfiguration getConfiguration() {
        // Built once on first use, then returned as is on later calls.
        if (userConfig == null) {
            userConfig = new RealmConfiguration.Builder().name("booking.realm").
                schemaVersion(10).
                modules(new MyBookingModules()).migration(new BookingMigration(10)).deleteRealmIfMigrationNeeded()
                .build();
        }
        return userConfig;
    }

}
