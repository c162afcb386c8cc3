/*
 * Realm-stored wrapper that holds one Value object read from the JSON key value. Its getter and
 * setter go through the realmGet$/realmSet$ pair, so a managed proxy can serve or replace the
 * linked object.
 */
package in.solsavia.android.data.local.bookingDetail.model.response;

import io.realm.RealmObject;
import io.realm.in_solsavia_android_data_local_bookingDetail_model_response_JourneyBookingDetailsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JourneyBookingDetails extends RealmObject
        implements in_solsavia_android_data_local_bookingDetail_model_response_JourneyBookingDetailsRealmProxyInterface {
    @Expose
    @SerializedName("value")
    private Value value;

    /**
     * Only a Realm proxy instance injects its object context; a plain instance created with new or
     * by Gson stays unmanaged.
     */
    public JourneyBookingDetails() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public Value getValue() {
        return realmGet$value();
    }

    public void setValue(Value value) {
        realmSet$value(value);
    }

    /**
     * Plain field access for unmanaged objects; the generated proxy overrides this pair on managed
     * ones.
     */
    @Override
    public Value realmGet$value() {
        return value;
    }

    @Override
    public void realmSet$value(Value value) {
        this.value = value;
    }
}
