package in.solsavia.android.data.local.bookingDetail.model.response;

import io.realm.RealmObject;

import kb.a_2;
import kb.c_2;

/**
 * Stored in Realm. The getters return the raw fields, so carrierCode, identifier and opSuffix can
 * each be null when unset.
 */
public class TransportationIdentifier extends RealmObject {

    @a_2
    @c_2("carrierCode")
    private String carrierCode;
    @a_2
    @c_2("identifier")
    private String identifier;
    @a_2
    @c_2("opSuffix")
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
