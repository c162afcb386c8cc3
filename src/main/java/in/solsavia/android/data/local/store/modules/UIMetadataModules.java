package in.solsavia.android.data.local.store.modules;

import in.solsavia.android.data.local.uiMetadata.model.UIMetadata;

import io.realm.annotations.RealmModule;

/** Realm schema of uiMetadata.realm: the home sections' JSON. */
@RealmModule(library = true, classes = {
        UIMetadata.class
})
public class UIMetadataModules {
}
