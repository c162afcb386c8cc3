/*
 * Reached through FaresAvailable.getValue, it holds a product class string and a RealmList of
 * PassengerFareAvailability, one for each passenger entry in the JSON.
 */
package in.solsavia.android.data.local.searchFlights.model.result.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmList;
import io.realm.RealmObject;

public class FareAvailability extends RealmObject {
    @Expose
    @SerializedName("passengerFares")
    private RealmList<PassengerFareAvailability> passengerFares;
    @Expose
    @SerializedName("productClass")
    private String productClass;

    public RealmList<PassengerFareAvailability> getPassengerFares() {
        return passengerFares;
    }

    public String getProductClass() {
        return productClass;
    }
}
