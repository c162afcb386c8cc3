/*
 * Stores a transport unit's carrier code, identifier and suffix as strings in a Realm object, each
 * bound by Gson to the JSON key of the same name. The getters and setters read and write the
 * fields directly, with no conversion or null handling.
 */
package in.solsavia.android.data.local.bookingDetail.model.response;

import io.realm.RealmObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransportationIdentifier extends RealmObject {

    @Expose
    @SerializedName("carrierCode")
    private String carrierCode;
    @Expose
    @SerializedName("identifier")
    private String identifier;
    /**
     * Stays null when the response has no opSuffix key, because Gson leaves absent fields
     * untouched.
     */
    @Expose
    @SerializedName("opSuffix")
    private String opSuffix;



    public String getCarrierCode() {
        return carrierCode;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getOpSuffix() {
        return opSuffix;
    }

    public void setCarrierCode(String carrierCode) {
        this.carrierCode = carrierCode;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setOpSuffix(String opSuffix) {
        this.opSuffix = opSuffix;
    }
}
