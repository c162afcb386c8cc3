/*
 * Groups Market objects under one market code so the group can be parsed by Gson and stored by
 * Realm. The public accessors forward to realmGet$ and realmSet$, which alone touch the two
 * fields, and toString reads through them too, appending the list's own toString.
 */
package in.solsavia.android.data.local.resources.model.market.response;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.in_solsavia_android_data_local_resources_model_market_response_MarketDataRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import com.google.gson.annotations.SerializedName;

public class MarketData extends RealmObject
        implements in_solsavia_android_data_local_resources_model_market_response_MarketDataRealmProxyInterface {

    /**
     * Holds the same text as the field name and as the SerializedName key on it; change them together.
     */
    public static final String MARKET_CODE = "marketCode";

    @SerializedName(MARKET_CODE)
    private String marketCode;

    /**
     * With no Gson annotation, this is read from a "marketList" key by default. It stays null
     * until set, since nothing here creates an empty list.
     */
    private RealmList<Market> marketList;

    /**
     * Same proxy-only context injection as Market; a plain new MarketData() is unmanaged.
     */
    public MarketData() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getMarketCode() {
        return realmGet$marketCode();
    }

    public RealmList<Market> getMarketList() {
        return realmGet$marketList();
    }

    public void setMarketCode(String marketCode) {
        realmSet$marketCode(marketCode);
    }

    public void setMarketList(RealmList<Market> marketList) {
        realmSet$marketList(marketList);
    }

    @Override
    public String toString() {
        return "MarketData{" +
                "marketCode='" + realmGet$marketCode() + '\'' +
                ", marketList=" + realmGet$marketList() +
                '}';
    }

    @Override
    public String realmGet$marketCode() {
        return marketCode;
    }

    /**
     * Raw RealmList to match the proxy interface; the typed getter and setter above are what
     * narrow the element type to Market.
     */
    @Override
    public RealmList realmGet$marketList() {
        return marketList;
    }

    @Override
    public void realmSet$marketCode(String marketCode) {
        this.marketCode = marketCode;
    }

    @Override
    public void realmSet$marketList(RealmList marketList) {
        this.marketList = marketList;
    }
}
