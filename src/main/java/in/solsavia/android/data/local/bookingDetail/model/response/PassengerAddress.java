/*
 * Realm-stored passenger address that carries only a country code, read from the JSON key
 * countryCode through its getter.
 */
package in.solsavia.android.data.local.bookingDetail.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;

public class PassengerAddress extends RealmObject {
    @Expose
    @SerializedName("countryCode")
    private String countryCode;

    public String getCountryCode() {
        return countryCode;
    }
}
