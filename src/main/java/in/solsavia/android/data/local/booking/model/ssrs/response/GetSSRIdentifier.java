package in.solsavia.android.data.local.booking.model.ssrs.response;

import io.realm.RealmObject;

import kb.a_2;
import kb.c_2;

/**
 * Nested inside GetSSRJourneyDetails. identifier is boxed and may be null.
 */
public class GetSSRIdentifier extends RealmObject {

    @c_2("carrierCode")
    @a_2
    private String carrierCode;
    @c_2("identifier")
    @a_2
    private Integer identifier;
    @c_2("opSuffix")
    @a_2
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
