/*
 * Realm-stored fare for one passenger type, holding a discount code, the passenger type and a list
 * of service charges. There are only getters, so the values come from JSON mapping.
 */
package in.solsavia.android.data.local.bookingDetail.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmList;
import io.realm.RealmObject;

public class PassengerFare extends RealmObject {
    @Expose
    @SerializedName("discountCode")
    private String discountCode;
    @Expose
    @SerializedName("passengerType")
    private String passengerType;
    /**
     * A Realm list of linked ServiceChargeBookingDetails objects; Gson leaves it null when the
     * JSON omits the key.
     */
    @Expose
    @SerializedName("serviceCharges")
    private RealmList<ServiceChargeBookingDetails> serviceCharges;

    public String getDiscountCode() {
        return discountCode;
    }

    public String getPassengerType() {
        return passengerType;
    }

    public RealmList<ServiceChargeBookingDetails> getServiceCharges() {
        return serviceCharges;
    }
}
