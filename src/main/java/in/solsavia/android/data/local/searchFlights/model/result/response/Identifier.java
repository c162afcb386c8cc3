/*
 * Segments uses this pair of strings twice, for identifier and for externalIdentifier. Both values
 * are read-only here and come only from JSON or Realm.
 */
package in.solsavia.android.data.local.searchFlights.model.result.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;

/** A flight's number: its carrier and the number itself. */
public class Identifier extends RealmObject {
    @Expose
    @SerializedName("carrierCode")
    private String carrierCode;
    @Expose
    @SerializedName("identifier")
    private String identifier;

    public String getCarrierCode() {
        return carrierCode;
    }

    public String getIdentifier() {
        return identifier;
    }
}
