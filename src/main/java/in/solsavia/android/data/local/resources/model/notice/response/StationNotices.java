/*
 * Wraps the list of StationNotice objects found under "station_notice" in the JSON, so the whole
 * list can be stored as one Realm object and reached from NoticeResponse.
 */
package in.solsavia.android.data.local.resources.model.notice.response;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.in_solsavia_android_data_local_resources_model_notice_response_StationNoticesRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StationNotices extends RealmObject
        implements in_solsavia_android_data_local_resources_model_notice_response_StationNoticesRealmProxyInterface {
    /**
     * Package-private, unlike the fields in the sibling models, so code in this package can reach
     * it without getStationNotice. It stays null until Gson or the setter fills it.
     */
    @SerializedName("station_notice")
    @Expose
    RealmList<StationNotice> stationNotice;

    public StationNotices() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public RealmList<StationNotice> getStationNotice() {
        return realmGet$stationNotice();
    }

    public void setStationNotice(RealmList<StationNotice> stationNotice) {
        realmSet$stationNotice(stationNotice);
    }


    /**
     * The raw type follows the proxy interface; getStationNotice returns it as
     * RealmList<StationNotice> without checking its elements.
     */
    @Override
    public RealmList realmGet$stationNotice() {
        return stationNotice;
    }

    @Override
    public void realmSet$stationNotice(RealmList stationNotice) {
        this.stationNotice = stationNotice;
    }

}
