/*
 * Holds a session token string and its idle timeout in minutes as a Realm model that Gson can also
 * fill from the JSON keys "token" and "idleTimeoutInMinutes". The public getters and setters go
 * through the realmGet$/realmSet$ accessors, so a Realm-generated proxy subclass that overrides
 * those accessors handles reads and writes on a managed object, while an unmanaged instance just
 * uses the fields.
 */
package in.solsavia.android.data.local.session.model;

import io.realm.RealmObject;
import io.realm.in_solsavia_android_data_local_session_model_TokenRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Token extends RealmObject implements in_solsavia_android_data_local_session_model_TokenRealmProxyInterface {

    /**
     * Boxed Integer, so a missing JSON value or an unset timeout stays null rather than zero;
     * callers that unbox it must check for null first.
     */
    @Expose
    @SerializedName("idleTimeoutInMinutes")
    private Integer idleTimeoutInMinutes;

    @Expose
    @SerializedName("token")
    private String token;

    public Token() {
        // Realm proxies need their object context injected on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public Integer getIdleTimeoutInMinutes() {
        return realmGet$idleTimeoutInMinutes();
    }

    public void setIdleTimeoutInMinutes(Integer idleTimeoutInMinutes) {
        realmSet$idleTimeoutInMinutes(idleTimeoutInMinutes);
    }

    public String getToken() {
        return realmGet$token();
    }

    public void setToken(String token) {
        realmSet$token(token);
    }

    @Override
    public Integer realmGet$idleTimeoutInMinutes() {
        return idleTimeoutInMinutes;
    }

    @Override
    public String realmGet$token() {
        return token;
    }

    @Override
    public void realmSet$idleTimeoutInMinutes(Integer idleTimeoutInMinutes) {
        this.idleTimeoutInMinutes = idleTimeoutInMinutes;
    }

    @Override
    public void realmSet$token(String token) {
        this.token = token;
    }
}
