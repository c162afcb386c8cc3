/*
 * Reads and writes localization entries in the Realm from LocalizationStore. Unlike the metadata
 * saves, both save methods merge with insertOrUpdate instead of clearing first, so entries
 * accumulate across saves and a matching primary key overwrites the old row. Save failures are
 * only logged, so a caller cannot tell whether a save happened. Reads return detached copies.
 */
package in.solsavia.android.data.local.resources;

import utils.CollectionUtils;

import logging.Logger;

import in.solsavia.android.data.local.store.LocalizationStore;
import in.solsavia.android.data.remote.uiMetadata.model.LocalizationData;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class LocalizationDao {

    /**
     * Copies every stored entry into a fresh list; with nothing stored the result is empty, never
     * null.
     */
    public List<LocalizationData> getLocalizationStrings() {
        List<LocalizationData> localizationData = new ArrayList<>();
        try (Realm realm = LocalizationStore.getInstance().getRealm()) {
            RealmResults<LocalizationData> list = realm.where(LocalizationData.class).findAll();
            if (list != null) {
                List<LocalizationData> data = realm.copyFromRealm(list);
                for (LocalizationData data1 : data) {
                    localizationData.add(data1);
                }
            }
            return localizationData;
        }
    }

    public void saveLocalizationData(List<LocalizationData> locaData) {
        // The realm is obtained inside the outer try, so a failure to open it is logged the same
        // way as a failing transaction.
        try {
            Realm realm = LocalizationStore.getInstance().getRealm();
            try {
                realm.executeTransaction(transactionRealm -> {
                    transactionRealm.insertOrUpdate(locaData);
                });
            } finally {
                if (realm != null) {
                    realm.close();
                }
            }
        } catch (Exception e) {
            Logger.error("Exception", "");
        }
    }

    /**
     * Single-entry variant of the list save, with the same merge and log-and-ignore behaviour.
     */
    public void saveLocalizationData(LocalizationData localizationData) {
        try {
            Realm realm = LocalizationStore.getInstance().getRealm();
            try {
                realm.executeTransaction(transactionRealm -> {
                    transactionRealm.insertOrUpdate(localizationData);
                });
            } finally {
                if (realm != null) {
                    realm.close();
                }
            }
        } catch (Exception e) {
            Logger.error("Exception", "");
        }
    }

    /**
     * Never returns null: with no match the caller gets a new, empty LocalizationData. With
     * several rows whose key equals id, the last one in result order is copied, so two rows for
     * one key yield the second.
     */
    public LocalizationData getLocalizationStrings(String id) {
        try (Realm realm = LocalizationStore.getInstance().getRealm()) {
            RealmResults<LocalizationData> results = realm.where(LocalizationData.class).equalTo("key", id).findAll();
            LocalizationData localizationData = new LocalizationData();
            if (!CollectionUtils.isEmpty(results)) {
                localizationData = realm.copyFromRealm(results.last());
            }
            return localizationData;
        }
    }

}
