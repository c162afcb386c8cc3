/*
 * Realm-persisted fare breakdown for one passenger type in the low-fare data. It holds a type, a
 * discount code and three amounts: fare, fare points, and taxes and fees. Gson fills the fields
 * from the keys in @SerializedName. Every public accessor, and toString, goes through the
 * realmGet$ methods, so a RealmObjectProxy subclass can supply stored values.
 */
package in.solsavia.android.data.local.searchFlights.model.lowFare.response;

import io.realm.RealmObject;
import io.realm.in_solsavia_android_data_local_searchFlights_model_lowFare_response_LowFarePassengerRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LowFarePassenger extends RealmObject
        implements in_solsavia_android_data_local_searchFlights_model_lowFare_response_LowFarePassengerRealmProxyInterface {
    @Expose
    @SerializedName("discountCode")
    private String discountCode;

    /**
     * A boxed Double rather than a double, so a missing fareAmount stays null instead of 0.0.
     * Unboxing the getter's result into a double throws NullPointerException in that case.
     */
    @Expose
    @SerializedName("fareAmount")
    private Double fareAmount;

    /**
     * Nullable like fareAmount, so any sum such as fare plus taxes must check both values for null
     * before adding.
     */
    @Expose
    @SerializedName("farePointAmount")
    private Double farePointAmount;

    @Expose
    @SerializedName("taxesAndFeesAmount")
    private Double taxesAndFeesAmount;

    @Expose
    @SerializedName("type")
    private String type;

    /**
     * Context injection applies only to proxy instances; a plain new LowFarePassenger skips it.
     */
    public LowFarePassenger() {
        // Realm proxies need their object context set up on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getDiscountCode() {
        return realmGet$discountCode();
    }

    public Double getFareAmount() {
        return realmGet$fareAmount();
    }

    public Double getFarePointAmount() {
        return realmGet$farePointAmount();
    }

    public Double getTaxesAndFeesAmount() {
        return realmGet$taxesAndFeesAmount();
    }

    public String getType() {
        return realmGet$type();
    }

    public void setDiscountCode(String discountCode) {
        realmSet$discountCode(discountCode);
    }

    public void setFareAmount(Double fareAmount) {
        realmSet$fareAmount(fareAmount);
    }

    public void setFarePointAmount(Double farePointAmount) {
        realmSet$farePointAmount(farePointAmount);
    }

    public void setTaxesAndFeesAmount(Double taxesAndFeesAmount) {
        realmSet$taxesAndFeesAmount(taxesAndFeesAmount);
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    /**
     * Reads through realmGet$ rather than the fields, so a proxy prints the values its overrides
     * return. The printed order differs from declaration order, with type second. Null amounts
     * print as null: fareAmount 1500.0 with farePointAmount unset gives "fareAmount=1500.0,
     * farePointAmount=null".
     */
    @Override
    public String toString() {
        return "LowFarePassenger{" +
                "discountCode='" + realmGet$discountCode() + '\'' +
                ", type='" + realmGet$type() + '\'' +
                ", fareAmount=" + realmGet$fareAmount() +
                ", farePointAmount=" + realmGet$farePointAmount() +
                ", taxesAndFeesAmount=" + realmGet$taxesAndFeesAmount() +
                '}';
    }

    @Override
    public String realmGet$discountCode() {
        return discountCode;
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
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$discountCode(String discountCode) {
        this.discountCode = discountCode;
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

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }
}
