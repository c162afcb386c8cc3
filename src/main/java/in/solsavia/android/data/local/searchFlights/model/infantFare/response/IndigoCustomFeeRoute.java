/*
 * Realm-persisted fee record parsed from JSON: a fee code plus two separate amounts,
 * amountDomestic and amountInternational. The public getters and setters never touch the fields
 * directly; they call the realmGet$/realmSet$ methods instead. On a plain instance those methods
 * read and write the fields, but a RealmObjectProxy subclass can override them to reach stored
 * data. That indirection lets the same accessors work on both kinds of object.
 */
package in.solsavia.android.data.local.searchFlights.model.infantFare.response;

import io.realm.RealmObject;
import io.realm.in_solsavia_android_data_local_searchFlights_model_infantFare_response_IndigoCustomFeeRouteRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IndigoCustomFeeRoute extends RealmObject
        implements in_solsavia_android_data_local_searchFlights_model_infantFare_response_IndigoCustomFeeRouteRealmProxyInterface {
    /**
     * Primitive double, so a payload without amountDomestic leaves 0.0 rather than null, which
     * cannot be told apart from a real zero amount.
     */
    @Expose
    @SerializedName("amountDomestic")
    private double amountDomestic;

    @Expose
    @SerializedName("amountInternational")
    private double amountInternational;

    @Expose
    @SerializedName("feeCode")
    private String feeCode;

    /**
     * Only a RealmObjectProxy gets its object context injected; a plain new instance skips the
     * call and behaves as an ordinary object.
     */
    public IndigoCustomFeeRoute() {
        // Realm proxies need their object context set up on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public double getAmountDomestic() {
        return realmGet$amountDomestic();
    }

    public double getAmountInternational() {
        return realmGet$amountInternational();
    }

    public String getFeeCode() {
        return realmGet$feeCode();
    }

    public void setAmountDomestic(double amountDomestic) {
        realmSet$amountDomestic(amountDomestic);
    }

    public void setAmountInternational(double amountInternational) {
        realmSet$amountInternational(amountInternational);
    }

    public void setFeeCode(String feeCode) {
        realmSet$feeCode(feeCode);
    }

    @Override
    public double realmGet$amountDomestic() {
        return amountDomestic;
    }

    @Override
    public double realmGet$amountInternational() {
        return amountInternational;
    }

    @Override
    public String realmGet$feeCode() {
        return feeCode;
    }

    @Override
    public void realmSet$amountDomestic(double amountDomestic) {
        this.amountDomestic = amountDomestic;
    }

    @Override
    public void realmSet$amountInternational(double amountInternational) {
        this.amountInternational = amountInternational;
    }

    @Override
    public void realmSet$feeCode(String feeCode) {
        this.feeCode = feeCode;
    }
}
