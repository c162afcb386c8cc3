/*
 * Holds one banner as a Realm-persisted object that Gson fills from the JSON keys "desc",
 * "action_label" and "action_url". The public getters and setters do not touch the fields
 * directly; they call the realmGet$/realmSet$ methods, so a Realm proxy subclass can override
 * those to read and write the stored row. On a plain unmanaged instance those methods just use the
 * fields. The constructor wires the Realm object context only when the instance is such a proxy.
 */
package in.solsavia.android.data.local.home.srpBannerData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.in_solsavia_android_data_local_home_srpBannerData_BannerSrpRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class BannerSrp extends RealmObject
        implements in_solsavia_android_data_local_home_srpBannerData_BannerSrpRealmProxyInterface {

    /**
     * The JSON key "desc" is stored under the name text, so JSON payloads and getText refer to the
     * same value by different names.
     */
    @Expose
    @SerializedName("desc")
    private String text;

    @Expose
    @SerializedName("action_label")
    private String actionTitle;

    @Expose
    @SerializedName("action_url")
    private String actionUrl;

    /**
     * Only a Realm proxy subclass passes the instanceof check; a plain new BannerSrp() skips the
     * context injection and stays unmanaged.
     */
    public BannerSrp() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Goes through realmGet$actionTitle so that a managed proxy can return the stored value
     * instead of the Java field.
     */
    public String getActionTitle() {
        return realmGet$actionTitle();
    }

    public void setActionUrl(String actionUrl) {
        realmSet$actionUrl(actionUrl);
    }

    public String getActionUrl() {
        return realmGet$actionUrl();
    }

    public void setActionTitle(String actionTitle) {
        realmSet$actionTitle(actionTitle);
    }

    public String getText() {
        return realmGet$text();
    }

    public void setText(String text) {
        realmSet$text(text);
    }

    /**
     * On an unmanaged instance this returns the plain field; a proxy overrides it to read the
     * database row.
     */
    @Override
    public String realmGet$actionTitle() {
        return actionTitle;
    }

    @Override
    public String realmGet$actionUrl() {
        return actionUrl;
    }

    @Override
    public String realmGet$text() {
        return text;
    }

    @Override
    public void realmSet$actionTitle(String actionTitle) {
        this.actionTitle = actionTitle;
    }

    @Override
    public void realmSet$actionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    @Override
    public void realmSet$text(String text) {
        this.text = text;
    }
}
