/*
 * Wraps LocalizationData alone in a Realm library module, so a configuration can hold just that
 * class.
 */
package in.solsavia.android.data.local.store.modules;

import in.solsavia.android.data.remote.uiMetadata.model.LocalizationData;

import io.realm.annotations.RealmModule;

@RealmModule(library = true, classes = {
        LocalizationData.class
})

public class LocalizationModule {
}
