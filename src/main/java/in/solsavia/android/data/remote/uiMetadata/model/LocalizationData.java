/*
 * Realm-persisted key/value row, where the key is a resource name such as string_constants and the
 * value is that resource's JSON text. The public getters and setters do not touch the fields
 * directly; they route through the realmGet$ and realmSet$ accessors of the proxy interface, which
 * a Realm proxy subclass can override.
 */
package in.solsavia.android.data.remote.uiMetadata.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.in_solsavia_android_data_remote_uiMetadata_model_LocalizationDataRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class LocalizationData extends RealmObject
        implements in_solsavia_android_data_remote_uiMetadata_model_LocalizationDataRealmProxyInterface {

    @PrimaryKey
    public String key;

    public String value;

    public LocalizationData() {
        // Realm proxies need their object context injected on creation.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }


    /**
     * Going through realmGet$ and realmSet$ rather than the fields means an override in a proxy
     * subclass is used whenever one is present.
     */
    public String getKey() {
        return realmGet$key();
    }

    public void setKey(String key) {
        realmSet$key(key);
    }

    public String getValue() {
        return realmGet$value();
    }

    public void setValue(String value) {
        realmSet$value(value);
    }

    @Override
    public String realmGet$key() {
        return key;
    }

    @Override
    public String realmGet$value() {
        return value;
    }

    @Override
    public void realmSet$key(String key) {
        this.key = key;
    }

    @Override
    public void realmSet$value(String value) {
        this.value = value;
    }
}
