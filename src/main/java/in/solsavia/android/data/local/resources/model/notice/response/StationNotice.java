/*
 * Holds one station notice, a title and message tied to a station code, parsed by Gson from
 * snake_case keys and stored by Realm. The public accessors forward to realmGet$ and realmSet$,
 * which are the only code that reads or writes the three fields. StationNotices keeps these
 * objects in a list.
 */
package in.solsavia.android.data.local.resources.model.notice.response;

import io.realm.RealmObject;
import io.realm.in_solsavia_android_data_local_resources_model_notice_response_StationNoticeRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StationNotice extends RealmObject
        implements in_solsavia_android_data_local_resources_model_notice_response_StationNoticeRealmProxyInterface {
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * SerializedName ties this to the JSON key "station_code" while the Java name stays camelCase.
     * Renaming the field leaves parsing unchanged, but changing the key string breaks it.
     */
    @SerializedName("station_code")
    @Expose
    private String stationCode;
    @SerializedName("title")
    @Expose
    private String title;

    /**
     * Injects the Realm object context only when running as a proxy subclass; new StationNotice()
     * leaves all three fields null.
     */
    public StationNotice() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getMessage() {
        return realmGet$message();
    }

    public String getStationCode() {
        return realmGet$stationCode();
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setMessage(String message) {
        realmSet$message(message);
    }

    public void setStationCode(String stationCode) {
        realmSet$stationCode(stationCode);
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    /**
     * These accessors are the override points for a Realm proxy; on a plain instance they return
     * the fields themselves.
     */
    @Override
    public String realmGet$message() {
        return message;
    }

    @Override
    public String realmGet$stationCode() {
        return stationCode;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$message(String message) {
        this.message = message;
    }

    @Override
    public void realmSet$stationCode(String stationCode) {
        this.stationCode = stationCode;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }


}
