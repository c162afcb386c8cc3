/*
 * Wraps the single BannerSrp that Gson reads from the JSON key "banner" and stores it as a linked
 * Realm object. The accessors delegate through realmGet$banner/realmSet$banner, so a Realm proxy
 * can serve the linked object, while an unmanaged instance just keeps the field.
 */
package in.solsavia.android.data.local.home.srpBannerData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.in_solsavia_android_data_local_home_srpBannerData_DomesticSrpRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class DomesticSrp extends RealmObject
        implements in_solsavia_android_data_local_home_srpBannerData_DomesticSrpRealmProxyInterface {

    @Expose
    @SerializedName("banner")
    private BannerSrp banner;

    /**
     * Injects the Realm context only for proxy instances, the same way BannerSrp does.
     */
    public DomesticSrp() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public BannerSrp getBanner() {
        return realmGet$banner();
    }

    public void setBanner(BannerSrp banner) {
        realmSet$banner(banner);
    }

    @Override
    public BannerSrp realmGet$banner() {
        return banner;
    }

    @Override
    public void realmSet$banner(BannerSrp banner) {
        this.banner = banner;
    }
}
