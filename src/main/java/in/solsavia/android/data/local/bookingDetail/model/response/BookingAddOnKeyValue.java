/*
 * Realm model object tying a string key to one BookingAddOn, also read by Gson from "key" and
 * "value". The public getKey, getValue, setKey and setValue go through the realmGet$ and realmSet$
 * accessors, so a proxy subclass that overrides those sees every read and write.
 */
package in.solsavia.android.data.local.bookingDetail.model.response;

import io.realm.RealmObject;
import io.realm.in_solsavia_android_data_local_bookingDetail_model_response_BookingAddOnKeyValueRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookingAddOnKeyValue  extends RealmObject
        implements in_solsavia_android_data_local_bookingDetail_model_response_BookingAddOnKeyValueRealmProxyInterface {

    @SerializedName("key")
    @Expose
    private String key;


    /**
     * A single linked object, null when the JSON has no "value".
     */
    @SerializedName("value")
    @Expose
    private BookingAddOn value;

    /**
     * The injection branch runs only when Realm creates a proxy subclass; a pair built directly
     * stays unmanaged.
     */
    public BookingAddOnKeyValue() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }


    public String getKey() {
        return realmGet$key();
    }

    @Override
    public String realmGet$key() {
        return this.key;
    }

    @Override
    public void realmSet$key(String key) {
        this.key = key;
    }

    public BookingAddOn getValue() {
        return realmGet$value();
    }

    @Override
    public BookingAddOn realmGet$value() {
        return this.value;
    }

    @Override
    public void realmSet$value(BookingAddOn bookingAddOn) {
        this.value = bookingAddOn;
    }

    public void setKey(String key) {
        realmSet$key(key);
    }

    public void setValue(BookingAddOn value) {
        realmSet$value(value);
    }

}
