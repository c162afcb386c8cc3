/*
 * Realm-stored wrapper that unwraps the "payOptions" JSON key into one PayOptions object, the
 * middle link between the outer payment-options root and the options themselves. Its accessors
 * forward to realmGet$ and realmSet$ so a managed proxy can supply the stored link.
 */
package in.solsavia.android.data.local.resources.model.paymentOptions.response;

import io.realm.RealmObject;
import io.realm.in_solsavia_android_data_local_resources_model_paymentOptions_response_GetJsonDataResponseRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetJsonDataResponse extends RealmObject
        implements in_solsavia_android_data_local_resources_model_paymentOptions_response_GetJsonDataResponseRealmProxyInterface {
    @SerializedName("payOptions")
    @Expose
    private PayOptions payOptions;

    /**
     * Context injection happens only for a Realm proxy; a plain instance has payOptions null until
     * it is set.
     */
    public GetJsonDataResponse() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public PayOptions getPayOptions() {
        return realmGet$payOptions();
    }

    public void setPayOptions(PayOptions payOptions) {
        realmSet$payOptions(payOptions);
    }

    /**
     * Override point for a Realm proxy; on a plain instance it returns the field.
     */
    @Override
    public PayOptions realmGet$payOptions() {
        return payOptions;
    }

    @Override
    public void realmSet$payOptions(PayOptions payOptions) {
        this.payOptions = payOptions;
    }
}
