/*
 * Stores a booking hold's expiration as the raw string from the JSON key expiration. It is
 * persisted through Realm, with the getter and setter routed via realmGet$ and realmSet$ so a
 * managed proxy can intercept them.
 */
package in.solsavia.android.data.local.bookingDetail.model.response;

import io.realm.RealmObject;
import io.realm.in_solsavia_android_data_local_bookingDetail_model_response_HoldRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Hold extends RealmObject
        implements in_solsavia_android_data_local_bookingDetail_model_response_HoldRealmProxyInterface {

    @SerializedName("expiration")
    @Expose
    private String expiration;

    /**
     * Injects the Realm object context when this instance is a managed proxy, before any accessor
     * is used.
     */
    public Hold() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getExpiration() {
        return realmGet$expiration();
    }

    public void setExpiration(String expiration) {
        realmSet$expiration(expiration);
    }

    @Override
    public String realmGet$expiration() {
        return expiration;
    }

    @Override
    public void realmSet$expiration(String expiration) {
        this.expiration = expiration;
    }
}
