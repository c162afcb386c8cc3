/*
 * Stores a booking contact as a key plus a ContactValue, persisted through Realm and filled by
 * Gson from the "key" and "value" JSON keys. Getters and setters go through the
 * realmGet$/realmSet$ accessors that a Realm proxy overrides.
 */
package in.solsavia.android.data.local.bookingDetail.model.response;

import io.realm.RealmObject;
import io.realm.in_solsavia_android_data_local_bookingDetail_model_response_ContactRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Contact extends RealmObject
        implements in_solsavia_android_data_local_bookingDetail_model_response_ContactRealmProxyInterface {

    @SerializedName("key")
    @Expose
    private String key;
    @SerializedName("value")
    @Expose
    private ContactValue value;

    /**
     * Injects the Realm context only for proxy instances.
     */
    public Contact() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getKey() {
        return realmGet$key();
    }

    public void setKey(String key) {
        this.realmSet$key(key);
    }

    public ContactValue getValue() {
        return realmGet$value();
    }

    public void setValue(ContactValue value) {
        this.realmSet$value(value);
    }

    /**
     * Returns null when no ContactValue is set, and otherwise returns that value's
     * getHomePhoneNumber result.
     */
    public String getHomeContactNo() {
        if (realmGet$value() != null) {
            return realmGet$value().getHomePhoneNumber();
        }
        return null;
    }

    /*
    Booking Contact Realm Getter Setters
     */
    @Override
    public String realmGet$key() {
        return key;
    }

    @Override
    public ContactValue realmGet$value() {
        return value;
    }

    @Override
    public void realmSet$key(String key) {
        this.key = key;
    }

    @Override
    public void realmSet$value(ContactValue value) {
        this.value = value;
    }

}
