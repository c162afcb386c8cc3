package in.solsavia.android.data.local.home;

import java.util.List;

import in.solsavia.android.data.local.store.MetadataLocalStore;
import io.realm.Realm;

/** The home screen's offer items of each language (their target name is the language), kept in metadata.realm. */
public class TargetDao {

    /**
     * Keeps the items as the language's offers: with isUpdate they replace the stored ones, else
     * they are kept only when none are stored for the language yet.
     */
    public void saveOfferData(List<Items> items, String languageCode, boolean isUpdate) {
        if (items == null) {
            return;
        }
        try (Realm realm = MetadataLocalStore.getInstance().getRealm()) {
            realm.executeTransaction(transactionRealm -> {
                boolean stored = transactionRealm.where(Items.class).equalTo("targetName", languageCode).count() > 0;
                if (stored && !isUpdate) {
                    return;
                }
                transactionRealm.where(Items.class).equalTo("targetName", languageCode).findAll().deleteAllFromRealm();
                for (Items item : items) {
                    item.setTargetName(languageCode);
                }
                transactionRealm.insert(items);
            });
        }
    }

    /** Detached copies of the language's offers; empty when none are stored. */
    public List<Items> getTargetData(String languageCode) {
        try (Realm realm = MetadataLocalStore.getInstance().getRealm()) {
            return realm.copyFromRealm(realm.where(Items.class).equalTo("targetName", languageCode).findAll());
        }
    }
}
