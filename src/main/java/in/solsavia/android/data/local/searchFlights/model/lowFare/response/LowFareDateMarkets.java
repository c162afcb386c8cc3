/*
 * Realm-persisted low-fare record for one market and departure date. It holds origin, destination
 * and departureDate strings, a list of LowFares entries and a LowestFareAmount object. Gson fills
 * each field from the key in its @SerializedName. Every public getter and setter delegates to the
 * matching realmGet$/realmSet$ method. A RealmObjectProxy can therefore serve stored values, while
 * a new unmanaged instance uses these fields.
 */
package in.solsavia.android.data.local.searchFlights.model.lowFare.response;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.in_solsavia_android_data_local_searchFlights_model_lowFare_response_LowFareDateMarketsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LowFareDateMarkets extends RealmObject
        implements in_solsavia_android_data_local_searchFlights_model_lowFare_response_LowFareDateMarketsRealmProxyInterface {
    /**
     * Kept as the raw JSON string; no date parsing happens in this class.
     */
    @Expose
    @SerializedName("departureDate")
    private String departureDate;

    @Expose
    @SerializedName("destination")
    private String destination;

    /**
     * A RealmList of RealmObject entries, which Realm stores as a to-many link from this record;
     * it is null if the payload omits lowFares.
     */
    @Expose
    @SerializedName("lowFares")
    private RealmList<LowFares> lowFares;

    @Expose
    @SerializedName("lowestFareAmount")
    private LowestFareAmount lowestFareAmount;

    @Expose
    @SerializedName("origin")
    private String origin;

    /**
     * Context injection runs only when this object is a RealmObjectProxy; a plain new
     * LowFareDateMarkets skips it and keeps values in its own fields.
     */
    public LowFareDateMarkets() {
        // Realm proxies need their object context set up on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getDepartureDate() {
        return realmGet$departureDate();
    }

    public String getDestination() {
        return realmGet$destination();
    }

    public RealmList<LowFares> getLowFares() {
        return realmGet$lowFares();
    }

    public LowestFareAmount getLowestFareAmount() {
        return realmGet$lowestFareAmount();
    }

    public String getOrigin() {
        return realmGet$origin();
    }

    public void setDepartureDate(String departureDate) {
        realmSet$departureDate(departureDate);
    }

    public void setDestination(String destination) {
        realmSet$destination(destination);
    }

    public void setLowFares(RealmList<LowFares> lowFares) {
        realmSet$lowFares(lowFares);
    }

    public void setLowestFareAmount(LowestFareAmount lowestFareAmount) {
        realmSet$lowestFareAmount(lowestFareAmount);
    }

    public void setOrigin(String origin) {
        realmSet$origin(origin);
    }

    @Override
    public String realmGet$departureDate() {
        return departureDate;
    }

    @Override
    public String realmGet$destination() {
        return destination;
    }

    /**
     * Returns the raw RealmList type required by the proxy interface; getLowFares supplies the
     * RealmList<LowFares> type through an unchecked conversion.
     */
    @Override
    public RealmList realmGet$lowFares() {
        return lowFares;
    }

    @Override
    public LowestFareAmount realmGet$lowestFareAmount() {
        return lowestFareAmount;
    }

    @Override
    public String realmGet$origin() {
        return origin;
    }

    @Override
    public void realmSet$departureDate(String departureDate) {
        this.departureDate = departureDate;
    }

    @Override
    public void realmSet$destination(String destination) {
        this.destination = destination;
    }

    /**
     * On an unmanaged instance this stores the passed list itself, not a copy, so later edits to
     * that list show through getLowFares.
     */
    @Override
    public void realmSet$lowFares(RealmList lowFares) {
        this.lowFares = lowFares;
    }

    @Override
    public void realmSet$lowestFareAmount(LowestFareAmount lowestFareAmount) {
        this.lowestFareAmount = lowestFareAmount;
    }

    @Override
    public void realmSet$origin(String origin) {
        this.origin = origin;
    }
}
