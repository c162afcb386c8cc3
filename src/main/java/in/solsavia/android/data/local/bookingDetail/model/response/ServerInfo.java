/*
 * Holds the server time from a booking-detail response as a Realm object that Gson can fill. The
 * value stays the raw string Gson reads; nothing here parses it, and the getter and setter reach
 * it only through the realmGet$/realmSet$ pair.
 */
package in.solsavia.android.data.local.bookingDetail.model.response;

import io.realm.RealmObject;
import io.realm.in_solsavia_android_data_local_bookingDetail_model_response_ServerInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServerInfo extends RealmObject
        implements in_solsavia_android_data_local_bookingDetail_model_response_ServerInfoRealmProxyInterface {
    @SerializedName("serverTimeUtc")
    @Expose
    private String serverTimeUtc;

    /**
     * Injects the Realm context first when this instance is a proxy subclass.
     */
    public ServerInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getServerTimeUtc() {
        return realmGet$serverTimeUtc();
    }

    public void setServerTimeUtc(String serverTimeUtc) {
        realmSet$serverTimeUtc(serverTimeUtc);
    }

    @Override
    public String realmGet$serverTimeUtc() {
        return this.serverTimeUtc;
    }

    @Override
    public void realmSet$serverTimeUtc(String serverTimeUtc) {
        this.serverTimeUtc = serverTimeUtc;
    }
}
