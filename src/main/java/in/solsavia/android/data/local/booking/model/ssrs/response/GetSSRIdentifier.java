/*
 * Realm-persistable, Gson-mapped flight identifier nested inside GetSSRJourneyDetails. It holds
 * carrier code, numeric identifier and operational suffix, each null when missing from the JSON.
 * It has only plain accessors.
 */
package in.solsavia.android.data.local.booking.model.ssrs.response;

import io.realm.RealmObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetSSRIdentifier extends RealmObject {

    @SerializedName("carrierCode")
    @Expose
    private String carrierCode;
    /**
     * Boxed Integer: a missing value stays null, and unboxing it to int throws
     * NullPointerException.
     */
    @SerializedName("identifier")
    @Expose
    private Integer identifier;
    @SerializedName("opSuffix")
    @Expose
    private String opSuffix;

    public String getCarrierCode() {
        return carrierCode;
    }

    public void setCarrierCode(String carrierCode) {
        this.carrierCode = carrierCode;
    }

    public Integer getIdentifier() {
        return identifier;
    }

    public void setIdentifier(Integer identifier) {
        this.identifier = identifier;
    }

    public String getOpSuffix() {
        return opSuffix;
    }

    public void setOpSuffix(String opSuffix) {
        this.opSuffix = opSuffix;
    }

}
