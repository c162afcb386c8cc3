/*
 * Realm-persisted container for a list of IndigoCustomFeeRoute records, filled by Gson from the
 * indigoCustomFeeRoute key. As in the element type, the typed getter and setter delegate to
 * realmGet$/realmSet$, so a RealmObjectProxy subclass can redirect them to stored data.
 */
package in.solsavia.android.data.local.searchFlights.model.infantFare.response;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.in_solsavia_android_data_local_searchFlights_model_infantFare_response_InfantFareResponseRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InfantFareResponse extends RealmObject
        implements in_solsavia_android_data_local_searchFlights_model_infantFare_response_InfantFareResponseRealmProxyInterface {

    @Expose
    @SerializedName("indigoCustomFeeRoute")
    private RealmList<IndigoCustomFeeRoute> indigoCustomFeeRoute;

    public InfantFareResponse() {
        // Realm proxies need their object context set up on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public RealmList<IndigoCustomFeeRoute> getIndigoCustomFeeRoute() {
        return realmGet$indigoCustomFeeRoute();
    }

    public void setIndigoCustomFeeRoute(RealmList<IndigoCustomFeeRoute> indigoCustomFeeRoute) {
        realmSet$indigoCustomFeeRoute(indigoCustomFeeRoute);
    }

    /**
     * The interface method uses the raw RealmList type, so the generic getter returns it through
     * an unchecked conversion and element types are not checked here.
     */
    @Override
    public RealmList realmGet$indigoCustomFeeRoute() {
        return indigoCustomFeeRoute;
    }

    @Override
    public void realmSet$indigoCustomFeeRoute(RealmList indigoCustomFeeRoute) {
        this.indigoCustomFeeRoute = indigoCustomFeeRoute;
    }
}
