/*
 * Outermost object of the payment-options reply. Gson reads its "getJsonDataResponse" key into a
 * GetJsonDataResponse, whose "payOptions" key in turn holds a PayOptions. Each level is a Realm
 * object, so the chain can be stored with links from this root. The getter and setter forward to
 * realmGet$ and realmSet$ so a managed proxy can serve the stored link.
 */
package in.solsavia.android.data.local.resources.model.paymentOptions.response;

import io.realm.RealmObject;
import io.realm.in_solsavia_android_data_local_resources_model_paymentOptions_response_IndigoPaymentOptionsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IndigoPaymentOptions extends RealmObject
        implements in_solsavia_android_data_local_resources_model_paymentOptions_response_IndigoPaymentOptionsRealmProxyInterface {

    /**
     * The key and the field share the text "getJsonDataResponse", which is why the accessors are
     * named getGetJsonDataResponse and setGetJsonDataResponse.
     */
    @SerializedName("getJsonDataResponse")
    @Expose
    private GetJsonDataResponse getJsonDataResponse;

    /**
     * Injects the Realm context only for a proxy subclass; a plain instance starts with a null
     * link.
     */
    public IndigoPaymentOptions() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public GetJsonDataResponse getGetJsonDataResponse() {
        return realmGet$getJsonDataResponse();
    }

    public void setGetJsonDataResponse(GetJsonDataResponse getJsonDataResponse) {
        realmSet$getJsonDataResponse(getJsonDataResponse);
    }

    @Override
    public GetJsonDataResponse realmGet$getJsonDataResponse() {
        return getJsonDataResponse;
    }

    @Override
    public void realmSet$getJsonDataResponse(GetJsonDataResponse getJsonDataResponse) {
        this.getJsonDataResponse = getJsonDataResponse;
    }

}
