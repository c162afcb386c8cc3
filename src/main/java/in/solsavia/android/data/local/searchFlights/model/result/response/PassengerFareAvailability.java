/*
 * Holds the fare for one passenger type within a FareAvailability: the amount, two discount codes,
 * the passenger type and a RealmList of ServiceCharges. fareAmount is a boxed Double, so a missing
 * value arrives as null, not zero. Code that adds up prices must check for null before unboxing,
 * or it throws.
 */
package in.solsavia.android.data.local.searchFlights.model.result.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmList;
import io.realm.RealmObject;

public class PassengerFareAvailability extends RealmObject {
    @Expose
    @SerializedName("fareAmount")
    private Double fareAmount;
    @Expose
    @SerializedName("fareDiscountCode")
    private String fareDiscountCode;
    @Expose
    @SerializedName("passengerDiscountCode")
    private String passengerDiscountCode;
    @Expose
    @SerializedName("passengerType")
    private String passengerType;
    @Expose
    @SerializedName("serviceCharges")
    private RealmList<ServiceCharges> serviceCharges;

    public Double getFareAmount() {
        return fareAmount;
    }

    public String getFareDiscountCode() {
        return fareDiscountCode;
    }

    public String getPassengerDiscountCode() {
        return passengerDiscountCode;
    }

    public String getPassengerType() {
        return passengerType;
    }

    public RealmList<ServiceCharges> getServiceCharges() {
        return serviceCharges;
    }
}
