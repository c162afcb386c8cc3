/*
 * Keeps the favourite-passenger list in the user Realm that UserLocalStore provides. Saving swaps
 * the whole stored set in one transaction. Reading returns detached copies, so the list stays
 * usable once the Realm is closed.
 */
package in.solsavia.android.data.local.booking;

import in.solsavia.android.data.local.store.UserLocalStore;
import in.solsavia.android.data.remote.booking.model.favorite.response.FavoritePassenger;

import io.realm.Realm;

import java.util.List;

public class FavoriteDao {

    public void saveFavPassenger(List<FavoritePassenger> passengerList) {

        try (Realm user_db = UserLocalStore.getInstance().getRealm()) {

            // replaces all stored favourites with the given list
            user_db.executeTransaction(realm -> {

                // Both steps run in a single transaction, so readers never see the table empty
                // between the delete and the insert.
                realm.delete(FavoritePassenger.class);
                realm.insertOrUpdate(passengerList);
            });
        }
    }

    public List<FavoritePassenger> getFavPassenger() {
        try (Realm user_db = UserLocalStore.getInstance().getRealm()) {
            // copyFromRealm is needed because try-with-resources closes the Realm before the
            // caller reads the returned objects.
            return user_db.copyFromRealm(user_db.where(FavoritePassenger.class).findAll());
        }
    }
}
