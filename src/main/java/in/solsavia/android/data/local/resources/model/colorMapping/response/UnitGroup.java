/*
 * A Realm-persisted pair of a color string and a name string, read by Gson from the "@color" and
 * "@name" keys. Each public getter and setter delegates to the matching realmGet$/realmSet$
 * method, which a RealmObjectProxy subclass can override to use stored data, while unmanaged
 * instances keep the values in these fields.
 */
package in.solsavia.android.data.local.resources.model.colorMapping.response;

import io.realm.RealmObject;
import io.realm.in_solsavia_android_data_local_resources_model_colorMapping_response_UnitGroupRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import com.google.gson.annotations.SerializedName;

public class UnitGroup extends RealmObject
        implements in_solsavia_android_data_local_resources_model_colorMapping_response_UnitGroupRealmProxyInterface
{
    @SerializedName("@color")
    private String color;

    @SerializedName("@name")
    private String name;

    /**
     * Only proxy instances get their object context injected here.
     */
    public UnitGroup()
    {
        if (this instanceof RealmObjectProxy)
        {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getColor()
    {
        return realmGet$color();
    }

    public String getName()
    {
        return realmGet$name();
    }

    public void setColor(String color)
    {
        realmSet$color(color);
    }

    public void setName(String name)
    {
        realmSet$name(name);
    }


    @Override
    public String realmGet$color() {
        return this.color;
    }

    @Override
    public String realmGet$name() {
        return this.name;
    }


    @Override
    public void realmSet$color(String color) {
        this.color = color;

    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;

    }
}
