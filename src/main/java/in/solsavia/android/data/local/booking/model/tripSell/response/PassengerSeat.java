/*
 * Realm-stored, Gson-mapped seat assignment for one passenger. It holds the passenger key, the
 * departure and arrival stations, and the seat unit with its key, designator, compartment and
 * penalty. Only the passenger key, unit designator, compartment and penalty have setters, so code
 * can change those after Gson fills the object, while the stations and the unit key stay as read.
 */
package in.solsavia.android.data.local.booking.model.tripSell.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;

public class PassengerSeat extends RealmObject {
    @Expose
    @SerializedName("arrivalStation")
    private String arrivalStation;
    @Expose
    @SerializedName("compartmentDesignator")
    private String compartmentDesignator;
    @Expose
    @SerializedName("departureStation")
    private String departureStation;
    @Expose
    @SerializedName("passengerKey")
    private String passengerKey;
    /**
     * Held as a string, so the penalty is kept exactly as the JSON gave it and is never converted
     * to a number.
     */
    @Expose
    @SerializedName("penalty")
    private String penalty;
    @Expose
    @SerializedName("unitDesignator")
    private String unitDesignator;
    @Expose
    @SerializedName("unitKey")
    private String unitKey;

    public String getArrivalStation() {
        return arrivalStation;
    }

    public String getCompartmentDesignator() {
        return compartmentDesignator;
    }

    public void setCompartmentDesignator(String compartmentDesignator) {
        this.compartmentDesignator = compartmentDesignator;
    }

    public String getDepartureStation() {
        return departureStation;
    }

    public String getPassengerKey() {
        return passengerKey;
    }

    /**
     * On a managed instance this setter, like the other setters here, must run inside a Realm
     * write transaction, or Realm throws.
     */
    public void setPassengerKey(String passengerKey) {
        this.passengerKey = passengerKey;
    }

    public String getPenalty() {
        return penalty;
    }

    public void setPenalty(String penalty) {
        this.penalty = penalty;
    }

    public String getUnitDesignator() {
        return unitDesignator;
    }

    public void setUnitDesignator(String unitDesignator) {
        this.unitDesignator = unitDesignator;
    }

    public String getUnitKey() {
        return unitKey;
    }
}
