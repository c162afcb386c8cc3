/*
 * Realm and Gson model that ties a list of ServiceChargeBookingDetails charges to a flight
 * reference string.
 */
package in.solsavia.android.data.local.bookingDetail.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmList;
import io.realm.RealmObject;

public class InfantFee extends RealmObject {
    @Expose
    @SerializedName("flightReference")
    private String flightReference;
    /**
     * Null on an unmanaged instance when the JSON has no serviceCharges.
     */
    @Expose
    @SerializedName("serviceCharges")
    private RealmList<ServiceChargeBookingDetails> serviceCharges;

    public String getFlightReference() {
        return flightReference;
    }

    public RealmList<ServiceChargeBookingDetails> getServiceCharges() {
        return serviceCharges;
    }
}
