/*
 * A Realm-persisted model read from JSON with Gson, holding an "@enabled" string and a list of
 * UnitGroup entries. The public accessors go through the realmGet$/realmSet$ methods so that a
 * RealmObjectProxy subclass can override them with stored data. On an unmanaged instance those
 * methods read and write the fields directly.
 */
package in.solsavia.android.data.local.resources.model.colorMapping.response;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.in_solsavia_android_data_local_resources_model_colorMapping_response_ResourceSettingCategoryRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import com.google.gson.annotations.SerializedName;

public class ResourceSettingCategory extends RealmObject
        implements in_solsavia_android_data_local_resources_model_colorMapping_response_ResourceSettingCategoryRealmProxyInterface
{
    /**
     * Has no public getter or setter, so it is reached only through realmGet$enable and
     * realmSet$enable.
     */
    @SerializedName("@enabled")
    private String enable;

    @SerializedName("unitGroup")
    private RealmList<UnitGroup> unitGroup;

    /**
     * Runs realm$injectObjectContext only when the instance is a proxy. Plain instances skip it.
     */
    public ResourceSettingCategory()
    {
        if (this instanceof RealmObjectProxy)
        {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public RealmList<UnitGroup> getUnitGroup()
    {
        return realmGet$unitGroup();
    }

    public void setUnitGroup(RealmList<UnitGroup> unitGroup)
    {
        realmSet$unitGroup(unitGroup);
    }

    @Override
    public String realmGet$enable() {
        return this.enable;
    }

    @Override
    public RealmList realmGet$unitGroup() {
        return this.unitGroup;
    }

    @Override
    public void realmSet$enable(String enable) {
        this.enable = enable;

    }

    @Override
    public void realmSet$unitGroup(RealmList realmList) {
        this.unitGroup = realmList;

    }
}
