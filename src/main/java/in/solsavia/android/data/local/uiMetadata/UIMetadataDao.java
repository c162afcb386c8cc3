package in.solsavia.android.data.local.uiMetadata;

import in.solsavia.android.data.local.store.UIMetadataStore;
import in.solsavia.android.data.local.uiMetadata.model.UIMetadata;

import io.realm.Realm;

/** Keeps one UIMetadata row in uiMetadata.realm: saving replaces it. */
public class UIMetadataDao {

    public void saveData(UIMetadata metadata) {
        try (Realm realm = UIMetadataStore.getInstance().getRealm()) {
            realm.executeTransaction(r -> {
                r.delete(UIMetadata.class);
                r.insert(metadata);
            });
        }
    }

    /** The stored JSON, or null when nothing is stored. */
    public String getData() {
        try (Realm realm = UIMetadataStore.getInstance().getRealm()) {
            UIMetadata metadata = realm.where(UIMetadata.class).findFirst();
            return metadata == null ? null : metadata.getData();
        }
    }
}
