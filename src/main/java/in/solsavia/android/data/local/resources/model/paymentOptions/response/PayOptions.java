/*
 * Wraps the JSON array under the key payOption as a Realm list of PayOption entries, so Gson can
 * parse the whole response and Realm can store it as one object. The getter returns the held list
 * reference, not a copy.
 */
package in.solsavia.android.data.local.resources.model.paymentOptions.response;

import io.realm.RealmList;
import io.realm.RealmObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * List of Pay options.
 */
public class PayOptions extends RealmObject {

    @Expose
    @SerializedName("payOption")
    private RealmList<PayOption> payOption;

    public RealmList<PayOption> getPayOption() {
        return payOption;
    }

    public void setPayOption(RealmList<PayOption> payOption) {
        this.payOption = payOption;
    }
}
