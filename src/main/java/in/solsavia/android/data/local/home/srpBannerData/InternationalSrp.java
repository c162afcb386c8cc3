/*
 * Stores two independent BannerSrp links read by Gson from the JSON keys "vtl_NonVtl_banner" and
 * "banner". Each is a separate Realm relation. The public accessors go through the
 * realmGet$/realmSet$ pairs, so a Realm proxy can back them with stored rows, while an unmanaged
 * instance uses its fields. Either link may be null when its key is absent from the JSON.
 */
package in.solsavia.android.data.local.home.srpBannerData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.in_solsavia_android_data_local_home_srpBannerData_InternationalSrpRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class InternationalSrp extends RealmObject
        implements in_solsavia_android_data_local_home_srpBannerData_InternationalSrpRealmProxyInterface {
    /**
     * This field is filled from "vtl_NonVtl_banner", not from "banner"; the two fields are never
     * read in place of each other.
     */
    @Expose
    @SerializedName("vtl_NonVtl_banner")
    private BannerSrp vtlNonVtlBanner;

    @Expose
    @SerializedName("banner")
    private BannerSrp banner;

    /**
     * Context injection happens only when the object is a Realm proxy.
     */
    public InternationalSrp() {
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

    public BannerSrp getVtlNonVtlBanner() {
        return realmGet$vtlNonVtlBanner();
    }

    public void setVtlNonVtlBanner(BannerSrp vtlNonVtlBanner) {
        realmSet$vtlNonVtlBanner(vtlNonVtlBanner);
    }

    @Override
    public BannerSrp realmGet$banner() {
        return banner;
    }

    @Override
    public BannerSrp realmGet$vtlNonVtlBanner() {
        return vtlNonVtlBanner;
    }

    @Override
    public void realmSet$banner(BannerSrp banner) {
        this.banner = banner;
    }

    @Override
    public void realmSet$vtlNonVtlBanner(BannerSrp vtlNonVtlBanner) {
        this.vtlNonVtlBanner = vtlNonVtlBanner;
    }
}
