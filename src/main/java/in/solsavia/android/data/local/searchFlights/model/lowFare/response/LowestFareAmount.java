/*
 * Holds the three price figures of a lowest fare, which Gson fills from the JSON keys in each
 * @SerializedName, and persists them as a Realm object. Public getters and setters go through the
 * realmGet$ and realmSet$ accessors. On an unmanaged instance these read and write the fields, and
 * on a Realm proxy they are replaced by the proxy's own.
 */
package in.solsavia.android.data.local.searchFlights.model.lowFare.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.in_solsavia_android_data_local_searchFlights_model_lowFare_response_LowestFareAmountRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class LowestFareAmount extends RealmObject
        implements in_solsavia_android_data_local_searchFlights_model_lowFare_response_LowestFareAmountRealmProxyInterface {

    /**
     * All three amounts are boxed Doubles, so any key absent from the JSON leaves null rather than
     * 0.0, and unboxing it in arithmetic would throw.
     */
    @SerializedName("fareAmount")
    @Expose
    private Double fareAmount;
    @SerializedName("farePointAmount")
    @Expose
    private Double farePointAmount;
    @SerializedName("taxesAndFeesAmount")
    @Expose
    private Double taxesAndFeesAmount;

    /**
     * The context injection runs only when the instance is a Realm proxy; plain construction
     * leaves every amount at null.
     */
    public LowestFareAmount() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public Double getFareAmount() {
        return realmGet$fareAmount();
    }

    public void setFareAmount(Double fareAmount) {
        realmSet$fareAmount(fareAmount);
    }

    public Double getFarePointAmount() {
        return realmGet$farePointAmount();
    }

    public void setFarePointAmount(Double farePointAmount) {
        realmSet$farePointAmount(farePointAmount);
    }

    public Double getTaxesAndFeesAmount() {
        return realmGet$taxesAndFeesAmount();
    }

    public void setTaxesAndFeesAmount(Double taxesAndFeesAmount) {
        realmSet$taxesAndFeesAmount(taxesAndFeesAmount);
    }

    @Override
    public Double realmGet$fareAmount() {
        return fareAmount;
    }

    @Override
    public Double realmGet$farePointAmount() {
        return farePointAmount;
    }

    @Override
    public Double realmGet$taxesAndFeesAmount() {
        return taxesAndFeesAmount;
    }

    @Override
    public void realmSet$fareAmount(Double fareAmount) {
        this.fareAmount = fareAmount;
    }

    @Override
    public void realmSet$farePointAmount(Double farePointAmount) {
        this.farePointAmount = farePointAmount;
    }

    @Override
    public void realmSet$taxesAndFeesAmount(Double taxesAndFeesAmount) {
        this.taxesAndFeesAmount = taxesAndFeesAmount;
    }

}
