/*
 * Holds a low-fare calendar response: a currency code, a flag for whether taxes and fees are
 * included, and a Realm list of date-market entries. Gson maps each of these from the JSON key in
 * its @SerializedName. As a Realm object, its public accessors delegate to the realmGet$ and
 * realmSet$ methods, which read the fields on a plain instance and let a Realm proxy substitute
 * its own storage.
 */
package in.solsavia.android.data.local.searchFlights.model.lowFare.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.in_solsavia_android_data_local_searchFlights_model_lowFare_response_SevenDayCalenderRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class SevenDayCalender extends RealmObject
        implements in_solsavia_android_data_local_searchFlights_model_lowFare_response_SevenDayCalenderRealmProxyInterface {

    @SerializedName("currencyCode")
    @Expose
    private String currencyCode;
    /**
     * Boxed Boolean, so an absent includeTaxesAndFees key leaves null, and a caller that tests it
     * as a plain boolean would throw.
     */
    @SerializedName("includeTaxesAndFees")
    @Expose
    private Boolean includeTaxesAndFees;
    /**
     * Null until set or parsed. On a plain instance the getter hands back this same list, so
     * changes made through it alter this object's data.
     */
    @SerializedName("lowFareDateMarkets")
    @Expose
    private RealmList<LowFareDateMarkets> lowFareDateMarkets;

    public SevenDayCalender() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getCurrencyCode() {
        return realmGet$currencyCode();
    }

    public void setCurrencyCode(String currencyCode) {
        realmSet$currencyCode(currencyCode);
    }

    public Boolean getIncludeTaxesAndFees() {
        return realmGet$includeTaxesAndFees();
    }

    public void setIncludeTaxesAndFees(Boolean includeTaxesAndFees) {
        realmSet$includeTaxesAndFees(includeTaxesAndFees);
    }

    public RealmList<LowFareDateMarkets> getLowFareDateMarkets() {
        return realmGet$lowFareDateMarkets();
    }

    public void setLowFareDateMarkets(RealmList<LowFareDateMarkets> lowFareDateMarkets) {
        realmSet$lowFareDateMarkets(lowFareDateMarkets);
    }

    @Override
    public String realmGet$currencyCode() {
        return currencyCode;
    }

    @Override
    public Boolean realmGet$includeTaxesAndFees() {
        return includeTaxesAndFees;
    }

    @Override
    public RealmList realmGet$lowFareDateMarkets() {
        return lowFareDateMarkets;
    }

    @Override
    public void realmSet$currencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    @Override
    public void realmSet$includeTaxesAndFees(Boolean includeTaxesAndFees) {
        this.includeTaxesAndFees = includeTaxesAndFees;
    }

    @Override
    public void realmSet$lowFareDateMarkets(RealmList lowFareDateMarkets) {
        this.lowFareDateMarkets = lowFareDateMarkets;
    }

}
