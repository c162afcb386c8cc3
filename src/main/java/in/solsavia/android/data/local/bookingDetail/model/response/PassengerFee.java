/*
 * Realm-stored passenger fee with a code, a flight reference, an SSR code, a type and a list of
 * service charges. All of them are read from JSON and exposed through getters only.
 */
package in.solsavia.android.data.local.bookingDetail.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmList;
import io.realm.RealmObject;

public class PassengerFee extends RealmObject {
    @Expose
    @SerializedName("code")
    private String code;
    /**
     * A plain string, so it points to a flight by value and not through a Realm link.
     */
    @Expose
    @SerializedName("flightReference")
    private String flightReference;
    /**
     * Gson leaves it null when the key is absent, so check it before iterating.
     */
    @Expose
    @SerializedName("serviceCharges")
    private RealmList<ServiceChargeBookingDetails> serviceCharges;
    @Expose
    @SerializedName("ssrCode")
    private String ssrCode;
    @Expose
    @SerializedName("type")
    private String type;

    public String getCode() {
        return code;
    }

    public String getFlightReference() {
        return flightReference;
    }

    public RealmList<ServiceChargeBookingDetails> getServiceCharges() {
        return serviceCharges;
    }

    public String getSsrCode() {
        return ssrCode;
    }

    public String getType() {
        return type;
    }
}
