/*
 * Realm and Gson model for a segment's carrier code and identifier string, held separately.
 */
package in.solsavia.android.data.local.boarding.model.boardingPass.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;

public class BoardingPassTransportationIdentifier extends RealmObject {
    @Expose
    @SerializedName("carrierCode")
    private String carrierCode;
    /**
     * No getter combines this with carrierCode; callers read each one on its own.
     */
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
